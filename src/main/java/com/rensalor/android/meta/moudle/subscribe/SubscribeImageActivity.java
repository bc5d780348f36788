/*
 * Shows a subscription screen built around a preview image that is handed over through the static
 * pendingBitmap field. Without that image the activity finishes at once. With it, onCreate shows
 * the image and clears the field, logs the same three analytics events as SubscribeActivity, and
 * then either fills prices from PayManager's cached product list or calls queryProducts. The
 * callbacks of queryProducts post an ImageReadyRunnable or an ImageErrorRunnable to the UI thread.
 * The toolbar, subscribe and close buttons get SubscribeImageClickListener instances keyed 0, 1
 * and 2.
 */
package com.rensalor.android.meta.moudle.subscribe;

import com.google.firebase.analytics.FirebaseAnalytics;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import ui.binding.SubscribeImageBinding;

import com.android.billingclient.api.SkuDetails;
import com.rensalor.android.meta.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

import app.subscribe.ImageErrorRunnable;
import app.subscribe.ImageReadyRunnable;
import app.subscribe.SubscribeImageClickListener;

import app.bundle.BundleBuilder;

import vip.PayManager;

public final class SubscribeImageActivity extends BaseActivity {

    /** Binding for the activity_subscribe_image layout. */
    public SubscribeImageBinding imageBinding;
    /** Source page identifier used for analytics tracking. */
    public String subscribeFrom = "Edit_";

