/*
 * Lets the app be started from a plain main method. JUnitCore runs the one Robolectric test here,
 * which sets up MainActivity, draws the decor view into a bitmap saved as a PNG, and prints each
 * visible non-empty text in the view tree. Failures are printed with their stack traces, and the
 * exit code is 1 unless the run succeeded.
 */
package com.rensalor.android.meta;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric playing the device: MainApplication from the
 * manifest, then MainActivity. Writes the screen to target/screens/main.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        // Set before runClasses so the Robolectric runner sees it when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setupActivity; ARGB_8888 keeps full colour
        // for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/main.png");
        // Creates target/screens if it is absent. The result is not checked, because mkdirs also
        // returns false when the folder already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getPath());
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with everything under it, so only texts that
        // would show are printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Visits children in their child order, so texts print top of the tree first, in
            // layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
