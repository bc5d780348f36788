package vip;

import android.content.Context;

import com.rensalor.android.meta.MainApplication;

import filter.FilterData;

/**
 * The VIP state and its rules: whether the user is VIP or subscribed, the plans sold, and which
 * filters need VIP.
 */
public final class FilterRules {
    public static final FilterRules INSTANCE = new FilterRules();

    /** Read from preferences "name"/"vip" at start-up and set by {@link #PayVip}. */
    public static boolean isVip;
    /** True while an active subscription is known, so a plan button changes it instead. */
    public static boolean isSubscribed;
    /** The subscription products queried from Play Billing. */
    public static final String[] skuIds = {"year", "month", "week", "year_1399"};

    /** Stores the VIP state with the plan and purchase token that gave it. */
    public static void PayVip(boolean vip, String productId, String purchaseToken) {
        // Both flags follow the purchase, so a call with false clears the subscription as well as
        // VIP.
        isVip = vip;
        isSubscribed = vip;
        // apply() writes to disk later, but the static flags above change at once. The plan and
        // its token are stored beside the flag.
        MainApplication.getInstance().getSharedPreferences("name", Context.MODE_PRIVATE).edit()
                .putBoolean("vip", vip).putString("sku", productId).putString("token", purchaseToken).apply();
    }

    /** A filter needs VIP when it has a 3D face and the user is not VIP; the plain ones are free. */
    public boolean isVip(FilterData filter) {
        // True means the filter is locked for this user. A VIP user never gets true, whatever the
        // filter.
        return !isVip && filter.getFace3D();
    }

    /** The app's store page. */
    public String getUrl() {
        return "https://play.google.com/store/apps/details?id=" + MainApplication.getInstance().getPackageName();
    }

    /** The store page where the user manages this app's subscription. */
    public String getSubscriptionUrl() {
        return "https://play.google.com/store/account/subscriptions?package=" + MainApplication.getInstance().getPackageName();
    }
}
