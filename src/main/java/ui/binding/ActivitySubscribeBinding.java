/*
 * Binds activity_subscribe: eighteen view ids get slots 1 to 18, mapBindings collects them into a
 * nineteen-slot array with the root in slot 0, and SubscribeBinding's constructor reads each view
 * from its slot.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.rensalor.android.meta.R;

public class ActivitySubscribeBinding extends SubscribeBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root; each id below fills the slot SubscribeBinding reads it from.
        int[] ids = {R.id.toolbar, R.id.icon_recycler_view, R.id.loading, R.id.price_layout, R.id.plan_layout,
                R.id.offer_layout, R.id.year_plan, R.id.month_plan, R.id.week_plan, R.id.subscribe, R.id.restore,
                R.id.privacy, R.id.terms, R.id.year_price, R.id.trial, R.id.year_monthly_price, R.id.month_price,
                R.id.week_price};
        // The array order must match SubscribeBinding's reads: R.id.icon_recycler_view at index 1
        // fills slot 2, which is read as the ScrollerRecyclerView.
        for (int i = 0; i < ids.length; i++) viewIdMap.put(ids[i], i + 1);
    }

    public ActivitySubscribeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIdMap));
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }
}
