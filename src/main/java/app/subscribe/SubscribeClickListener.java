/*
 * Handles clicks on the subscribe screen, with the branch picked by the type fixed at
 * construction. Types 1 to 3 buy the yearly, monthly or weekly plan, logging three analytics
 * events before handing the activity's onBillingReady and onBillingError callbacks to PayManager.
 * Type 4 restores purchases through VipCheckCallback and RestoreFailCallback. Types 5 and 6 and
 * the default open web pages in a viewer, and type 0 closes the screen.
 */
package app.subscribe;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;

import app.bundle.BundleBuilder;
import com.rensalor.android.meta.MainApplication;
import vip.FilterRules;
import vip.PayManager;

public final class SubscribeClickListener implements View.OnClickListener
{
	public final int type;
	public final SubscribeActivity activity;

	@Override
	public final void onClick(final View v)
	{
		switch (this.type) {
			case 0 -> {
				Activity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				// Type 0 only closes the screen and logs no analytics.
				subscribeActivity.finish();
			}
			case 1 -> {
				SubscribeActivity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				// All events go through the FirebaseAnalytics instance of the application context,
				// not of the activity.
				Context app = MainApplication.getInstance();
				FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
				BundleBuilder params = new BundleBuilder();
				params.put("item_id", "click");
				// Each plan click logs "subscribe" with item_id "click", then the plan-specific
				// "click_year", then a "subscribeFrom" event.
				analytics.logEvent("subscribe", params.bundle);
				FirebaseAnalytics analytics1 = FirebaseAnalytics.getInstance(app);
				BundleBuilder params1 = new BundleBuilder();
				params1.put("item_id", "click_year");
				analytics1.logEvent("subscribe", params1.bundle);
				// The entry point is appended; for example, fromSource "home" gives "click_home".
				String action = Intrinsics.stringPlus("click_", subscribeActivity.fromSource);
				Intrinsics.checkNotNullParameter(action, "action");
				FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(app);
				BundleBuilder params2 = new BundleBuilder();
				params2.put("subscribeFrom", action);
				analytics2.logEvent("subscribeFrom", params2.bundle);
				// FilterRules.isSubscribed is read at click time: an existing subscriber switches
				// to this plan through changeSubscription, and anyone else starts a new purchase.
				// Both receive the activity's same ready and error callbacks.
				if (FilterRules.isSubscribed) {
					PayManager.INSTANCE.changeSubscription(subscribeActivity, "year", subscribeActivity.onBillingReady, subscribeActivity.onBillingError);
				} else {
					PayManager.INSTANCE.launchPurchaseFlow(subscribeActivity, "year", subscribeActivity.onBillingReady, subscribeActivity.onBillingError);
				}
			}
			// Same steps as the yearly branch with the plan key "month"; a change to the event
			// sequence has to be made in all three plan branches.
			case 2 -> {
				SubscribeActivity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				Context app = MainApplication.getInstance();
				FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
				BundleBuilder params = new BundleBuilder();
				params.put("item_id", "click");
				analytics.logEvent("subscribe", params.bundle);
				FirebaseAnalytics analytics1 = FirebaseAnalytics.getInstance(app);
				BundleBuilder params1 = new BundleBuilder();
				params1.put("item_id", "click_month");
				analytics1.logEvent("subscribe", params1.bundle);
				String action = Intrinsics.stringPlus("click_", subscribeActivity.fromSource);
				Intrinsics.checkNotNullParameter(action, "action");
				FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(app);
				BundleBuilder params2 = new BundleBuilder();
				params2.put("subscribeFrom", action);
				analytics2.logEvent("subscribeFrom", params2.bundle);
				if (FilterRules.isSubscribed) {
					PayManager.INSTANCE.changeSubscription(subscribeActivity, "month", subscribeActivity.onBillingReady, subscribeActivity.onBillingError);
				} else {
					PayManager.INSTANCE.launchPurchaseFlow(subscribeActivity, "month", subscribeActivity.onBillingReady, subscribeActivity.onBillingError);
				}
			}
			// Weekly plan, with plan key "week" and item_id "click_week".
			case 3 -> {
				SubscribeActivity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				Context app = MainApplication.getInstance();
				FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
				BundleBuilder params = new BundleBuilder();
				params.put("item_id", "click");
				analytics.logEvent("subscribe", params.bundle);
				FirebaseAnalytics analytics1 = FirebaseAnalytics.getInstance(app);
				BundleBuilder params1 = new BundleBuilder();
				params1.put("item_id", "click_week");
				analytics1.logEvent("subscribe", params1.bundle);
				String action = Intrinsics.stringPlus("click_", subscribeActivity.fromSource);
				Intrinsics.checkNotNullParameter(action, "action");
				FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(app);
				BundleBuilder params2 = new BundleBuilder();
				params2.put("subscribeFrom", action);
				analytics2.logEvent("subscribeFrom", params2.bundle);
				if (FilterRules.isSubscribed) {
					PayManager.INSTANCE.changeSubscription(subscribeActivity, "week", subscribeActivity.onBillingReady, subscribeActivity.onBillingError);
				} else {
					PayManager.INSTANCE.launchPurchaseFlow(subscribeActivity, "week", subscribeActivity.onBillingReady, subscribeActivity.onBillingError);
				}
			}
			case 4 -> {
				SubscribeActivity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				// VipCheckCallback is passed first and RestoreFailCallback second; each posts its
				// ReadyRunnable to the UI thread when invoked.
				PayManager.INSTANCE.queryActivePurchases(new VipCheckCallback(subscribeActivity), new RestoreFailCallback(subscribeActivity));
			}
			// Types 5 and 6 differ only in the page they open.
			case 5 -> {
				Activity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/terms-of-use.html"));
				intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				subscribeActivity.startActivity(intent);
			}
			case 6 -> {
				Activity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy-policy.html"));
				intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				subscribeActivity.startActivity(intent);
			}
			default -> {
				Activity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				// The default branch asks FilterRules for the link on each click rather than using
				// a fixed one.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FilterRules.INSTANCE.getUrl()));
				intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				subscribeActivity.startActivity(intent);
			}
		}
	}

	/**
	 * Type is not checked here, so any value outside 0 to 6 opens the FilterRules link.
	 */
	public SubscribeClickListener(SubscribeActivity subscribeActivity, int type) {
		this.type = type;
		this.activity = subscribeActivity;
	}
}
