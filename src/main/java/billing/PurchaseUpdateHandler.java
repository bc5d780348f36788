package billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.android.billingclient.api.Purchase;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.List;

import checks.Checks;

import coroutines.Launcher;

import functions.Action;
import functions.ArgAction;

import lang.Empty;

import purchase.BillingStatus;

import scopes.AppScope;

import version.VersionComponent;

import vip.HandlePurchaseTask;
import vip.PayManager;
import vip.VipStore;

public final class PurchaseUpdateHandler
		implements VersionComponent.ValueResolver {

	public final int mode;

	@Override
	public final String resolveValue(Object context) {
		String value = "";
		switch (this.mode) {
			case 0:
				ApplicationInfo ai = ((Context) context).getApplicationInfo();
				return ai != null ? String.valueOf(ai.minSdkVersion) : value;
			default:
				Context ctx = (Context) context;
				String pkg = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
				return pkg != null ? FirebaseCommonRegistrar.a(pkg) : value;
		}
	}

	public static final PurchaseUpdateHandler sdkVersionResolver = new PurchaseUpdateHandler(0);
	public static final PurchaseUpdateHandler installerResolver = new PurchaseUpdateHandler(1);
	public static final PurchaseUpdateHandler unusedResolverA = new PurchaseUpdateHandler(2);
	public static final PurchaseUpdateHandler unusedResolverB = new PurchaseUpdateHandler(3);

	public final void onPurchasesUpdated(BillingStatus result,
									     List<Purchase> purchases) {
		PayManager instance = PayManager.INSTANCE;
		Checks.checkParameter(result, "billingResult");
		int x = result.responseCode;
		if (x == 0 && purchases != null) {
			for (Purchase purchase : purchases) Launcher.launch(AppScope.INSTANCE, null, 0, new HandlePurchaseTask(purchase, null), 3, null);
		} else if (x == 1) {
			ArgAction failure = PayManager.failureCallback;
			if (failure != null) {
				failure.invoke("user_canceled");
				instance.clearCallbacks();
			}
		} else if (x == 7) {
			String productId = "year";
			String purchaseToken = "";
			if (purchases != null && purchases.size() > 0) {
				productId = purchases.get(0).getSkus().get(0);
				Checks.checkExpressionValue(productId, "purchases!!.get(0).skus[0]");
				purchaseToken = purchases.get(0).getPurchaseToken();
				Checks.checkExpressionValue(purchaseToken, "purchases!!.get(0).purchaseToken");
			}
			VipStore.INSTANCE.save(true, productId, purchaseToken);
			Action<Empty> success = PayManager.successCallback;
			if (success != null) {
				success.invoke();
				instance.clearCallbacks();
			}
		} else {
			ArgAction failure2 = PayManager.failureCallback;
			if (failure2 != null) {
				failure2.invoke(Checks.concat("purchasesUpdatedListener_else_", x));
				instance.clearCallbacks();
			}
		}
	}

	public PurchaseUpdateHandler(int i) {
		this.mode  = i;
	}
}
