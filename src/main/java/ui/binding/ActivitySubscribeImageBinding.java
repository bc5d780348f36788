/*
 * Binds activity_subscribe_image: nine ids take slots 1 to 9 of a ten-slot array, slot 0 being the
 * root, and SubscribeImageBinding reads each view from its slot.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.rensalor.android.meta.R;

public class ActivitySubscribeImageBinding extends SubscribeImageBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root; each id below fills the slot SubscribeImageBinding reads it from.
        int[] ids = {R.id.toolbar, R.id.image, R.id.loading, R.id.price_layout, R.id.year_price, R.id.month_price,
                R.id.offer_price, R.id.subscribe, R.id.close};
        for (int i = 0; i < ids.length; i++) viewIdMap.put(ids[i], i + 1);
    }

    public ActivitySubscribeImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
        // Replaces the layout tag with this binding so the root leads back to it, then schedules a
        // rebind that sets nothing.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }
}
