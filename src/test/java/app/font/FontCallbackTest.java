/*
 * Exercises font and text pieces under Robolectric. It tests FontCallback's run filling, and its
 * encode method, which lays a boolean pattern into a BitMatrix centred inside a margin. It checks
 * TextAppearance, read from Material text styles, and how it fakes bold or keeps letter spacing on
 * a paint. It checks TypefaceCallback, which updates a TextViewHolder's state and view and ignores
 * results once cancelled.
 */
package app.font;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import text.TextViewHolder;

@RunWith(RobolectricTestRunner.class)
public class FontCallbackTest {
    /** A writer whose entries are the given pattern, whatever the contents. */
    private static FontCallback writer(boolean... pattern) {
        // Only encodeContents matters here: it ignores the contents and returns the pattern
        // unchanged, so each test controls the entries, and the two font callbacks are left empty.
        return new FontCallback.Typed() {
            @Override public boolean[] encodeContents(String contents) { return pattern; }
            @Override public void onFontLoadFailed(int reason) { }
            @Override public void onFontRetrieved(Typeface typeface, boolean fromMemoryCache) { }
        };
    }

    /**
     * Reads only row 0, '#' for set and '.' for clear, which is enough because every row of these
     * matrices repeats the same pattern.
     */
    private static String row(BitMatrix matrix) {
        StringBuilder row = new StringBuilder();
        for (int x = 0; x < matrix.getWidth(); x++) row.append(matrix.get(x, 0) ? '#' : '.');
        return row.toString();
    }

    @Test
    public void fillRunsAlternatesTheValue() {
        boolean[] output = new boolean[6];
        // Runs of 2, 1 and 3 starting at true fill positions 0-1 true, 2 false and 3-5 true. The
        // return value is the next free index, 0 + 2 + 1 + 3 = 6.
        assertEquals(6, FontCallback.fillRuns(output, 0, new int[]{2, 1, 3}, true));
        assertArrayEquals(new boolean[]{true, true, false, true, true, true}, output);
    }

    @Test
    public void encodeCentresTheEntriesWithinTheMargin() {
        // With no hints and a requested width of 0, the 3 entries keep one column each and are
        // centred in 13 columns, with five clear columns on each side.
        assertEquals(".....#.#.....", row(writer(true, false, true).encode("x", BarcodeFormat.CODE_128, 0, 0)));
        BitMatrix wide = writer(true, false, true).encode("x", BarcodeFormat.CODE_128, 14, 2,
                Collections.singletonMap(EncodeHintType.MARGIN, "4"));
        // Asking for 14 columns with margin 4 doubles each entry to 2 columns and centres the 6 of
        // them, leaving (14 - 6) / 2 = 4 clear columns on each side. The requested height of 2 is
        // kept.
        assertEquals("....##..##....", row(wide));
        assertEquals(2, wide.getHeight());
        // Empty contents and a negative width are both rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> writer(true).encode("", BarcodeFormat.CODE_128, 1, 1));
        assertThrows(IllegalArgumentException.class, () -> writer(true).encode("x", BarcodeFormat.CODE_128, -1, 1));
    }

    @Test
    public void textAppearanceFakesTheStyleTheFaceLacks() {
        // The Material badge style is resolved through a context themed with AppTheme, which its
        // attributes need in order to load.
        ContextThemeWrapper appearanceContext = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.rensalor.android.meta.R.style.AppTheme);
        TextAppearance appearance = new TextAppearance(appearanceContext, R.style.Base_TextAppearance_MaterialComponents_Badge);
        assertEquals(Typeface.BOLD, appearance.textStyle);
        TextPaint paint = new TextPaint();
        // DEFAULT is not bold, so the bold that the style asks for is faked on the paint. No skew
        // is set, and the text size comes from the appearance.
        appearance.applyStyleToPaint(paint, Typeface.DEFAULT);
        assertTrue(paint.isFakeBoldText());
        assertEquals(0f, paint.getTextSkewX(), 0f);
        assertEquals(appearance.textSize, paint.getTextSize(), 0f);

        // A bold face already supplies the weight, so fake bold is cleared. An italic face still
        // lacks bold, so it is faked again, and skew stays 0 because the style asks only for bold.
        appearance.applyStyleToPaint(paint, Typeface.defaultFromStyle(Typeface.BOLD));
        assertFalse(paint.isFakeBoldText());
        appearance.applyStyleToPaint(paint, Typeface.defaultFromStyle(Typeface.ITALIC));
        assertTrue(paint.isFakeBoldText());
        assertEquals(0f, paint.getTextSkewX(), 0f);

        new TextAppearance(appearanceContext, R.style.TextAppearance_MaterialComponents_Button).applyStyleToPaint(paint, Typeface.DEFAULT);
        // The button appearance sets its own letter spacing, about 0.0893. The counter appearance
        // then leaves the 0.5 already on the paint as it is.
        assertEquals(0.0892857f, paint.getLetterSpacing(), 1e-6f);
        paint.setLetterSpacing(0.5f);
        new TextAppearance(appearanceContext, R.style.TextAppearance_Design_Counter).applyStyleToPaint(paint, Typeface.DEFAULT);
        assertEquals(0.5f, paint.getLetterSpacing(), 0f);
    }

    @Test
    public void typefaceCallbackFallsBackAndStopsOnceCancelled() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TextViewHolder holder = new TextViewHolder(view);
        TypefaceCallback callback = new TypefaceCallback(holder, Typeface.MONOSPACE);
        // A failed load applies the fallback typeface to both the holder state and the TextView.
        callback.onFontLoadFailed(-3);
        assertSame(Typeface.MONOSPACE, holder.state.typeface);
        assertSame(Typeface.MONOSPACE, view.getTypeface());

        // With another callback pending on the holder, a retrieved font cancels that pending
        // callback and then stores its own typeface.
        holder.state.pendingCallback = new TypefaceCallback(holder, Typeface.SERIF);
        callback.onFontRetrieved(Typeface.SANS_SERIF, false);
        assertTrue(holder.state.pendingCallback.cancelled);
        assertSame(Typeface.SANS_SERIF, holder.state.typeface);

        // Once this callback is cancelled, a later result, even one from the memory cache, is
        // ignored and the earlier typeface stays.
        callback.cancelled = true;
        callback.onFontRetrieved(Typeface.SERIF, true);
        assertSame(Typeface.SANS_SERIF, holder.state.typeface);
    }
}
