/*
 * Drives MainActivity under Robolectric. The filter list shows every FilterData with its icon, and
 * FilterRules decides which filters are locked. A tap opens PhotoActivity with the filter id, but
 * only once storage read permission is held or granted. The drawer items and the VIP button start
 * the intents they name. Each test sets the activity up anew in start.
 */
package com.rensalor.android.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensalor.android.meta.moudle.photo.PhotoActivity;
import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import filter.FilterData;
import home.PermissionCallbacks;
import vip.FilterRules;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // The list is looked up once per test, since every test reads or taps its holders.
        list = activity.findViewById(R.id.recycler_view);
    }

    private void tapFilter(int position) {
        // Relies on the holder at that position having been laid out by setupActivity; a position
        // with no holder would fail here with a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void showsEveryFilterWithItsIcon() {
        // Confirms that Robolectric created the manifest's MainApplication, through which
        // FilterRules reads the package name.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(FilterData.all.size(), list.getAdapter().getItemCount());
        ImageView icon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon);
        // The drawable's source resource id is read through its shadow and compared with the
        // filter's icon id.
        assertEquals(FilterData.all.get(0).getMainIcon(), shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void vipBadgeFollowsTheFilterRule() {
        FilterData free = FilterData.all.get(0);
        // Index 0 is a free filter and index 12 a 3D one, so index 12 is locked while isVip is
        // false.
        FilterData locked = FilterData.all.get(12);
        assertFalse(FilterRules.INSTANCE.isVip(free));
        assertTrue(FilterRules.INSTANCE.isVip(locked));
        FilterRules.isVip = true;
        try {
            assertFalse(FilterRules.INSTANCE.isVip(locked));
        } finally {
            FilterRules.isVip = false;
        }
    }

    @Test
    public void tapWithPermissionOpensPhotosForThatFilter() {
        // With the permission granted up front, the tap goes straight to PhotoActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tapFilter(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(FilterData.all.get(1).getFilterId(), started.getStringExtra("filter"));
    }

    @Test
    public void tapWaitsForThePermissionAnswer() {
        tapFilter(0);
        // Without the permission the tap asks for it, which Robolectric records as a started
        // ACTION_REQUEST_PERMISSIONS intent. A denial then starts nothing, and allGranted treats
        // an empty result array as not granted.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.onRequestPermissionsResult(0, PermissionCallbacks.permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PermissionCallbacks.allGranted(new int[0]));
    }

    @Test
    public void permissionGrantedOnRequestOpensPhotos() {
        tapFilter(0);
        // Discards the permission request intent, so the next started activity is the one the
        // grant triggers.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(0, PermissionCallbacks.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(FilterData.all.get(0).getFilterId(), shadowOf(activity).getNextStartedActivity().getStringExtra("filter"));
    }

    private Intent drawerItem(int id) {
        // Runs the menu item as if it were chosen in the drawer, then takes the intent it started.
        activity.binding.navigationView.getMenu().performIdentifierAction(id, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenWhatTheyName() {
        Intent rate = drawerItem(R.id.rate_now);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link has the form FilterRules.getUrl builds, ending with the test app's
        // package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.rensalor.android.meta", rate.getDataString());
        assertTrue(drawerItem(R.id.privacy_policy).getDataString().contains("Privacy%20Policy"));
        Intent feedback = drawerItem(R.id.feedback);
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertEquals("feedback@mail.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Meta", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(FilterRules.INSTANCE.getSubscriptionUrl(), drawerItem(R.id.subscription).getDataString());

        // The VIP button opens SubscribeActivity and tags it with "from" set to "Main".
        activity.findViewById(R.id.vip).performClick();
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("Main", vip.getStringExtra("from"));
    }
}
