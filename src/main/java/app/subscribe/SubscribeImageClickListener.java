/*
 * Click handler for the subscription screen, with its behavior fixed by mode. Mode 0 closes the
 * activity. Mode 1 and every other mode log three analytics events and start a purchase through
 * PayManager; the two differ only in the image item id and the product id. Success and failure
 * report back through the activity's own purchase callbacks.
 */
package app.subscribe;

import android.content.Context;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalor.android.meta.moudle.subscribe.SubscribeImageActivity;

import org.jetbrains.annotations.NotNull;

import com.rensalor.android.meta.MainApplication;
import app.bundle.BundleBuilder;
import vip.PayManager;

public final class SubscribeImageClickListener implements View.OnClickListener {
  public final int mode;
  public final SubscribeImageActivity activity;
  
  public SubscribeImageClickListener(@NotNull SubscribeImageActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View it) {
    // Mode is set once in the constructor, so a given listener instance always takes the same
    // branch.
    switch (mode) {
      case 0: {
        activity.finish();
        return;
      }
      
      // Mode 1 buys product year_1399 and tags the tap as click_image_year.
      case 1: {
        // Each event fetches the analytics instance from the application context rather than from
        // the activity.
        Context app = MainApplication.getInstance();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        BundleBuilder clickParams = new BundleBuilder();
        clickParams.put("item_id", "click");
        analytics.logEvent("subscribe", clickParams.bundle);
        FirebaseAnalytics itemAnalytics = FirebaseAnalytics.getInstance(app);
        BundleBuilder itemParams = new BundleBuilder();
        itemParams.put("item_id", "click_image_year");
        itemAnalytics.logEvent("subscribe", itemParams.bundle);
        // Carries the entry source under the separate subscribeFrom event, for example
        // click_settings when subscribeFrom is settings.
        String action = "click_" + activity.subscribeFrom;
        FirebaseAnalytics fromAnalytics = FirebaseAnalytics.getInstance(app);
        BundleBuilder fromParams = new BundleBuilder();
        fromParams.put("subscribeFrom", action);
        fromAnalytics.logEvent("subscribeFrom", fromParams.bundle);
        // All three events are logged before billing starts, so a tap is recorded even if the
        // purchase fails. connectAndPurchase is used only while PayManager.connected is false.
        // Both paths get the same callbacks.
        if (PayManager.connected) {
          PayManager.INSTANCE.launchPurchaseFlow(activity, "year_1399", activity.purchaseSuccessCallback, activity.purchaseFailCallback);
        } else {
          PayManager.INSTANCE.connectAndPurchase(activity, "year_1399", activity.purchaseSuccessCallback, activity.purchaseFailCallback);
        }
        return;
      }
      
      // Any mode other than 0 and 1 falls here, buys product month and tags the tap as
      // click_image_month.
      default: {
        Context app = MainApplication.getInstance();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        BundleBuilder clickParams = new BundleBuilder();
        clickParams.put("item_id", "click");
        analytics.logEvent("subscribe", clickParams.bundle);
        FirebaseAnalytics itemAnalytics = FirebaseAnalytics.getInstance(app);
        BundleBuilder itemParams = new BundleBuilder();
        itemParams.put("item_id", "click_image_month");
        itemAnalytics.logEvent("subscribe", itemParams.bundle);
        String action = "click_" + activity.subscribeFrom;
        FirebaseAnalytics fromAnalytics = FirebaseAnalytics.getInstance(app);
        BundleBuilder fromParams = new BundleBuilder();
        fromParams.put("subscribeFrom", action);
        fromAnalytics.logEvent("subscribeFrom", fromParams.bundle);
        // The connection check and callbacks are the same as in mode 1; only the product id
        // differs.
        if (PayManager.connected) {
          PayManager.INSTANCE.launchPurchaseFlow(activity, "month", activity.purchaseSuccessCallback, activity.purchaseFailCallback);
        } else {
          PayManager.INSTANCE.connectAndPurchase(activity, "month", activity.purchaseSuccessCallback, activity.purchaseFailCallback);
        }
        return;
      }
    }
  }
}
