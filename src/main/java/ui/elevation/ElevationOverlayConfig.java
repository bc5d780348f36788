/*
 * Reads the elevation overlay settings from the context's theme once, at construction: whether
 * overlays are enabled (false if the attribute is unset), the overlay and surface colors (0 if
 * unset), and the display density. All four fields are final, so a theme or display change needs a
 * new instance.
 */
package ui.elevation;

import android.content.Context;
import android.content.res.Resources;

import com.rensalor.android.meta.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayConfig {
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        elevationOverlayEnabled =
                MaterialAttributes.resolveBoolean(
                        context,
                        R.attr.elevationOverlayEnabled,
                        false);

        elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);

        Resources resources = context.getResources();
        // Density is the dp-to-pixel scale, for example 2.0 on a 320 dpi screen.
        density = resources.getDisplayMetrics().density;
    }
    public final int surfaceColor;
}
