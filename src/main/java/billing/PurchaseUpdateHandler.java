/*
 * Plays two separate roles, selected by mode. As a VersionComponent.ValueResolver it turns a
 * Context into a string: mode 0 gives the minimum SDK version, and any other mode gives the
 * cleaned-up installer package name. As a PurchasesUpdatedListener it routes Play Billing results
 * either to purchase handling or to the success and failure callbacks held statically on
 * PayManager. Shared instances exist for modes 0 to 3, and onPurchasesUpdated does not look at
 * mode.
 */
package billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import version.VersionComponent;

import vip.HandlePurchaseTask;
import vip.PayManager;
import vip.FilterRules;

public final class PurchaseUpdateHandler
		implements VersionComponent.ValueResolver, PurchasesUpdatedListener {

	public final int mode;

	@Override
	public final String resolveValue(Object context) {
		String value = "";
		switch (this.mode) {
			case 0:
				ApplicationInfo ai = ((Context) context).getApplicationInfo();
				// A missing ApplicationInfo yields the empty string rather than null.
				return ai != null ? String.valueOf(ai.minSdkVersion) : value;
			default:
				Context ctx = (Context) context;
				// A null installer name, for example when none is recorded, gives the empty
				// string.
				String pkg = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
				// Spaces and slashes become underscores, so "a b/c" is returned as "a_b_c".
				return pkg != null ? pkg.replace(' ', '_').replace('/', '_') : value;
		}
	}

	public static final PurchaseUpdateHandler sdkVersionResolver = new PurchaseUpdateHandler(0);
	public static final PurchaseUpdateHandler installerResolver = new PurchaseUpdateHandler(1);
	public static final PurchaseUpdateHandler purchasesUpdatedListener = new PurchaseUpdateHandler(2);
	public static final PurchaseUpdateHandler unusedResolverB = new PurchaseUpdateHandler(3);

	/**
	 * Every branch that finds a registered callback calls clearCallbacks after invoking it, so one
	 * outcome is reported once. With no callback registered, nothing is cleared.
	 */
	public final void onPurchasesUpdated(BillingResult result,
									     List<Purchase> purchases) {
		PayManager instance = PayManager.INSTANCE;
		Intrinsics.checkNotNullParameter(result, "billingResult");
		int responseCode = result.getResponseCode();
		if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
			// Each purchase gets its own fire-and-forget coroutine, so this returns before any
			// purchase is handled, and no callback runs from this branch.
			for (Purchase purchase : purchases) BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandlePurchaseTask(purchase, null));
		} else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
			Function1<? super String, Unit> failure = PayManager.failureCallback;
			if (failure != null) {
				failure.invoke("user_canceled");
				instance.clearCallbacks();
			}
		} else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			// A null or empty list falls back to "year" and an empty token. Otherwise the first
			// purchase's first SKU is used, which throws if that SKU list is empty.
			String productId = "year";
			String purchaseToken = "";
			if (purchases != null && purchases.size() > 0) {
				productId = purchases.get(0).getSkus().get(0);
				Intrinsics.checkNotNullExpressionValue(productId, "purchases!!.get(0).skus[0]");
				purchaseToken = purchases.get(0).getPurchaseToken();
				Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchases!!.get(0).purchaseToken");
			}
			// The item is marked as paid even though no new purchase finished, using the first
			// purchase's data when there is one.
			FilterRules.PayVip(true, productId, purchaseToken);
			Function0<Unit> success = PayManager.successCallback;
			if (success != null) {
				success.invoke();
				instance.clearCallbacks();
			}
		} else {
			Function1<? super String, Unit> failure2 = PayManager.failureCallback;
			if (failure2 != null) {
				// Any other code, for example 3, is reported as "purchasesUpdatedListener_else_3".
				failure2.invoke("purchasesUpdatedListener_else_" + responseCode);
				instance.clearCallbacks();
			}
		}
	}

	public PurchaseUpdateHandler(int i) {
		this.mode  = i;
	}
}
