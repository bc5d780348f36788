package app.subscribe;

import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;

import q7.q_2;

public final class VipCheckCallback extends b8.h_2 implements a8.a_2
{
	public final SubscribeActivity activity;

	/**
	 * Restore query finished: posts ReadyRunnable type 1 to the UI thread to report the result.
	 */
	@Override
	public Object b() {
		SubscribeActivity subscribeActivity = this.activity;
		subscribeActivity.runOnUiThread(new ReadyRunnable(subscribeActivity, 1));
		return q_2.a;
	}

	public VipCheckCallback(SubscribeActivity subscribeActivity) {
		super(0);
		this.activity = subscribeActivity;
	}
}
