/*
 * Shows a subscription screen: onCreate inflates the layout, logs three analytics events tagged
 * with the caller's "from" extra, starts a slow horizontal scroll of the icon list and wires the
 * toolbar and buttons to SubscribeClickListener instances keyed by an integer. Prices come from
 * PayManager's shared state. If it is already connected with a product list, showPrices fills the
 * texts at once. Otherwise queryProducts shows the loading view and starts a connection whose two
 * callbacks post a ReadyRunnable or an ErrorRunnable to the UI thread. The binding is assigned in
 * onCreate, and every other method reaches views through getBinding(), so none of them may run
 * before it.
 */
package com.rensalor.android.meta.moudle.subscribe;

import com.google.firebase.analytics.FirebaseAnalytics;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import ui.binding.SubscribeBinding;

import com.android.billingclient.api.SkuDetails;
import com.rensalor.android.meta.R;
import com.rensalor.android.meta.view.ScrollerRecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

import app.subscribe.ErrorRunnable;
import app.subscribe.ReadyRunnable;
import app.subscribe.SubscribeAdapter;
import app.subscribe.SubscribeClickListener;

import app.bundle.BundleBuilder;
import util.PaddingItemDecoration;

import vip.PayManager;

public final class SubscribeActivity extends BaseActivity {

    /**
     * Doubles as the scroll origin offsets and the id given to the navigation click listener, so
     * changing it changes both.
     */
    public static final int INITIAL_STATE = 0;
    /** Binding for the activity_subscribe layout. */
    public SubscribeBinding binding;
    /** Source page identifier used for analytics tracking. */
    public String fromSource = "";

