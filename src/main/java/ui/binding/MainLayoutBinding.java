/*
 * Holds final references to the views of one layout: an effect image, an EditView, a scrolling
 * recycler view, a toolbar, and two groups of views for a guide overlay and a loading state. The
 * constructor passes the common arguments to StaticBinding and stores views from its long
 * positional list, keeping guideBg as guideBackground.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.rensalor.android.meta.view.EditView;
import com.rensalor.android.meta.view.ScrollerRecyclerView;

public abstract class MainLayoutBinding extends StaticBinding {
    public final ImageView effectImage;
    public final Group guideGroup;
    public final View guideBackground;
    public final AppCompatButton guideButton;
    public final EditView image;
    public final Group loadingGroup;
    public final View loadingAnim;
    public final View loadingBg;
    public final ScrollerRecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Seventeen views follow the three common arguments in fixed order. Many share a type (three
     * ImageViews, five TextViews, three plain Views, two Groups), so a subclass that swaps two of
     * them still compiles but binds the wrong view.
     */
    public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView effectImage, Group guideGroup, View guideBg, AppCompatButton guideButton,
            ImageView imageMove, ImageView imageScale, TextView subtitle, TextView textMove, TextView textScale, TextView title,
            EditView image, Group loadingGroup, View loadingAnim, View loadingBg, TextView loadingText,
            ScrollerRecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.effectImage = effectImage;
        this.guideGroup = guideGroup;
        this.guideBackground = guideBg;
        this.guideButton = guideButton;
        this.image = image;
        this.loadingGroup = loadingGroup;
        this.loadingAnim = loadingAnim;
        this.loadingBg = loadingBg;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static final int layoutId = 0;

}
