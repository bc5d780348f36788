/*
 * Runs SegmentationActivity on a generated PNG photo and checks the cut-out it writes and the
 * preview it lays out. The start helper passes a filter name and the photo URI, then waits until
 * the empty group is no longer visible. One test checks the preview's size and overlay, the
 * transparency of the saved cut-out, and that save hands the filter and result path to
 * EditActivity. The other feeds a missing file and expects the error title and no result.
 */
package com.rensalor.android.meta.moudle.segmentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.MainLooper.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.rensalor.android.meta.R;
import com.rensalor.android.meta.moudle.edit.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SegmentationActivityTest {

    /** A white photo, 60 x 80, with a red figure over its middle. */
    static Uri figurePhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // The red block covers x 20 to 39 and y 20 to 59, so (30, 40) lies inside it and (2, 2) is
        // white background.
        for (int y = 20; y < 60; y++) for (int x = 20; x < 40; x++) photo.setPixel(x, y, Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "figure.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the figure stays exactly Color.RED for the pixel check on the
            // cut-out.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static SegmentationActivity start(String uri) throws InterruptedException {
        Intent intent = new Intent().putExtra("filter", "meta3").putExtra("image_uri", uri);
        SegmentationActivity activity = Robolectric.buildActivity(SegmentationActivity.class, intent).setup().get();
        // Blocks until the activity leaves its empty state, either with a result (mask group
        // shown) or with an error (content group shown).
        waitFor(() -> activity.binding.emptyGroup.getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void cutsTheFigureOutAndSaveOpensTheEditor() throws Exception {
        SegmentationActivity activity = start(figurePhoto().toString());
        assertEquals(View.VISIBLE, activity.binding.maskGroup.getVisibility());
        Bitmap shown = ((BitmapDrawable) activity.binding.previewImage.getDrawable()).getBitmap();
        assertEquals(60, shown.getWidth());

        // The preview keeps the photo's 3:4 shape inside the box and matches its overlay.
        View preview = activity.binding.previewImage;
        int width = preview.getLayoutParams().width;
        int height = preview.getLayoutParams().height;
        // 80 / 60 is about 1.333; the 0.02 slack allows for the layout sizes being whole pixels.
        assertEquals(80f / 60f, height / (float) width, 0.02f);
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.edit_image_left_right_margin);
        // The preview must fit the screen width less the left and right margins.
        assertTrue(width <= activity.getResources().getDisplayMetrics().widthPixels - 2 * margin);
        assertEquals(width, activity.binding.previewOverlay.getLayoutParams().width);
        assertEquals(height, activity.binding.previewOverlay.getLayoutParams().height);

        Bitmap cutOut = BitmapFactory.decodeFile(activity.getResultPath());
        // Background pixels become fully transparent (alpha 0), while the figure stays opaque and
        // red.
        assertEquals(0, Color.alpha(cutOut.getPixel(2, 2)));
        assertEquals(255, Color.alpha(cutOut.getPixel(30, 40)));
        assertEquals(Color.RED, cutOut.getPixel(30, 40));

        assertTrue(activity.binding.saveButton.isEnabled());
        activity.binding.saveButton.performClick();
        // Save starts EditActivity with the same filter and with the cut-out file path as
        // image_uri.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("meta3", started.getStringExtra("filter"));
        assertEquals(activity.getResultPath(), started.getStringExtra("image_uri"));
    }

    @Test
    public void anUnreadablePhotoShowsTheErrorAndNoPreview() throws Exception {
        // A file URI that points nowhere, so reading the photo fails.
        SegmentationActivity activity = start("file:///no/such/photo.png");
        assertEquals(activity.getString(R.string.photo_unreadable), activity.binding.title.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.contentGroup.getVisibility());
        assertEquals(View.GONE, activity.binding.maskGroup.getVisibility());
        // No cut-out is written when the photo can't be read, so the result path stays null.
        assertNull(activity.getResultPath());
    }
}
