package app.subscribe;

import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalor.android.meta.R;
import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;

import analytics.BundleBuilder;
import core.AppHolder;

/**
 * Reports billing errors, with obj appended to the logged action. The two-argument constructor
 * makes type 1. Type 0 handles network errors, and other types handle purchase failures.
 */
public final class ErrorRunnable implements Runnable
{
	public final int type;
	public final SubscribeActivity activity;
	public final String obj;

	@Override
	public final void run() {
		switch (this.type) {
			case 0 -> {
				String str = this.obj;
				SubscribeActivity subscribeActivity = this.activity;
				i2.d_2.f(str, "$it");
				i2.d_2.f(subscribeActivity, "this$0");
				String str2 = i2.d_2.l("network_error_", str);
				i2.d_2.f(str2, "action");
				FirebaseAnalytics analytics = s5.a_2.a(AppHolder.INSTANCE);
				BundleBuilder params = new BundleBuilder(11, null);
				params.put("item_id", str2);
				analytics.a("subscribe", (Bundle) params.bundle);
				subscribeActivity.getBinding().loadingView.setVisibility(8);
				// The loading view is already hidden here. A finishing activity gets no dialog,
				// and any failure building or showing it is ignored.
				if (subscribeActivity.isFinishing()) {
					return;
				}
				try {
					n4.b_2 builder = new n4.b_2(subscribeActivity);
					builder.a.d = builder.a.a.getText(R.string.network_error);
					builder.a.f = builder.a.a.getText(R.string.make_sure);
					DialogClickListener dialogClickListener = new DialogClickListener(subscribeActivity);
					builder.a.g = builder.a.a.getText(R.string.try_again);
					builder.a.h = dialogClickListener;
					builder.a().show();
				} catch (Exception unused) {
				}
			}
			case 1 -> {
				SubscribeActivity subscribeActivity = this.activity;
				String str = this.obj;
				i2.d_2.f(subscribeActivity, "this$0");
				i2.d_2.f(str, "$it");
				// Reposts itself as type 2 on the UI thread, where the failure is logged and the
				// toast shown.
				subscribeActivity.runOnUiThread(new ErrorRunnable(str, subscribeActivity, 2));
			}
			default -> {
				String str = this.obj;
				SubscribeActivity subscribeActivity = this.activity;
				i2.d_2.f(str, "$it");
				i2.d_2.f(subscribeActivity, "this$0");
				String str3 = i2.d_2.l("fail_", str);
				i2.d_2.f(str3, "action");
				FirebaseAnalytics analytics = s5.a_2.a(AppHolder.INSTANCE);
				BundleBuilder params = new BundleBuilder(11, null);
				params.put("item_id", str3);
				analytics.a("subscribe", (Bundle) params.bundle);
				Toast.makeText(subscribeActivity, R.string.purchase_fail, 1).show();
			}
		}
	}

	public ErrorRunnable(SubscribeActivity subscribeActivity, String str) {
		this.type = 1;
		this.activity = subscribeActivity;
		this.obj = str;
	}

	public ErrorRunnable(String str, SubscribeActivity subscribeActivity, int i) {
		this.type = i;
		this.obj = str;
		this.activity = subscribeActivity;
	}
}
