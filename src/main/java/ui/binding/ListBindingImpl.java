/*
 * Binds the list layout. mapBindings fills a three-slot array from viewIdMap, with the toolbar at
 * 1, the recycler view at 2 and slot 0 cast to the ConstraintLayout root. The constructor tags
 * root with this binding, marks it dirty and requests a rebind. executeBindings then just clears
 * the flags that hasPendingBindings reads.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensalor.android.meta.R;

import androidx.databinding.DataBindingComponent;

public class ListBindingImpl extends ListBinding {
    
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    /**
     * All bits set until the constructor narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.recycler_view, 2);
    }

    public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 3 is one more than the highest slot in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the parent's parameter order is recycler view, then toolbar.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
        );

        ConstraintLayout layout_pandora0 = (ConstraintLayout) bindings[0];
        // The cast requires the layout root to be a ConstraintLayout.
        layout_pandora0.setTag(null);
        
        root.setTag(R.id.dataBinding, this);


        synchronized(this) {
            // Starts dirty so the first pass run by requestRebind() is pending.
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
                dirtyFlags = 0x0L;
        }
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
