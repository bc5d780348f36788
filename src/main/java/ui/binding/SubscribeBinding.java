/*
 * Holds the subscribe screen's views as final fields taken from a slot array that
 * ActivitySubscribeBinding fills; each field reads a fixed slot, so the slot order in that class
 * and here must agree, or a cast fails at construction.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.rensalor.android.meta.view.ScrollerRecyclerView;

/**
 * Binding of activity_subscribe: the icon strip, the plan buttons and prices, the restore, terms
 * and privacy buttons, and the loading view.
 */
public abstract class SubscribeBinding extends StaticBinding {
    public final Toolbar toolbar;
    /**
     * Its own scroller can drive the icon strip frame by frame.
     */
    public final ScrollerRecyclerView iconRecyclerView;
    public final View loadingView;
    public final View priceLayout;
    public final View planLayout;
    public final View offerLayout;
    public final AppCompatButton yearPlanButton;
    public final AppCompatButton monthPlanButton;
    public final AppCompatButton weekPlanButton;
    public final AppCompatButton subscribeButton;
    /**
     * Restore, privacy and terms are typed as TextView; only the three plan buttons and the
     * subscribe button are AppCompatButton.
     */
    public final TextView restoreButton;
    public final TextView privacyButton;
    public final TextView termsButton;
    public final TextView yearPriceText;
    public final TextView trialText;
    public final TextView yearMonthlyPriceText;
    public final TextView monthPriceText;
    public final TextView weekPriceText;

    /**
     * Slot 0, the root, is not read here; slots 1 to 18 are, so the array needs at least nineteen
     * entries, or the reads go out of bounds.
     */
    public SubscribeBinding(Object bindingComponent, View root, Object[] views) {
        // Zero local fields, as StaticBinding observes nothing.
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) views[1];
        this.iconRecyclerView = (ScrollerRecyclerView) views[2];
        this.loadingView = (View) views[3];
        this.priceLayout = (View) views[4];
        this.planLayout = (View) views[5];
        this.offerLayout = (View) views[6];
        this.yearPlanButton = (AppCompatButton) views[7];
        this.monthPlanButton = (AppCompatButton) views[8];
        this.weekPlanButton = (AppCompatButton) views[9];
        this.subscribeButton = (AppCompatButton) views[10];
        this.restoreButton = (TextView) views[11];
        this.privacyButton = (TextView) views[12];
        this.termsButton = (TextView) views[13];
        this.yearPriceText = (TextView) views[14];
        this.trialText = (TextView) views[15];
        this.yearMonthlyPriceText = (TextView) views[16];
        this.monthPriceText = (TextView) views[17];
        this.weekPriceText = (TextView) views[18];
    }
}