    /** Posts an {@link ImageReadyRunnable} on the UI thread. */
    public final Function0<Unit> purchaseSuccessCallback = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            // Passes 1, where ImageQueryReadyCallback passes 0; the meaning of the number lives in
            // ImageReadyRunnable.
            runOnUiThread(new ImageReadyRunnable(SubscribeImageActivity.this, 1));
            return Unit.INSTANCE;
        }
    };

    /** Posts an {@link ImageErrorRunnable} with the given message on the UI thread. */
    public final Function1<String, Unit> purchaseFailCallback = new Function1<String, Unit>() {
        @Override
        public Unit invoke(String message) {
            // A null message fails Kotlin's non-null check before anything is posted.
            Intrinsics.checkNotNullParameter(message, "it");
            runOnUiThread(new ImageErrorRunnable(SubscribeImageActivity.this, message));
            return Unit.INSTANCE;
        }
    };

    /** Bitmap to show on the next launch; cleared once displayed. */
    public static Bitmap pendingBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SubscribeImageBinding newBinding = (SubscribeImageBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_subscribe_image, null, false, null);
        Intrinsics.checkNotNullExpressionValue(newBinding, "inflate(layoutInflater)");
        imageBinding = newBinding;
        setContentView(getBinding().getRoot());

        String stringExtra = getIntent().getStringExtra("from");
        // Always overwrites the "Edit_" initial value, so after onCreate the field holds the extra
        // or an empty string; a "from" of "Edit_" logs "show_Edit_".
        subscribeFrom = stringExtra == null ? "" : stringExtra;

        FirebaseAnalytics.getInstance(this).logEvent("page", BundleBuilder.build("page", "Subscribe").bundle);
        FirebaseAnalytics.getInstance(this).logEvent("subscribe", BundleBuilder.build("item_id", "show").bundle);
        String action = Intrinsics.stringPlus("show_", subscribeFrom);
        Intrinsics.checkNotNullParameter(action, "action");
        FirebaseAnalytics.getInstance(this).logEvent("subscribeFrom", BundleBuilder.build("subscribeFrom", action).bundle);

        setSupportActionBar(getBinding().toolbar);
        getBinding().toolbar.setNavigationOnClickListener(new SubscribeImageClickListener(this, 0));
        // Draws the year price text struck through.
        getBinding().yearPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        getBinding().subscribeButton.setOnClickListener(new SubscribeImageClickListener(this, 1));
        getBinding().closeButton.setOnClickListener(new SubscribeImageClickListener(this, 2));

        // pendingBitmap must be set before this activity starts. Because the field is static, it
        // is shared by every instance and outlives the activity that set it.
        if (pendingBitmap != null) {
            getBinding().previewImage.setImageBitmap(pendingBitmap);
            // Cleared right after use. A later launch without a fresh bitmap then finishes instead
            // of showing the old image, and the static field stops holding the bitmap.
            pendingBitmap = null;
            // Billing is set up only when there is an image to show; the finish branch never
            // touches PayManager.
            PayManager.INSTANCE.initBillingClient(this);
            // The null check on the cached list is what allows showPrices to iterate it without
            // loading.
            if (PayManager.connected && PayManager.skuDetailsList != null) {
                showPrices();
            } else {
                queryProducts();
            }
        } else {
            finish();
        }
    }

    /**
     * Shows the loading view while the billing connection is made.
     */
    public final void queryProducts() {
        // The loading view is shown here, and nothing in this class hides it again.
        getBinding().loadingView.setVisibility(View.VISIBLE);
        // Each callback re-posts through runOnUiThread, so views are touched on the UI thread
        // whatever thread PayManager calls from.
        PayManager.INSTANCE.startConnection(false, new ImageQueryReadyCallback(), new ImageQueryErrorCallback());
    }

    /** First callback of the billing connection; posts an {@link ImageReadyRunnable}. */
    class ImageQueryReadyCallback extends Lambda<Unit> implements Function0<Unit> {
        ImageQueryReadyCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            runOnUiThread(new ImageReadyRunnable(SubscribeImageActivity.this, 0));
            return Unit.INSTANCE;
        }
    }

    /** Second callback of the billing connection; posts an {@link ImageErrorRunnable} with the message. */
    class ImageQueryErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
        ImageQueryErrorCallback() {
            super(1);
        }

        @Override
        public Unit invoke(String message) {
            Intrinsics.checkNotNullParameter(message, "it");
            // Uses the three-argument ImageErrorRunnable constructor with 0, unlike
            // purchaseFailCallback's two-argument call.
            runOnUiThread(new ImageErrorRunnable(message, SubscribeImageActivity.this, 0));
            return Unit.INSTANCE;
        }
    }

    public final SubscribeImageBinding getBinding() {
        return imageBinding;
    }

    /**
     * Only priceLayout is made visible, then the matching products fill their texts. Ids other
     * than "year", "month" and "year_1399" are ignored, and a product absent from the list leaves
     * its text unchanged.
     */
    public final void showPrices() {
        getBinding().priceLayout.setVisibility(View.VISIBLE);
        for (SkuDetails details : PayManager.skuDetailsList) {
            if (details.getSku().equals("year")) {
                String yearFormat = getString(R.string.for_a_year);
                Intrinsics.checkNotNullExpressionValue(yearFormat, "getString(R.string.for_a_year)");
                String yearText = String.format(yearFormat, Arrays.copyOf(new Object[]{details.getPrice()}, 1));
                Intrinsics.checkNotNullExpressionValue(yearText, "java.lang.String.format(format, *args)");
                getBinding().yearPriceText.setText(yearText);
            } else if (details.getSku().equals("month")) {
                String monthFormat = getString(R.string.for_a_month);
                Intrinsics.checkNotNullExpressionValue(monthFormat, "getString(R.string.for_a_month)");
                String monthText = String.format(monthFormat, Arrays.copyOf(new Object[]{details.getPrice()}, 1));
                Intrinsics.checkNotNullExpressionValue(monthText, "java.lang.String.format(format, *args)");
                getBinding().monthPriceText.setText(monthText);
            } else if (details.getSku().equals("year_1399")) {
                String offerFormat = getString(R.string.special_offer);
                Intrinsics.checkNotNullExpressionValue(offerFormat, "getString(R.string.special_offer)");
                String offerText = String.format(offerFormat, Arrays.copyOf(new Object[]{details.getPrice()}, 1));
                Intrinsics.checkNotNullExpressionValue(offerText, "java.lang.String.format(format, *args)");
                getBinding().offerPriceText.setText(offerText);
            }
        }
    }
}
