/*
 * Checks that RequestOptions is compared and hashed by value, including its colour space and
 * headers.
 */
package image.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import coil.request.CachePolicy;
import coil.request.Parameters;
import coil.size.Scale;

import okhttp3.Headers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestOptionsTest {
    /**
     * Builds options that differ only in colour space and headers; every other argument is fixed.
     */
    private static RequestOptions options(ColorSpace space, Headers headers) {
        return new RequestOptions(RuntimeEnvironment.getApplication(), Bitmap.Config.ARGB_8888, space, Scale.FIT,
                false, true, true, headers, Parameters.EMPTY, CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.DISABLED);
    }

    @Test
    public void equalByValueWithTheColourSpaceFromApi26() {
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        RequestOptions a = options(srgb, Headers.of("Accept", "image/*"));
        assertEquals(a, options(srgb, Headers.of("Accept", "image/*")));
        // Equal options must also hash alike, as the equals and hashCode contract requires.
        assertEquals(a.hashCode(), options(srgb, Headers.of("Accept", "image/*")).hashCode());
        assertNotEquals(a, options(srgb, Headers.of("Accept", "image/png")));
        // A different named colour space on its own makes the options unequal.
        assertNotEquals(a, options(ColorSpace.get(ColorSpace.Named.DISPLAY_P3), Headers.of("Accept", "image/*")));
    }
}
