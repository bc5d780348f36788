package ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout with only a toolbar and a recycler view.
 */
public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static final int layoutId = 0;

}
