/*
 * Builds the drawer binding from an inflated view tree. mapBindings fills a three-slot array using
 * viewIdMap: slot 0 is cast to DrawerLayout, slot 1 holds the app bar include and slot 2 the
 * navigation view. bindAppBarMain then turns slot 1 into an AppBarMainBinding by searching its
 * descendants for required views and throwing when one is missing. After tagging root, the
 * constructor marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.rensalor.android.meta.R;

import androidx.databinding.DataBindingComponent;
import views.AppBarMainBinding;
import views.ContentMainBinding;

import app.util2.AppUtils;

public class DrawerBindingImpl extends DrawerBinding {
    
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slots 1 and 2 match the
     * indexes read in the constructor and in bindAppBarMain.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    /**
     * Starts at -1, all bits set, so a binding counts as pending even before the constructor
     * assigns its own value.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.app_bar_main, 1);
        viewIdMap.put(R.id.nav_view, 2);
    }

    public DrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array length, one more than the highest slot in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private DrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindAppBarMain(bindings)
            , (DrawerLayout) bindings[0]
            , (NavigationView) bindings[2]
        );

        this.drawerLayout.setTag(null);

        
        // Keying the binding under R.id.dataBinding lets it be found later from the root view
        // alone.
        root.setTag(R.id.dataBinding, this);


        synchronized(this) {
            // Uses bit 0x2 rather than 0x1. Any non-zero value still makes hasPendingBindings() report pending
            // changes.
            dirtyFlags = 0x2L;
        }
        // Must come after dirtyFlags is set, so the scheduled pass sees pending work.
        requestRebind();
    }

    // Binds the included app bar layout, or returns null when it is absent.
    private static AppBarMainBinding bindAppBarMain(Object bindings) {

        // When the include is absent, contentBinding ends up null rather than causing an
        // exception.
        if ( ((Object[])bindings)[1] == null)
            return null;


        int resourceId = R.id.main_content;
        RecyclerView recycler_view1;
        // findViewByIdRecursive searches only the children and their descendants, never the view
        // itself, so main_content must lie beneath the include root.
        View bindings0 = AppUtils.findViewByIdRecursive(((View)((Object[])bindings)[1]), R.id.main_content);

        if (bindings0 != null) {
            // The recycler view is looked up inside main_content, not across the whole app bar.
            recycler_view1 = ((RecyclerView) AppUtils.findViewByIdRecursive(bindings0, R.id.recycler_view));

            if (recycler_view1 == null) {
                String missingId = bindings0.getResources().getResourceName(R.id.recycler_view);
                // The message carries the full resource name, in the package:id/entry form that
                // getResourceName returns.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

        } else {
            String missingId = ((View)((Object[])bindings)[1]).getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This cast requires main_content to be a ConstraintLayout; any other type throws
        // ClassCastException.
        ContentMainBinding bindingcontent_main_content = new ContentMainBinding(
                (ConstraintLayout) bindings0
                , recycler_view1
        );

        resourceId = R.id.toolbar;
        Toolbar toolbar;
        // The toolbar and vip are searched from the include root, not from main_content.
        toolbar = AppUtils.findViewByIdRecursive((View)((Object[])bindings)[1], R.id.toolbar);

        if (toolbar == null) {
            String missingId = ((View)((Object[])bindings)[1]).getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        resourceId = R.id.vip;
        ImageView vip1;
        vip1 = AppUtils.findViewByIdRecursive((View)((Object[])bindings)[1], R.id.vip);

        if (vip1 == null) {
            String missingId = ((View)((Object[])bindings)[1]).getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Slot 1 itself becomes the app bar binding's root, so the include must be a
        // ConstraintLayout.
        return new AppBarMainBinding(
                (ConstraintLayout) ((Object[])bindings)[1]
                , bindingcontent_main_content
                , toolbar
                , vip1
        );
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
