/*
 * Exercises the subscription screens against static billing state in PayManager and FilterRules
 * rather than a live billing client. pricesKnown fills the static plan list and marks billing
 * connected, and open builds SubscribeActivity. Tests then feed BillingResult codes and Purchase
 * objects straight into the static purchase listener or into a restore listener. Results are read
 * back from the VIP flags, shared preferences, toasts, dialogs and whether the activity finishes.
 * Because all of this state is static, unpaid clears it around every test.
 */
package com.rensalor.android.meta.moudle.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.MainLooper.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.rensalor.android.meta.MainApplication;
import com.rensalor.android.meta.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.subscribe.RestoreFailCallback;
import app.subscribe.VipCheckCallback;
import billing.ActivePurchasesListener;
import vip.FilterRules;
import vip.PayManager;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {

    /**
     * Runs both before and after each test: the static fields outlive any activity, so without
     * this reset a later test could start connected, with cached plans, old callbacks or a VIP
     * user.
     */
    @Before
    @After
    public void unpaid() {
        PayManager.billingClient = null;
        PayManager.connected = false;
        PayManager.skuDetailsList = null;
        PayManager.INSTANCE.clearCallbacks();
        FilterRules.isVip = false;
        FilterRules.isSubscribed = false;
        // The image offer's handoff bitmap is static too, so a leftover picture would stop the
        // no-picture check from finishing the activity.
        SubscribeImageActivity.pendingBitmap = null;
    }

    /**
     * Builds a subscription SkuDetails from JSON; price_amount_micros is the price times one
     * million, so $47.99 becomes 47990000.
     */
    private static SkuDetails sku(String id, String price, long micros) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\",\"title\":\"t\",\"description\":\"d\"}");
    }

    private static void pricesKnown() throws Exception {
        PayManager.connected = true;
        // Four plans: year, month and week, plus the discounted year_1399 that the image offer
        // shows.
        PayManager.skuDetailsList = Arrays.asList(sku("year", "$47.99", 47990000L), sku("month", "$9.99", 9990000L),
                sku("week", "$3.99", 3990000L), sku("year_1399", "$13.99", 13990000L));
    }

    private static SubscribeActivity open() {
        return Robolectric.buildActivity(SubscribeActivity.class, new Intent().putExtra("from", "Main")).setup().get();
    }

    /**
     * The response codes used below follow the billing library: 0 OK, 1 user cancelled, 6 error, 7
     * item already owned.
     */
    private static BillingResult code(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    /**
     * A purchased subscription (purchaseState 0) with token token-1; the already-owned test
     * expects that token to be saved.
     */
    private static Purchase purchase(String sku, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"o1\",\"packageName\":\"com.rensalor.android.meta\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    private static String text(SubscribeActivity activity, TextView view) {
        return view.getText().toString();
    }

    /**
     * With no connection and no plans, the loading view ends up hidden and a network dialog shows.
     * Pressing try again must bring up a new dialog, compared by identity with the first.
     */
    @Test
    public void withoutBillingShowsLoadingThenTheNetworkDialog() throws Exception {
        SubscribeActivity activity = open();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, activity.getBinding().loadingView.getVisibility());
        // android.R.id.button1 is the dialog's positive button.
        TextView retry = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
        assertEquals(activity.getString(R.string.try_again), retry.getText().toString());
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        retry.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
    }

    @Test
    public void showsThePricesOfThePlans() throws Exception {
        pricesKnown();
        SubscribeActivity activity = open();
        assertEquals("$47.99 / year", text(activity, activity.getBinding().yearPriceText));
        assertEquals("$9.99 / month", text(activity, activity.getBinding().monthPriceText));
        assertEquals("$3.99 / week", text(activity, activity.getBinding().weekPriceText));
        // 47.99 / 12 = 3.999…, which formats as "4.00 / month" followed by the saving text.
        assertEquals(String.format("%.2f / month", 47.99f / 12) + activity.getString(R.string.save_than_year),
                text(activity, activity.getBinding().yearMonthlyPriceText));
        assertEquals(View.VISIBLE, activity.getBinding().priceLayout.getVisibility());
    }

    @Test
    public void aFinishedPurchaseMakesTheUserVip() throws Exception {
        pricesKnown();
        SubscribeActivity activity = open();
        // Hooks this activity's handler into PayManager's static callback before a result is fed
        // to the static purchase listener.
        PayManager.successCallback = activity.onBillingReady;
        // Response 0 with an acknowledged year purchase: the user becomes VIP, vip is saved in the
        // "name" preferences, a toast confirms it and the activity finishes.
        PayManager.purchaseListener.onPurchasesUpdated(code(0), Collections.singletonList(purchase("year", true)));
        waitFor(activity::isFinishing);
        assertTrue(FilterRules.isVip);
        assertTrue(MainApplication.getInstance().getSharedPreferences("name", 0).getBoolean("vip", false));
        assertEquals(activity.getString(R.string.becoming_a_vip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledPurchaseLeavesTheUserUnpaid() throws Exception {
        pricesKnown();
        SubscribeActivity activity = open();
        PayManager.successCallback = activity.onBillingReady;
        PayManager.failureCallback = activity.onBillingError;
        // Response 1 with no purchase list: the user stays unpaid, the screen stays open and a
        // purchase_fail toast shows.
        PayManager.purchaseListener.onPurchasesUpdated(code(1), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(FilterRules.isVip);
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.purchase_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAlreadyOwnedPlanMakesTheUserVip() throws Exception {
        pricesKnown();
        SubscribeActivity activity = open();
        PayManager.successCallback = activity.onBillingReady;
        // Code 7 with a listed purchase still counts as success, and a month plan works like a
        // year plan here.
        PayManager.purchaseListener.onPurchasesUpdated(code(7), Collections.singletonList(purchase("month", true)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FilterRules.isVip);
        // The purchase token is kept under "token" in the same preferences as the vip flag.
        assertEquals("token-1", MainApplication.getInstance().getSharedPreferences("name", 0).getString("token", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restoreTellsWhetherASubscriptionIsActive() throws Exception {
        pricesKnown();
        SubscribeActivity activity = open();
        // One restore listener gets three answers in turn, so their order matters: an empty list,
        // then an active plan, then an error.
        ActivePurchasesListener restore = new ActivePurchasesListener(new VipCheckCallback(activity), new RestoreFailCallback(activity));
        // OK with no purchases gives the no-active-subscription toast and leaves isSubscribed
        // false.
        restore.onQueryPurchasesResponse(code(0), Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.no_active_subscription_found), ShadowToast.getTextOfLatestToast());
        assertFalse(FilterRules.isSubscribed);

        restore.onQueryPurchasesResponse(code(0), Collections.singletonList(purchase("year", true)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FilterRules.isSubscribed);
        assertTrue(activity.isFinishing());

        // Code 6 means the query failed, which gives the restore_fail toast instead.
        restore.onQueryPurchasesResponse(code(6), Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.restore_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() throws Exception {
        pricesKnown();
        SubscribeActivity activity = open();
        activity.getBinding().termsButton.performClick();
        // Each button starts a view intent whose URL names its page.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("terms-of-use"));
        activity.getBinding().privacyButton.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("privacy-policy"));
    }

    @Test
    public void theImageOfferNeedsAPicture() throws Exception {
        // Without a pending bitmap the image offer finishes at once.
        SubscribeImageActivity without = Robolectric.buildActivity(SubscribeImageActivity.class).setup().get();
        assertTrue(without.isFinishing());

        pricesKnown();
        Bitmap picture = Bitmap.createBitmap(9, 12, Bitmap.Config.ARGB_8888);
        SubscribeImageActivity.pendingBitmap = picture;
        SubscribeImageActivity with = Robolectric.buildActivity(SubscribeImageActivity.class).setup().get();
        assertFalse(with.isFinishing());
        // assertSame shows that the very bitmap object handed over is the one displayed.
        assertSame(picture, ((BitmapDrawable) with.getBinding().previewImage.getDrawable()).getBitmap());
        // The offer text uses the year_1399 price, while the regular year price still shows below.
        assertEquals("Special offer: $13.99 for the first year", with.getBinding().offerPriceText.getText().toString());
        assertEquals("$47.99 / year", with.getBinding().yearPriceText.getText().toString());
        assertNotNull(with.getBinding().monthPriceText.getText());

        // Without the Play Store the purchase flow cannot start, and the offer says so.
        with.getBinding().subscribeButton.performClick();
        // Runs the posted failure work so its toast can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(with.getString(R.string.purchase_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(FilterRules.isVip);
    }
}
