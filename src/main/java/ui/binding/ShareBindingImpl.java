/*
 * Fills the share binding from a seven-slot array that mapBindings builds using viewIdMap, casting
 * each slot to the type the parent constructor expects. It then tags root with this binding, marks
 * it dirty and requests a rebind. executeBindings resets the flags, and hasPendingBindings reports
 * any non-zero value.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensalor.android.meta.R;

import androidx.databinding.DataBindingComponent;

public class ShareBindingImpl extends ShareBinding {
    
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    /**
     * All bits set until the constructor assigns 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.image, 2);
        viewIdMap.put(R.id.home, 3);
        viewIdMap.put(R.id.share, 4);
        viewIdMap.put(R.id.done, 5);
        viewIdMap.put(R.id.saved, 6);
    }

    public ShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private ShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ShareBinding's parameters: done (slot 5) first, then home (3),
        // image (2), saved (6), share (4) and toolbar (1).
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (AppCompatButton) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (AppCompatButton) bindings[4]
            , (Toolbar) bindings[1]
        );

        ConstraintLayout layout_pandora0 = (ConstraintLayout) bindings[0];
        // The root cast requires a ConstraintLayout.
        layout_pandora0.setTag(null);
        
        root.setTag(R.id.dataBinding, this);


        synchronized(this) {
            // Marked dirty before requestRebind() so the initial pass is pending.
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
