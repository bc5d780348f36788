/*
 * Kotlin no-argument callback handed to the active-purchase query in SubscribeClickListener as its
 * second argument; invoking it posts the restore-failure toast, ReadyRunnable type 2, to the UI
 * thread and returns Unit.
 */
package app.subscribe;

import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestoreFailCallback extends Lambda implements Function0
{
	public final SubscribeActivity activity;

	@Override
	public Object invoke() {
		SubscribeActivity subscribeActivity = this.activity;
		subscribeActivity.runOnUiThread(new ReadyRunnable(subscribeActivity, 2));
		return Unit.INSTANCE;
	}

	public RestoreFailCallback(SubscribeActivity subscribeActivity) {
		super(0);
		this.activity = subscribeActivity;
	}
}
