/*
 * Holds the app bar's views as its caller hands them in; nothing is looked up here, and the root
 * given to ViewBinding users is the ConstraintLayout passed first.
 */
package views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the included app_bar_main layout: the toolbar, its VIP icon and the content.
 */
public final class AppBarMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * This is the content layout's own binding, kept nested rather than flattened.
     */
    public final ContentMainBinding content;
    public final Toolbar toolbar;
    public final ImageView vip;

    public AppBarMainBinding(ConstraintLayout rootView, ContentMainBinding content, Toolbar toolbar, ImageView vip) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
        this.vip = vip;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
