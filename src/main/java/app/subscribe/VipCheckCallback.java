/*
 * Kotlin no-argument callback handed first to the active-purchase query; invoking it posts
 * ReadyRunnable type 1 to the UI thread, which checks the subscribed flag and reports the result.
 */
package app.subscribe;

import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipCheckCallback extends Lambda implements Function0
{
	public final SubscribeActivity activity;

	@Override
	public Object invoke() {
		SubscribeActivity subscribeActivity = this.activity;
		subscribeActivity.runOnUiThread(new ReadyRunnable(subscribeActivity, 1));
		return Unit.INSTANCE;
	}

	public VipCheckCallback(SubscribeActivity subscribeActivity) {
		super(0);
		this.activity = subscribeActivity;
	}
}
