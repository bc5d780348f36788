/*
 * Holds typed references to the views of the layout that inflate creates, for subclasses to supply
 * through the constructor. The constructor gives the binding component, root and local field count
 * to StaticBinding, then stores the views in final fields. inflate hands off to DataBindingUtil
 * with no parent, so the caller attaches the returned root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

import com.rensalor.android.meta.R;

/**
 * Some fields take differently named parameters: title comes from headerTitle, divider from
 * splitter and previewOverlay from maskIcon.
 */
public abstract class DetailBinding extends StaticBinding {
    public final ImageView image;
    public final Group contentGroup;
    public final TextView title;
    public final AppCompatButton actionButton;
    public final Group emptyGroup;
    public final View divider;
    public final Group maskGroup;
    public final ShapeableImageView previewOverlay;
    public final AppCompatButton saveButton;
    public final ShapeableImageView previewImage;
    public final Toolbar toolbar;

    /**
     * Parameters come in a fixed positional order that subclasses must match. Several share a type
     * (two TextViews, three Groups, two buttons, two ShapeableImageViews), so swapped arguments
     * still compile but bind the wrong view.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, Group contentGroup, ImageView headerImage, TextView headerTitle,
            AppCompatButton actionButton, Group emptyGroup, View splitter, TextView title,
            Group maskGroup, ShapeableImageView maskIcon, AppCompatButton saveButton,
            ShapeableImageView previewImage, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.contentGroup = contentGroup;
        this.title = headerTitle;
        this.actionButton = actionButton;
        this.emptyGroup = emptyGroup;
        this.divider = splitter;
        this.maskGroup = maskGroup;
        this.previewOverlay = maskIcon;
        this.saveButton = saveButton;
        this.previewImage = previewImage;
        this.toolbar = toolbar;
    }

    public static final int layoutId = 0;

    public static DetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root is not added to any hierarchy here.
        return DataBindingUtil.inflate(inflater, R.layout.activity_segmentation, null, false);
    }

}
