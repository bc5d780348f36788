/*
 * Runs the error reactions of the subscribe screen. A network error logs an analytics event, hides
 * the loading view and offers a retry dialog, while a purchase failure logs an event and shows a
 * toast. A purchase error is created as type 1, which only re-posts a type 2 copy to the UI
 * thread, so the toast is shown there.
 */
package app.subscribe;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalor.android.meta.R;
import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;

import app.bundle.BundleBuilder;
import com.rensalor.android.meta.MainApplication;

/**
 * Reports billing errors, with reason appended to the logged action. The two-argument constructor
 * makes type 1. Type 0 handles network errors, and other types handle purchase failures.
 */
public final class ErrorRunnable implements Runnable
{
	public final int type;
	public final SubscribeActivity activity;
	public final String reason;

	@Override
	public final void run() {
		switch (this.type) {
			case 0 -> {
				String str = this.reason;
				SubscribeActivity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(str, "$it");
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				// The logged item_id is the reason after a prefix; for example, reason "7" gives
				// "network_error_7".
				String str2 = Intrinsics.stringPlus("network_error_", str);
				Intrinsics.checkNotNullParameter(str2, "action");
				FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MainApplication.getInstance());
				BundleBuilder params = new BundleBuilder();
				params.put("item_id", str2);
				analytics.logEvent("subscribe", params.bundle);
				// The loading view is hidden before the finishing check, so it goes away even when
				// no dialog follows.
				subscribeActivity.getBinding().loadingView.setVisibility(View.GONE);
				if (subscribeActivity.isFinishing()) {
					return;
				}
				// An exception while building or showing the dialog is caught and dropped, and no
				// dialog appears.
				try {
					MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(subscribeActivity);
					builder.setTitle(R.string.network_error);
					builder.setMessage(R.string.make_sure);
					DialogClickListener dialogClickListener = new DialogClickListener(subscribeActivity);
					builder.setPositiveButton(R.string.try_again, dialogClickListener);
					builder.create().show();
				} catch (Exception unused) {
				}
			}
			case 1 -> {
				SubscribeActivity subscribeActivity = this.activity;
				String str = this.reason;
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				Intrinsics.checkNotNullParameter(str, "$it");
				// runOnUiThread runs the copy at once when already on the UI thread and otherwise
				// posts it there; reason and activity carry over unchanged.
				subscribeActivity.runOnUiThread(new ErrorRunnable(str, subscribeActivity, 2));
			}
			default -> {
				String str = this.reason;
				SubscribeActivity subscribeActivity = this.activity;
				Intrinsics.checkNotNullParameter(str, "$it");
				Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
				// This branch handles type 2 and any other value; for example, reason "7" is
				// logged as "fail_7".
				String str3 = Intrinsics.stringPlus("fail_", str);
				Intrinsics.checkNotNullParameter(str3, "action");
				FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MainApplication.getInstance());
				BundleBuilder params = new BundleBuilder();
				params.put("item_id", str3);
				analytics.logEvent("subscribe", params.bundle);
				Toast.makeText(subscribeActivity, R.string.purchase_fail, Toast.LENGTH_LONG).show();
			}
		}
	}

	public ErrorRunnable(SubscribeActivity subscribeActivity, String reason) {
		this.type = 1;
		this.activity = subscribeActivity;
		this.reason = reason;
	}

	public ErrorRunnable(String reason, SubscribeActivity subscribeActivity, int type) {
		this.type = type;
		this.reason = reason;
		this.activity = subscribeActivity;
	}
}
