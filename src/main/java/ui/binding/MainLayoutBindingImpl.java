/*
 * Binds the main layout's views by slot. mapBindings fills an 18-element array from viewIdMap, and
 * the constructor casts each slot to the type its parent expects. After tagging root with this
 * binding, it sets the dirty flag and requests a rebind. executeBindings clears the flag, and
 * hasPendingBindings reports whether any bit is still set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.rensalor.android.meta.R;
import com.rensalor.android.meta.view.EditView;
import com.rensalor.android.meta.view.ScrollerRecyclerView;

import androidx.databinding.DataBindingComponent;

public class MainLayoutBindingImpl extends MainLayoutBinding {
    
    /**
     * Ids map to slots 1 through 17, the indexes read in the constructor. Slot 0 is the
     * ConstraintLayout cast afterwards, hence the array size of 18.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.effect_image, 2);
        viewIdMap.put(R.id.image, 3);
        viewIdMap.put(R.id.recycler_view, 4);
        viewIdMap.put(R.id.loading_bg, 5);
        viewIdMap.put(R.id.loading_anim, 6);
        viewIdMap.put(R.id.loading_text, 7);
        viewIdMap.put(R.id.loading, 8);
        viewIdMap.put(R.id.guide_bg, 9);
        viewIdMap.put(R.id.guide_image_scale, 10);
        viewIdMap.put(R.id.guide_text_scale, 11);
        viewIdMap.put(R.id.guide_image_move, 12);
        viewIdMap.put(R.id.guide_text_move, 13);
        viewIdMap.put(R.id.guide_subtitle, 14);
        viewIdMap.put(R.id.guide_title, 15);
        viewIdMap.put(R.id.guide_button, 16);
        viewIdMap.put(R.id.guide, 17);
    }

    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 must stay one above the highest slot in viewIdMap, or reading bindings[17] would go
        // out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }
    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, guide (slot
        // 17) is second, and guide_image_move (slot 12) comes before guide_image_scale (slot 10).
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Group) bindings[17]
            , (View) bindings[9]
            , (AppCompatButton) bindings[16]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (EditView) bindings[3]
            , (Group) bindings[8]
            , (View) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[7]
            , (ScrollerRecyclerView) bindings[4]
            , (Toolbar) bindings[1]
        );

        ConstraintLayout layout_pandora0 = (ConstraintLayout) bindings[0];
        // The cast requires the layout root to be a ConstraintLayout, whose plain tag is then
        // cleared.
        layout_pandora0.setTag(null);
        
        // Lets code that holds only the root view find this binding under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);


        synchronized(this) {
            // Marks the initial state dirty before requestRebind() so the first pass treats all bindings as
            // pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public void executeBindings() {
        synchronized(this) {
                // After this, hasPendingBindings() reports no pending changes until the flags are set again.
                dirtyFlags = 0x0L;
        }
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public boolean hasPendingBindings() {
        // Locks on this, as the constructor and executeBindings do, so a read never sees a
        // half-written long.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
