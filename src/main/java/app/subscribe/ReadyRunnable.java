/*
 * Runs the success-side reactions of the subscribe screen, picked by type: 0 shows prices, 1
 * reports a restore check, 2 reports a failed restore, and any other value completes a purchase.
 */
package app.subscribe;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalor.android.meta.R;
import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;

import app.bundle.BundleBuilder;
import com.rensalor.android.meta.MainApplication;
import vip.FilterRules;

public final class ReadyRunnable implements Runnable
{
	public final int type;
	public final SubscribeActivity activity;

	@Override
	public final void run()
	{
		switch (this.type) {
			case 0 -> {
				SubscribeActivity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				subscribeActivity.getBinding().loadingView.setVisibility(View.GONE);
				subscribeActivity.showPrices();
			}
			case 1 -> {
				Activity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				// The shared subscribed flag decides between closing the screen with the VIP toast
				// and staying open with a not-found message.
				if (FilterRules.isSubscribed) {
					Toast.makeText(subscribeActivity, R.string.becoming_a_vip, Toast.LENGTH_LONG).show();
					subscribeActivity.finish();
				} else {
					Toast.makeText(subscribeActivity, R.string.no_active_subscription_found, Toast.LENGTH_LONG).show();
				}
			}
			case 2 -> {
				SubscribeActivity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				// Type 2 is posted by RestoreFailCallback, and type 1 by VipCheckCallback.
				Toast.makeText(subscribeActivity, R.string.restore_fail, Toast.LENGTH_LONG).show();
			}
			default -> {
				SubscribeActivity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				Context app = MainApplication.getInstance();
				FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
				BundleBuilder params = new BundleBuilder();
				// Two events are logged: "subscribe" with item_id "success", then "subscribeFrom"
				// naming the entry point; for example, fromSource "home" gives "success_home".
				params.put("item_id", "success");
				analytics.logEvent("subscribe", params.bundle);
				String action = Intrinsics.stringPlus("success_", subscribeActivity.fromSource);
				Intrinsics.checkNotNullParameter(action, "action");
				FirebaseAnalytics analytics1 = FirebaseAnalytics.getInstance(app);
				BundleBuilder params1 = new BundleBuilder();
				params1.put("subscribeFrom", action);
				analytics1.logEvent("subscribeFrom", params1.bundle);
				// The screen is closed only after both events are logged.
				Toast.makeText(subscribeActivity, R.string.becoming_a_vip, Toast.LENGTH_LONG).show();
				subscribeActivity.finish();
			}
		}
	}

	public ReadyRunnable(SubscribeActivity subscribeActivity, int type) {
		this.type = type;
		this.activity = subscribeActivity;
	}
}
