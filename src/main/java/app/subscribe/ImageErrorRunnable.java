/*
 * Handles failures on the subscription screen, with the branch chosen by mode. Mode 1, the default
 * of the two-argument constructor, reposts a mode 2 copy to the activity's UI thread. Mode 0 logs
 * a network error, hides the loading view and offers a retry dialog. Any other mode logs a
 * purchase failure and shows a toast. Each event is logged under subscribe, with the reason folded
 * into item_id.
 */
package app.subscribe;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalor.android.meta.R;
import com.rensalor.android.meta.moudle.subscribe.SubscribeImageActivity;

import org.jetbrains.annotations.NotNull;

import com.rensalor.android.meta.MainApplication;
import app.bundle.BundleBuilder;

public final class ImageErrorRunnable implements Runnable {
  public final int mode;
  public final SubscribeImageActivity activity;
  public final String reason;
  
  public ImageErrorRunnable(@NotNull SubscribeImageActivity activity, @NotNull String reason) {
    this.mode = 1;
    this.activity = activity;
    this.reason = reason;
  }
  
  /**
   * The argument order differs from the other constructor: reason comes first, then activity and
   * mode.
   */
  public ImageErrorRunnable(@NotNull String reason, 
      @NotNull SubscribeImageActivity activity, int mode) {
    this.mode = mode;
    this.reason = reason;
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        // For reason timeout, the item id becomes network_error_timeout.
        String action = "network_error_" + reason;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MainApplication.getInstance());
        BundleBuilder params = new BundleBuilder();
        params.put("item_id", action);
        analytics.logEvent("subscribe", params.bundle);
        activity.getBinding().loadingView.setVisibility(View.GONE);
        // No dialog is offered once the activity is finishing, but the loading view is hidden
        // either way.
        if (!activity.isFinishing()) {
          try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(R.string.network_error);
            builder.setMessage(R.string.make_sure);
            DialogClickListener retryListener = new DialogClickListener(activity);
            builder.setPositiveButton(R.string.try_again, retryListener);
            builder.create().show();
          } catch (Exception e) {
            // the dialog could not be shown; nothing else to do
          }
        }
        return;
      }
      
      case 1: {
        // Hops to the UI thread, so the toast in the default branch runs there whichever thread
        // called run.
        activity.runOnUiThread(new ImageErrorRunnable(reason, activity, 2));
        return;
      }
      
      default: {
        String action = "fail_" + reason;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MainApplication.getInstance());
        BundleBuilder params = new BundleBuilder();
        params.put("item_id", action);
        analytics.logEvent("subscribe", params.bundle);
        Toast.makeText(activity, R.string.purchase_fail, Toast.LENGTH_LONG).show();
        return;
      }
    }
  }
}
