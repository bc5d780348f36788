/*
 * Main screen: inflates the drawer layout, fills a two-column grid of filters, wires the toolbar
 * drawer toggle and the navigation menu, and sets up the billing client through PayManager.
 * onCreate must run first, since it assigns binding and toggle, which onPostCreate,
 * onConfigurationChanged and onStart read. Permission results are routed by request code to
 * callbacks held statically in PermissionCallbacks, each cleared after one result. Choosing a
 * filter opens PhotoActivity with the filter name as an extra.
 */
package com.rensalor.android.meta;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.rensalor.android.meta.moudle.photo.PhotoActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import filter.FilterData;

import app.bundle.BundleBuilder;
import home.FilterAdapter;
import home.MenuClickListener;
import util.PaddingItemDecoration;
import home.PermissionCallbacks;

import ui.binding.DrawerBinding;

import vip.PayManager;
import vip.FilterRules;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/**
 * 主頁
 *
 * */
public final class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate; every other method that touches views reads it, so none of them may run
     * before onCreate.
     */
    public DrawerBinding binding;
    public ActionBarDrawerToggle toggle;
    /**
     * Lets onStart skip the refresh on the first start, when the adapter has only just been
     * created.
     */
    public boolean isFirstStart = true;

    //region Activity lifecycle

    /**override 配置更改
     * @param newConfig the new device configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passing the new configuration on lets the toggle update its indicator; it relies on
        // toggle having been assigned in onCreate.
        getToggle().onConfigurationChanged(newConfig);
    }

    /**override  创建
     * @param savedInstanceState if the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in {@link #onSaveInstanceState}. <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //UI
        binding = DrawerBinding.inflate(this.getLayoutInflater());
        // The root of the drawer binding becomes the content view; toolbar, grid and vip button
        // live in the nested contentBinding.
        setContentView(binding.getRoot());

        //Track
        FirebaseAnalytics.getInstance(this).logEvent("page", BundleBuilder.build("page", "Main").bundle);

        //Setting
        setSupportActionBar(binding.contentBinding.toolbar);

        //RecyclerView
        // Item width for two columns, leaving three decoration gaps
        int width = (int) ((binding.getRoot().getContext().getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.main_reycler_view_decoration) * 3) / 2.0F);
        // The width is computed from the screen width less three decoration gaps, halved; for
        // example 1080 px with a 16 px gap gives (1080 - 48) / 2 = 516 px per item.
        binding.contentBinding.content.recyclerView.setAdapter(new FilterAdapter(width, FilterData.all, this));
        binding.contentBinding.content.recyclerView.setHasFixedSize(true);
        binding.contentBinding.content.recyclerView.addItemDecoration(new PaddingItemDecoration(0, null));

        //Drawer
        toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.contentBinding.toolbar, 0, 0);
        // As a drawer listener the toggle animates its indicator while the drawer slides;
        // onPostCreate later syncs it to the restored open or closed state.
        binding.drawerLayout.addDrawerListener(getToggle());
        // A null tint list shows menu icons in their own colours instead of tinting them.
        binding.navigationView.setItemIconTintList(null);
        binding.navigationView.setNavigationItemSelectedListener(new DefaultNavigationItemListener());
        binding.contentBinding.vip.setOnClickListener(new MenuClickListener(this));
        binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener(){
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Intent intent;
                if (item.getItemId() == R.id.rate_now) {
                    // The same flag is set on each external intent here; returning false
                    // leaves the item unchecked because it opens another app rather than a page in
                    // the drawer.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    MainActivity.this.startActivity(intent);
                    return false;
                }
                else if (item.getItemId() == R.id.privacy_policy) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Meta%20Privacy%20Policy.html?alt=media&token=YOUR_STORAGE_TOKEN"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    MainActivity.this.startActivity(intent);
                    return false;
                }
                else if (item.getItemId() == R.id.feedback) {
                    // ACTION_SEND with type text/plain lets the user pick a mail app, with the app
                    // name as subject; unlike the other branches this one adds no flag.
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    MainActivity.this.startActivity(intent);
                    return false;
                }
                else if (item.getItemId() == R.id.subscription) {
                    // The store URL comes from FilterRules; this branch has no return of its own
                    // and falls through to return true.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FilterRules.INSTANCE.getSubscriptionUrl()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    MainActivity.this.startActivity(intent);
                }
                // Returning true marks the item as selected; only the subscription item and any id
                // not matched above reach this line.
                return true;
            }
        });

        //Google Play
        PayManager payManager = PayManager.INSTANCE;
        // The listener must already be set on PayManager before this activity is created; if it is
        // null onCreate throws and the activity fails to start.
        PurchasesUpdatedListener listener = PayManager.purchaseListener;
        if (listener == null)
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");

        // The client is stored in a static field of PayManager, so each onCreate, including one
        // after recreation, replaces the previous client before the connection is started.
        PayManager.billingClient = BillingClient.newBuilder(this).setListener(listener).enablePendingPurchases().build();
        payManager.startConnection(true, null, null);
    }

    /**override 创建完成后
     * @param savedInstanceState the data most recently supplied in {@link #onSaveInstanceState}.
     * <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state restore, so the toggle indicator matches whether the drawer came back
        // open or closed.
        getToggle().syncState();
    }

    /**override 运行权限结果
     * @param requestCode The request code passed when the permissions were requested
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 0 is the normal request, whose grantedCallback runs only if every permission was
        // granted; code 1 is the request made after a rationale, with its own callback.
        switch (requestCode) {
            case 0: {
                // allGranted receives a copy of the results array, not the array the framework
                // passed in.
                if (!PermissionCallbacks.allGranted(Arrays.copyOf(grantResults, grantResults.length))) {
                    for (String permission : PermissionCallbacks.permissions)
                        if (shouldShowRequestPermissionRationale(permission))
                            break;
                } else {
                    final Function0 callback = PermissionCallbacks.grantedCallback;
                    if (callback != null) callback.invoke();
                }

                // Cleared whether or not the grant succeeded, so a later request cannot run a
                // stale callback.
                PermissionCallbacks.grantedCallback = null;
                break;
            }
            case 1: {
                if (PermissionCallbacks.allGranted(Arrays.copyOf(grantResults, grantResults.length))) {
                    final Function0 callback = PermissionCallbacks.rationaleCallback;
                    if (callback != null) callback.invoke();
                }

                // Same one-shot rule as case 0: the rationale callback is dropped after any
                // result.
                PermissionCallbacks.rationaleCallback = null;
                break;
            }
        }
    }

    /**override start
     *
     */
    @Override
    public void onStart() {
        super.onStart();
        // When the activity returns to the front, the whole grid is rebound so items reflect
        // changes made while another activity was shown.
        if (!this.isFirstStart && binding.contentBinding.content.recyclerView.getAdapter() != null)
            binding.contentBinding.content.recyclerView.getAdapter().notifyDataSetChanged();
        this.isFirstStart = false;
    }

    //endregion

    /**get toggle
     * @return ActionBarDrawerToggle
     */
    public final ActionBarDrawerToggle getToggle() {
        return this.toggle;
    }

    /**打开照片页面
     * @param filter the filter
     */
    public final void startPhotoActivity(String filter) {
        // The filter name travels under the extra key "filter".
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("filter", filter);
        startActivity(intent);
    }

    /**
     * Does the same as startPhotoActivity: same target, same extra key.
     */
    public final void startPhotoActivityForFilter(String filter) {
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("filter", filter);
        startActivity(intent);
    }
    /**
     * Value 0 matches the first case in onRequestPermissionsResult.
     */
    public static final int requestCodeDefault = 0;
}
