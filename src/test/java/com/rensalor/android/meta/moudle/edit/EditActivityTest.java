/*
 * Exercises EditActivity under Robolectric. Before each test a red 20 by 30 PNG is written to the
 * cache dir and passed as image_uri, and MediaFiles is registered for the media store authority.
 * Most tests start the activity with a filter name and wait for the mask layer to load. They then
 * check the selected filter, a save to a 900 by 1200 JPEG that opens ResultActivity, switching
 * filters, the one-time guide, a save before the layers exist, VIP filters going to
 * SubscribeImageActivity, per-filter mask assets, and MakeFilterData's fields.
 */
package com.rensalor.android.meta.moudle.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.MainLooper.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import app.anime.FilterAdapter;
import app.anime.MakeFilterData;

import com.rensalor.android.meta.R;
import com.rensalor.android.meta.moudle.result.ResultActivity;
import com.rensalor.android.meta.moudle.subscribe.SubscribeImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import filter.FilterData;
import testutil.MediaFiles;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    private String cutOut;

    @Before
    public void makeCutOut() throws Exception {
        // Registered under MediaStore.AUTHORITY so that saving inserts into MediaFiles, whose
        // inserted list the tests read.
        Robolectric.buildContentProvider(MediaFiles.class).create(MediaStore.AUTHORITY);
        Bitmap face = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        // The face is filled red so the PNG has visible content; only its width is checked later.
        face.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cut.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        cutOut = file.getAbsolutePath();
    }

    /**
     * setup runs the lifecycle through to resumed, but the layers load later, so waitFor polls
     * until the mask bitmap is set. Tests that read the face or background rely on this wait.
     */
    private EditActivity start(String filter) throws InterruptedException {
        Intent intent = new Intent().putExtra("filter", filter).putExtra("image_uri", cutOut);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        waitFor(() -> activity.getBinding().image.getMaskBitmap() != null);
        return activity;
    }

    @Test
    public void showsTheChosenFilterAndSavesThePicture() throws Exception {
        EditActivity activity = start("meta2_23");
        FilterAdapter adapter = (FilterAdapter) activity.getBinding().recyclerView.getAdapter();
        // selectedPosition is boxed, hence the cast, and must equal the filter's index in
        // FilterData.all.
        assertEquals(FilterData.all.indexOf(FilterData.byName.get("meta2_23")), (int) adapter.selectedPosition);
        // The face layer keeps the cut-out's 20-pixel width.
        assertEquals(20, activity.getBinding().image.getFaceBitmap().getWidth());
        assertNotNull(activity.getBinding().image.getBgBitmap());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        // Saving finishes later, so the test polls with peek, which leaves the intent in place for
        // getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // ResultActivity is given a content uri, and MediaFiles.file maps it back to the written
        // file so the file can be decoded.
        Bitmap saved = BitmapFactory.decodeFile(MediaFiles.file(Uri.parse(result.getStringExtra("image_url"))).getPath());
        // The saved picture is 900 by 1200 although the cut-out was 20 by 30, and it is stored as
        // JPEG.
        assertEquals(900, saved.getWidth());
        assertEquals(1200, saved.getHeight());
        assertEquals("image/jpeg", MediaFiles.inserted.get(0).getAsString("mime_type"));
    }

    @Test
    public void anotherFilterChangesTheBackground() throws Exception {
        EditActivity activity = start("meta2_23");
        Bitmap first = activity.getBinding().image.getBgBitmap();
        FilterAdapter adapter = (FilterAdapter) activity.getBinding().recyclerView.getAdapter();
        int other = FilterData.all.indexOf(FilterData.byName.get("meta2_24"));
        // The item is found through the layout manager, so the other filter must be among the
        // laid-out items, or item would be null.
        View item = activity.getBinding().recyclerView.getLayoutManager().findViewByPosition(other);
        item.performClick();
        // Waits for the background reference to change, since the new filter's layers load after
        // the click returns.
        waitFor(() -> activity.getBinding().image.getBgBitmap() != first);
        assertEquals(other, (int) adapter.selectedPosition);
        assertTrue(item.isSelected());
        assertNotSame(first, activity.getBinding().image.getBgBitmap());
    }

    @Test
    public void theGuideShowsOnTheFirstStartOnly() throws Exception {
        EditActivity first = start("meta2_23");
        assertEquals(View.VISIBLE, first.getBinding().guideGroup.getVisibility());
        // Dismissing the guide hides it, and a second start of the activity keeps it hidden, so
        // the choice persists beyond the first activity.
        first.getBinding().guideButton.performClick();
        assertEquals(View.GONE, first.getBinding().guideGroup.getVisibility());
        EditActivity second = start("meta2_23");
        assertEquals(View.GONE, second.getBinding().guideGroup.getVisibility());
    }

    @Test
    public void saveWithoutTheLayersDoesNothing() {
        Intent intent = new Intent().putExtra("filter", "meta2_23").putExtra("image_uri", cutOut);
        // Uses create only, without setup, so the layers are never loaded. Idling the looper runs
        // any posted work, after which save must have started nothing and inserted nothing.
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).create().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(MediaFiles.inserted.isEmpty());
    }

    @Test
    public void aVipFilterGoesToTheOfferInsteadOfSaving() throws Exception {
        // meta1 needs VIP here, so saving hands its vipBitmap to SubscribeImageActivity through
        // the static pendingBitmap instead of writing a file.
        EditActivity activity = start("meta1");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscribeImageActivity.class.getName(), offer.getComponent().getClassName());
        // pendingBitmap must be the very same object as the view model's vipBitmap.
        assertSame(activity.getViewModel().filterData.vipBitmap, SubscribeImageActivity.pendingBitmap);
        assertEquals(900, SubscribeImageActivity.pendingBitmap.getWidth());
        assertTrue(MediaFiles.inserted.isEmpty());
    }

    @Test
    public void eachFilterHasItsOwnMask() throws Exception {
        Set<String> masks = new HashSet<>();
        for (FilterData filter : FilterData.all) {
            // Opening each mask asset throws if one is missing, and the set then catches two
            // filters that share a path.
            RuntimeEnvironment.getApplication().getAssets().open(filter.getMaskAssets()).close();
            masks.add(filter.getMaskAssets());
        }
        assertEquals(FilterData.all.size(), masks.size());
    }

    @Test
    public void layersKeepWhatTheyAreGiven() {
        Bitmap[] layers = new Bitmap[0];
        // MakeFilterData keeps the given message and array reference as they are; the no-argument
        // form gives an empty message.
        MakeFilterData data = new MakeFilterData(false, layers, "No face", false, null, 0);
        assertEquals("No face", data.errorMessage);
        assertSame(layers, data.bitmapArray);
        assertEquals("", new MakeFilterData().errorMessage);
    }
}
