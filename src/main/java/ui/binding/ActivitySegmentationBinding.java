/*
 * Binds the segmentation layout: a static table maps each view id to a slot, mapBindings gathers
 * the views into an array, and the private constructor casts each slot to the type DetailBinding
 * expects at that position.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.rensalor.android.meta.R;

public class ActivitySegmentationBinding extends DetailBinding {

    /**
     * Shared by every instance; mapBindings looks up a found view's id here to learn its slot.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root; the slots follow DetailBinding's parameter order.
        int[] ids = {R.id.image, R.id.content_group, R.id.header_image, R.id.header_title, R.id.action_button,
                R.id.empty_group, R.id.divider, R.id.title, R.id.mask_group, R.id.mask_icon, R.id.save,
                R.id.preview_image, R.id.toolbar};
        // The slot is the index plus one, as slot 0 holds the root: R.id.image goes to slot 1, and
        // R.id.toolbar goes to slot 13.
        for (int i = 0; i < ids.length; i++) viewIdMap.put(ids[i], i + 1);
    }

    public ActivitySegmentationBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots hold the root and the thirteen ids; null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private ActivitySegmentationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Group) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[5]
            , (Group) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (Group) bindings[9]
            , (ShapeableImageView) bindings[10]
            , (AppCompatButton) bindings[11]
            , (ShapeableImageView) bindings[12]
            , (Toolbar) bindings[13]
        );
        // Clearing the layout tag and storing this binding under R.id.dataBinding lets the root
        // lead back to its binding; requestRebind then schedules StaticBinding's empty
        // executeBindings.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }
}
