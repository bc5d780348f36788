/*
 * Holds the views of one inflated layout: a ConstraintLayout root and a RecyclerView inside it.
 * The constructor hands both in, they are exposed as final fields, and the root is returned as the
 * binding's root view.
 */
package views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the home screen's content (main_content) with its filter list.
 */
public final class ContentMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public ContentMainBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
