/*
 * Handles the retry button of the network error dialog by logging a retry event to Firebase
 * Analytics and asking the owning subscribe screen to query its products again.
 */
package app.subscribe;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;
import com.rensalor.android.meta.moudle.subscribe.SubscribeImageActivity;

import app.bundle.BundleBuilder;
import com.rensalor.android.meta.MainApplication;

/**
 * Retry button of the network error dialog. The constructor overload fixes type, and type decides
 * how activity is cast: 0 for SubscribeActivity, 1 for SubscribeImageActivity.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener
{
	public final int type;
	public final Object activity;

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.type) {
			case 0 -> {
				SubscribeActivity subscribeActivity = (SubscribeActivity) this.activity;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MainApplication.getInstance());
				BundleBuilder params = new BundleBuilder();
				params.put("item_id", "try_again");
				// Logs event "subscribe" with item_id "try_again" through the application-context
				// analytics instance before products are queried again; both branches log the same
				// event, so analytics cannot tell which screen retried.
				analytics.logEvent("subscribe", params.bundle);
				subscribeActivity.queryProducts();
			}
			// The default branch covers type 1; since only the constructors set type, the cast
			// here matches the object stored with it, and the steps mirror the branch above.
			default -> {
				SubscribeImageActivity subscribeImageActivity = (SubscribeImageActivity) this.activity;
				Intrinsics.checkNotNullParameter(subscribeImageActivity, "this$0");
				FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MainApplication.getInstance());
				BundleBuilder params = new BundleBuilder();
				params.put("item_id", "try_again");
				analytics.logEvent("subscribe", params.bundle);
				subscribeImageActivity.queryProducts();
			}
		}
	}

	public DialogClickListener(SubscribeActivity subscribeActivity) {
		this.type = 0;
		this.activity = subscribeActivity;
	}

	public DialogClickListener(SubscribeImageActivity subscribeImageActivity) {
		this.type = 1;
		this.activity = subscribeImageActivity;
	}
}
