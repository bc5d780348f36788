package app.subscribe;

import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;

import q7.q_2;

public final class RestoreFailCallback extends b8.h_2 implements a8.a_2
{
	public final SubscribeActivity activity;

	/**
	 * Restore query failed: posts ReadyRunnable type 2 to the UI thread to show the failure toast.
	 */
	@Override
	public Object b() {
		SubscribeActivity subscribeActivity = this.activity;
		subscribeActivity.runOnUiThread(new ReadyRunnable(subscribeActivity, 2));
		return q_2.a;
	}

	public RestoreFailCallback(SubscribeActivity subscribeActivity) {
		super(0);
		this.activity = subscribeActivity;
	}
}
