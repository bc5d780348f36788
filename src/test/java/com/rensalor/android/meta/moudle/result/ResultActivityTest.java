/*
 * Drives ResultActivity through Robolectric with a real picture saved to the app cache, then
 * checks what the activity shows and what it starts. One test checks the shown image size, the
 * share chooser and the home button. Another repeats four visits and checks a save counter in
 * preferences and when the review host component gets enabled. A third expects a crash when no
 * picture URL is passed. The visit helper builds, sets up and idles each activity before any
 * assertion reads it.
 */
package com.rensalor.android.meta.moudle.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.rensalor.android.meta.MainActivity;
import com.rensalor.android.meta.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * Component the test expects the activity to enable when it asks for a review; the third-visit
     * test resets and reads its enabled state.
     */
    private static final ComponentName REVIEW_HOST = new ComponentName("com.rensalor.android.meta",
            "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");

    private static String savedPicture() throws Exception {
        // The sides are 90 and 120, so the size checks catch a wrong or rotated decode.
        Bitmap picture = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // This file URI string is passed as image_url, and the share test expects the very same
        // string back as the stream extra.
        return Uri.fromFile(file).toString();
    }

    private static ResultActivity visit(String url) {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("image_url", url)).setup().get();
        // Runs the tasks the activity posted to the main thread during setup, so image and
        // preference work is done before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsThePictureAndItsButtonsShareAndGoHome() throws Exception {
        String url = savedPicture();
        ResultActivity activity = visit(url);
        Bitmap shown = ((BitmapDrawable) activity.getBinding().image.getDrawable()).getBitmap();
        assertEquals(90, shown.getWidth());
        assertEquals(120, shown.getHeight());

        activity.getBinding().shareButton.performClick();
        // The started activity is a chooser; the real ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(url, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Home starts MainActivity and finishes this screen.
        activity.getBinding().homeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForAReviewOnTheThirdVisitOnly() throws Exception {
        String url = savedPicture();
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        for (int visit = 1; visit <= 4; visit++) {
            // Reset to DEFAULT before each visit, so the check after it sees only what that visit
            // changed; visit 4 must leave it at DEFAULT again.
            packages.setComponentEnabledSetting(REVIEW_HOST, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, 0);
            visit(url);
            // The count starts from zero in a fresh test application and rises by one per visit:
            // 1, 2, 3, 4.
            assertEquals(visit, MainApplication.getInstance().getSharedPreferences("meta", 0).getInt("save_count", 0));
            int expected = visit == 3 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
            assertEquals(expected, packages.getComponentEnabledSetting(REVIEW_HOST));
        }
    }

    @Test
    public void aMissingPictureFails() {
        // With a null image_url the setup throws NullPointerException, which the test expects.
        assertThrows(NullPointerException.class, () -> visit(null));
    }
}
