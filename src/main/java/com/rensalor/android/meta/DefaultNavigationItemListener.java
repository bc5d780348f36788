/*
 * Navigation-drawer listener that ignores which item was tapped and returns true, so the item is
 * shown as selected.
 */
package com.rensalor.android.meta;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

/**
 * 默认导航项侦听器
 *
 * */

public final class DefaultNavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }
}
