/*
 * Reacts to successful billing steps on the subscription screen, with the branch chosen by mode.
 * Mode 0 swaps the loading view for the price display. Any other mode records a purchase success
 * in analytics, tells the user and closes the activity.
 */
package app.subscribe;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalor.android.meta.R;
import com.rensalor.android.meta.moudle.subscribe.SubscribeImageActivity;

import org.jetbrains.annotations.NotNull;

import com.rensalor.android.meta.MainApplication;
import app.bundle.BundleBuilder;

public final class ImageReadyRunnable implements Runnable {
  public final int mode;
  public final SubscribeImageActivity activity;
  
  public ImageReadyRunnable(@NotNull SubscribeImageActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        // Hidden with GONE, so the progress view no longer takes space once the content shows.
        activity.getBinding().loadingView.setVisibility(View.GONE);
        activity.showPrices();
        return;
      }
      
      default: {
        // Two events are logged. The first is subscribe with item id success. The second is
        // subscribeFrom carrying the entry source, for example success_settings when subscribeFrom
        // is settings.
        Context app = MainApplication.getInstance();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        BundleBuilder successParams = new BundleBuilder();
        successParams.put("item_id", "success");
        analytics.logEvent("subscribe", successParams.bundle);
        String action = "success_" + activity.subscribeFrom;
        FirebaseAnalytics fromAnalytics = FirebaseAnalytics.getInstance(app);
        BundleBuilder fromParams = new BundleBuilder();
        fromParams.put("subscribeFrom", action);
        fromAnalytics.logEvent("subscribeFrom", fromParams.bundle);
        Toast.makeText(activity, R.string.becoming_a_vip, Toast.LENGTH_LONG).show();
        // The toast is shown before finish, so it appears as the screen closes.
        activity.finish();
        return;
      }
    }
  }
}
