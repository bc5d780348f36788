/*
 * Exercises PhotoActivity with the in-test Images provider registered as the media store. Rows of
 * {id, date modified} come back as ids, newest first when the query asks for date modified
 * descending. The tests check that photos are listed newest first, and that a tap or an OK gallery
 * result starts SegmentationActivity with the filter and image uri. They also check that an empty
 * store gives an empty list and that the toolbar's back button finishes the screen.
 */
package com.rensalor.android.meta.moudle.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testutil.MainLooper.waitFor;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensalor.android.meta.R;
import com.rensalor.android.meta.moudle.segmentation.SegmentationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {
    /** A media store holding images given as {id, date modified}, sorted as the query asks. */
    public static class Images extends ContentProvider {
        /**
         * Static so that start can set the rows before the provider is built. Each test replaces
         * it, so no test sees another's images.
         */
        static long[][] rows = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            // The clone copies only the outer array: sorting reorders row references without
            // changing rows itself.
            long[][] sorted = rows.clone();
            // Only this exact sort string triggers sorting; any other order, or none, returns rows
            // in the order given.
            if ((MediaStore.Images.Media.DATE_MODIFIED + " desc").equals(sortOrder)) {
                // Compares b with a so that larger dates come first: {1,100}, {2,300}, {3,200}
                // give ids 2, 3, 1.
                java.util.Arrays.sort(sorted, (a, b) -> Long.compare(b[1], a[1]));
            }
            // Only the _ID column is returned, whatever projection the caller asked for.
            for (long[] row : sorted) cursor.addRow(new Object[]{row[0]});
            return cursor;
        }

        /**
         * The remaining operations return null or 0; the tests here rely only on query.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static Uri image(long id) {
        // Builds the content uri for a media id, for comparison with what the activity lists and
        // passes on.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    private PhotoActivity start(long[][] rows) throws InterruptedException {
        Images.rows = rows;
        // Registered before the activity is built, so the activity's query reaches these rows.
        Robolectric.buildContentProvider(Images.class).create(MediaStore.AUTHORITY);
        Intent intent = new Intent().putExtra("filter", "meta7");
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is checked by polling, because it is expected to appear only once the photos
        // have been read.
        waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void listsPhotosNewestFirstAndATapOpensTheCutOut() throws Exception {
        PhotoActivity activity = start(new long[][]{{1, 100}, {2, 300}, {3, 200}});
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        PhotoAdapter adapter = (PhotoAdapter) list.getAdapter();
        assertEquals(java.util.Arrays.asList(image(2), image(3), image(1)), adapter.getPhotos());

        // Position 1 is id 3 in newest-first order, so its uri is what goes to the cut-out screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SegmentationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("meta7", started.getStringExtra("filter"));
        assertEquals(image(3).toString(), started.getStringExtra("image_uri"));
    }

    @Test
    public void noPhotosGiveAnEmptyList() throws Exception {
        PhotoActivity activity = start(new long[][]{});
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void galleryItemOpensThePickerAndItsResultOpensTheCutOutOnlyWhenOk() throws Exception {
        PhotoActivity activity = start(new long[][]{});
        TextView gallery = activity.findViewById(R.id.gallery);
        assertEquals("Gallery", gallery.getText().toString());
        gallery.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
        // Request code 11 is the one onActivityResult is then called with. Clearing the started
        // intents keeps the picker out of the next checks.
        assertEquals(11, picker.requestCode);
        shadowOf(activity).clearNextStartedActivities();
        Uri picked = Uri.parse("content://picker/photo/9");
        // A cancelled pick starts nothing; only RESULT_OK with data leads on to the cut-out
        // screen.
        activity.onActivityResult(11, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(picked));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(picked.toString(), started.getStringExtra("image_uri"));
        assertEquals("meta7", started.getStringExtra("filter"));
    }

    @Test
    public void toolbarBackClosesTheScreen() throws Exception {
        PhotoActivity activity = start(new long[][]{});
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        // Clicking the toolbar's first child, its navigation button here, finishes the activity.
        assertEquals(true, activity.isFinishing());
    }
}
