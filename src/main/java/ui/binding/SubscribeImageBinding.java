/*
 * Holds the image subscribe screen's views as final fields read from fixed slots 1 to 9 of the
 * array ActivitySubscribeImageBinding fills; slot 0, the root, is skipped.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

/**
 * Binding of activity_subscribe_image: the handed-over picture, the year, month and offer prices,
 * the subscribe and close buttons, and the loading view.
 */
public abstract class SubscribeImageBinding extends StaticBinding {
    public final Toolbar toolbar;
    public final ImageView previewImage;
    public final View loadingView;
    public final View priceLayout;
    public final TextView yearPriceText;
    public final TextView monthPriceText;
    public final TextView offerPriceText;
    public final AppCompatButton subscribeButton;
    /**
     * The close control is typed as a TextView, unlike the subscribe button.
     */
    public final TextView closeButton;

    public SubscribeImageBinding(Object bindingComponent, View root, Object[] views) {
        // There are no observed fields, so there are zero local fields; a slot whose view has
        // another type fails its cast below.
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) views[1];
        this.previewImage = (ImageView) views[2];
        this.loadingView = (View) views[3];
        this.priceLayout = (View) views[4];
        this.yearPriceText = (TextView) views[5];
        this.monthPriceText = (TextView) views[6];
        this.offerPriceText = (TextView) views[7];
        this.subscribeButton = (AppCompatButton) views[8];
        this.closeButton = (TextView) views[9];
    }
}
