/*
 * Exposes the drawer layout, its navigation view and the included app bar's binding for the layout
 * that inflate creates. The constructor passes the common arguments to StaticBinding and stores
 * the three references, with the drawer argument kept as drawerLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import views.AppBarMainBinding;

import com.rensalor.android.meta.R;

public abstract class DrawerBinding extends StaticBinding {
    public final AppBarMainBinding contentBinding;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    public DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarMainBinding contentBinding, DrawerLayout drawer, NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.drawerLayout = drawer;
        this.navigationView = navigationView;
    }

    public static final int layoutId = 0;

    public static DrawerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller adds the root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }

}