    /** Posts a {@link ReadyRunnable} on the UI thread. */
    public final Function0<Unit> onBillingReady = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            // Passes 3 as the second argument, where ActivityQueryReadyCallback passes
            // INITIAL_STATE; what the number selects is decided inside ReadyRunnable.
            runOnUiThread(new ReadyRunnable(SubscribeActivity.this, 3));
            return Unit.INSTANCE;
        }
    };

    /** Posts an {@link ErrorRunnable} with the given message on the UI thread. */
    public final Function1<String, Unit> onBillingError = new Function1<String, Unit>() {
        @Override
        public Unit invoke(String message) {
            // Kotlin's non-null check rejects a null message with an exception before anything is
            // posted.
            Intrinsics.checkNotNullParameter(message, "it");
            runOnUiThread(new ErrorRunnable(SubscribeActivity.this, message));
            return Unit.INSTANCE;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null parent and false attach flag leave the root detached until setContentView below
        // installs it.
        SubscribeBinding newBinding = (SubscribeBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_subscribe, null, false, null);
        Intrinsics.checkNotNullExpressionValue(newBinding, "inflate(layoutInflater)");
        binding = newBinding;
        setContentView(getBinding().getRoot());

        // getStringExtra returns null when the intent has no "from" extra. The fallback keeps the
        // logged action at "show_", since Intrinsics.stringPlus would otherwise append the text
        // "null".
        fromSource = getIntent().getStringExtra("from");
        if (fromSource == null) {
            fromSource = "";
        }

        FirebaseAnalytics.getInstance(this).logEvent("page", BundleBuilder.build("page", "Subscribe").bundle);
        FirebaseAnalytics.getInstance(this).logEvent("subscribe", BundleBuilder.build("item_id", "show").bundle);
        // For example, a "from" extra of "Home" logs the action "show_Home" under the
        // subscribeFrom event.
        String action = Intrinsics.stringPlus("show_", fromSource);
        Intrinsics.checkNotNullParameter(action, "action");
        FirebaseAnalytics.getInstance(this).logEvent("subscribeFrom", BundleBuilder.build("subscribeFrom", action).bundle);
        setSupportActionBar(getBinding().toolbar);
        // The integer given to each SubscribeClickListener selects which action that listener
        // performs; 0 here is the navigation button, 1 to 6 the buttons below.
        getBinding().toolbar.setNavigationOnClickListener(new SubscribeClickListener(this, INITIAL_STATE));
        getBinding().iconRecyclerView.setAdapter(new SubscribeAdapter());
        getBinding().iconRecyclerView.setHasFixedSize(true);
        getBinding().iconRecyclerView.addItemDecoration(new PaddingItemDecoration(getResources().getDimensionPixelSize(R.dimen.subscribe_icon_padding)));
        ScrollerRecyclerView recyclerView = getBinding().iconRecyclerView;
        // Slowly scrolls the icon list across eleven screen widths over 70 seconds.
        recyclerView.scroller.startScroll(recyclerView.getScrollX(), INITIAL_STATE, recyclerView.getContext().getResources().getDisplayMetrics().widthPixels * 11, INITIAL_STATE, 70000);
        // initBillingClient is called on every create, before PayManager's static connected flag
        // and product list are read.
        PayManager.INSTANCE.initBillingClient(this);
        // Reuses products loaded by an earlier connection and skips the loading view; the null
        // check keeps showPrices from iterating a missing list.
        if (PayManager.connected && PayManager.skuDetailsList != null) {
            showPrices();
        } else {
            queryProducts();
        }
        getBinding().yearPlanButton.setOnClickListener(new SubscribeClickListener(this, 1));
        getBinding().monthPlanButton.setOnClickListener(new SubscribeClickListener(this, 2));
        getBinding().weekPlanButton.setOnClickListener(new SubscribeClickListener(this, 3));
        getBinding().subscribeButton.setOnClickListener(new SubscribeClickListener(this, 4));
        getBinding().restoreButton.setOnClickListener(new SubscribeClickListener(this, 4));
        getBinding().privacyButton.setOnClickListener(new SubscribeClickListener(this, 6));
        getBinding().termsButton.setOnClickListener(new SubscribeClickListener(this, 5));
    }

    /**
     * Shows the loading view and starts a billing connection whose results are
     * posted back to the UI thread.
     */
    public final void queryProducts() {
        // Nothing in this class hides the loading view again once it is shown here.
        getBinding().loadingView.setVisibility(View.VISIBLE);
        // PayManager calls these callbacks itself. Each one re-posts its work through
        // runOnUiThread, so views are only touched on the UI thread, whichever thread the call
        // arrives on.
        PayManager.INSTANCE.startConnection(false, new ActivityQueryReadyCallback(), new ActivityQueryErrorCallback());
    }

    /** First callback of the billing connection; posts a {@link ReadyRunnable}. */
    class ActivityQueryReadyCallback extends Lambda<Unit> implements Function0<Unit> {
        ActivityQueryReadyCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Passes INITIAL_STATE, unlike the 3 passed by the onBillingReady field.
            runOnUiThread(new ReadyRunnable(SubscribeActivity.this, INITIAL_STATE));
            return Unit.INSTANCE;
        }
    }

    /** Second callback of the billing connection; posts an {@link ErrorRunnable} with the message. */
    class ActivityQueryErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
        ActivityQueryErrorCallback() {
            super(1);
        }

        @Override
        public Unit invoke(String message) {
            Intrinsics.checkNotNullParameter(message, "it");
            // Uses the three-argument ErrorRunnable constructor with INITIAL_STATE, whereas
            // onBillingError uses the two-argument one.
            runOnUiThread(new ErrorRunnable(message, SubscribeActivity.this, INITIAL_STATE));
            return Unit.INSTANCE;
        }
    }

    public final SubscribeBinding getBinding() {
        return binding;
    }

    /**
     * The three layouts are made visible before the loop, so they appear even when the list holds
     * none of the expected products. A product missing from the list leaves its text as laid out,
     * and any id other than "year", "month" or "week" is skipped.
     */
    public final void showPrices() {
        getBinding().priceLayout.setVisibility(View.VISIBLE);
        getBinding().planLayout.setVisibility(View.VISIBLE);
        getBinding().offerLayout.setVisibility(View.VISIBLE);
        for (SkuDetails details : PayManager.skuDetailsList) {
            // getSku() is compared as the product id; getPrice() supplies the already formatted
            // price that fills the %s of each string.
            if (details.getSku().equals("year")) {
                String yearFormat = getString(R.string.for_a_year);
                Intrinsics.checkNotNullExpressionValue(yearFormat, "getString(R.string.for_a_year)");
                String yearText = String.format(yearFormat, Arrays.copyOf(new Object[]{details.getPrice()}, 1));
                Intrinsics.checkNotNullExpressionValue(yearText, "java.lang.String.format(format, *args)");
                getBinding().yearPriceText.setText(yearText);
                // The trial text is also formatted with the yearly product's price; no separate
                // trial product is read.
                String trialFormat = getString(R.string.try_three_days);
                Intrinsics.checkNotNullExpressionValue(trialFormat, "getString(R.string.try_three_days)");
                String trialText = String.format(trialFormat, Arrays.copyOf(new Object[]{details.getPrice()}, 1));
                Intrinsics.checkNotNullExpressionValue(trialText, "java.lang.String.format(format, *args)");
                getBinding().trialText.setText(trialText);
                // Spreads the yearly price over twelve months. A priceAmountMicros of 59,990,000
                // gives 59,990,000 / 12 / 1,000,000 ≈ 4.999, which becomes the format argument of
                // for_a_month_with_f.
                float monthlyPrice = (float) (details.getPriceAmountMicros()) / 12.0f / 1000000.0f;
                String monthlyFormat = getString(R.string.for_a_month_with_f);
                Intrinsics.checkNotNullExpressionValue(monthlyFormat, "getString(R.string.for_a_month_with_f)");
                String monthlyText = String.format(monthlyFormat, Arrays.copyOf(new Object[]{Float.valueOf(monthlyPrice)}, 1));
                Intrinsics.checkNotNullExpressionValue(monthlyText, "java.lang.String.format(format, *args)");
                // The save_than_year text is appended directly after the formatted monthly figure,
                // with no separator added here.
                getBinding().yearMonthlyPriceText.setText(Intrinsics.stringPlus(monthlyText, getString(R.string.save_than_year)));
            } else if (details.getSku().equals("month")) {
                String monthFormat = getString(R.string.for_a_month);
                Intrinsics.checkNotNullExpressionValue(monthFormat, "getString(R.string.for_a_month)");
                String monthText = String.format(monthFormat, Arrays.copyOf(new Object[]{details.getPrice()}, 1));
                Intrinsics.checkNotNullExpressionValue(monthText, "java.lang.String.format(format, *args)");
                getBinding().monthPriceText.setText(monthText);
            } else if (details.getSku().equals("week")) {
                String weekFormat = getString(R.string.for_a_week);
                Intrinsics.checkNotNullExpressionValue(weekFormat, "getString(R.string.for_a_week)");
                String weekText = String.format(weekFormat, Arrays.copyOf(new Object[]{details.getPrice()}, 1));
                Intrinsics.checkNotNullExpressionValue(weekText, "java.lang.String.format(format, *args)");
                getBinding().weekPriceText.setText(weekText);
            }
        }
    }
}
