/*
 * Holds all the options for one image request as an immutable value with field-by-field equality,
 * so option sets built from equal inputs compare equal and print alike. equals checks identity,
 * then type, then each field in declaration order, and returns at the first difference. hashCode
 * folds the same fields with the usual multiplier of 31, and toString lists every field.
 */
package image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import java.util.Objects;

import coil.request.CachePolicy;
import coil.request.Parameters;
import coil.size.Scale;

import okhttp3.Headers;

public final class RequestOptions {
    public final Context context;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final Scale scale;
    public final boolean allowInexactSize;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    public final Headers headers;
    public final Parameters parameters;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;

    /**
     * Stores each argument as given, with no null checks or copies. Only colorSpace may be null
     * without breaking hashCode, which calls hashCode on every other field.
     */
    public RequestOptions(
        Context context,
        Bitmap.Config config,
        ColorSpace colorSpace,
        Scale scale,
        boolean allowInexactSize,
        boolean allowRgb565,
        boolean premultipliedAlpha,
        Headers headers,
        Parameters parameters,
        CachePolicy memoryCachePolicy,
        CachePolicy diskCachePolicy,
        CachePolicy networkCachePolicy
    ) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.scale = scale;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.headers = headers;
        this.parameters = parameters;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof RequestOptions)) return false;
        RequestOptions that = (RequestOptions) other;
        // Objects.equals accepts null on either side, unlike hashCode, which throws on a null
        // context.
        if (!Objects.equals(context, that.context)) return false;
        // Config, scale and the three cache policies are enum constants, so comparing references
        // is the same as comparing values.
        if (config != that.config) return false;
        // The color space only takes part in the comparison from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Objects.equals(colorSpace, that.colorSpace)) return false;
        if (scale != that.scale) return false;
        if (allowInexactSize != that.allowInexactSize) return false;
        if (allowRgb565 != that.allowRgb565) return false;
        if (premultipliedAlpha != that.premultipliedAlpha) return false;
        if (!Objects.equals(headers, that.headers)) return false;
        if (!Objects.equals(parameters, that.parameters)) return false;
        if (memoryCachePolicy != that.memoryCachePolicy) return false;
        if (diskCachePolicy != that.diskCachePolicy) return false;
        if (networkCachePolicy != that.networkCachePolicy) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the running value by 31 before adding each next field, so the order matters.
        // Two fields hashing to 1 and 2 give 31*1+2 = 33, while the reverse order gives 64.
        int result = context.hashCode();
        result = 31 * result + config.hashCode();
        result = 31 * result + (colorSpace == null ? 0 : colorSpace.hashCode());
        result = 31 * result + scale.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + Boolean.hashCode(allowInexactSize);
        result = 31 * result + Boolean.hashCode(allowRgb565);
        result = 31 * result + Boolean.hashCode(premultipliedAlpha);
        result = 31 * result + headers.hashCode();
        result = 31 * result + parameters.hashCode();
        result = 31 * result + memoryCachePolicy.hashCode();
        result = 31 * result + diskCachePolicy.hashCode();
        result = 31 * result + networkCachePolicy.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints under the label Options rather than the class name, as name=value pairs separated
        // by a comma and a space.
        return "Options(" +
            "context=" + context + ", " +
            "config=" + config + ", " +
            "colorSpace=" + colorSpace + ", " +
            "scale=" + scale + ", " +
            "allowInexactSize=" + allowInexactSize + ", " +
            "allowRgb565=" + allowRgb565 + ", " +
            "premultipliedAlpha=" + premultipliedAlpha + ", " +
            "headers=" + headers + ", " +
            "parameters=" + parameters + ", " +
            "memoryCachePolicy=" + memoryCachePolicy + ", " +
            "diskCachePolicy=" + diskCachePolicy + ", " +
            "networkCachePolicy=" + networkCachePolicy +
            ')';
    }
}
