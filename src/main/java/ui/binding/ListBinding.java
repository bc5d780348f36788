/*
 * Gives typed access to the recycler view and toolbar of the layout that inflate creates, storing
 * both as passed to the constructor. inflate uses DataBindingUtil with no parent and no attach, so
 * the caller adds the returned root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.rensalor.android.meta.R;

public abstract class ListBinding extends StaticBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static final int layoutId = 0;

    public static ListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_photo, null, false);
    }

}
