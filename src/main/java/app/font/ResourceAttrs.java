/*
 * Static helpers that read colors and drawables from styled attributes and test the user's font
 * scale.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public class ResourceAttrs
{
	public static ColorStateList resolveColorStateList(final Context context, final TypedArray a, final int index)
	{
		// A resource id is tried first so the value is loaded through the Context; if the index is
		// unset, the id is 0, or the lookup returns null, the TypedArray reads the value itself.
		if (a.hasValue(index))
		{
		final int themeAttributeId = a.getResourceId(index, 0);
		if (themeAttributeId != 0)
		{
			final ColorStateList value = context.getColorStateList(themeAttributeId);
			if (value != null)
				return value;
		}
		}

		return a.getColorStateList(index);
	}


	public static ColorStateList resolveTintColorStateList(final Context context, final TintTypedArray a, final int index)
	{
		// Same order as above, but the presence check and id come from the wrapped TypedArray
		// while the fallback reads through the TintTypedArray.
		if (a.getWrappedTypeArray().hasValue(index))
		{
		final int themeAttributeId = a.getWrappedTypeArray().getResourceId(index, 0);
		if (themeAttributeId != 0)
		{
			final ColorStateList value = context.getColorStateList(themeAttributeId);
			if (value != null)
				return value;
		}
		}

		return a.getColorStateList(index);
	}


	/**
	 * Reads a drawable from a TypedArray, resolving the resource id first if there is one.
	 */
	public static Drawable resolveDrawable(final Context context, final TypedArray a, final int index)
	{
		if (a.hasValue(index))
		{
		final int themeAttributeId = a.getResourceId(index, 0);
		if (themeAttributeId != 0)
		{
			final Drawable drawable = AppCompatResources.getDrawable(context, themeAttributeId);
			if (drawable != null)
				return drawable;
		}
		}

		return a.getDrawable(index);
	}



	/**
	 * Check the font size
	 */
	public static boolean isLargeFont(final Context context)
	{
		// Both bounds are inclusive: a fontScale of 1.3 counts as large, and 1.5 passes this check
		// but not the extra-large one below.
		return context.getResources().getConfiguration().fontScale >= 1.3f;
	}


	/**
	 * Check the font size
	 */
	public static boolean isExtraLargeFont(final Context context)
	{
		return context.getResources().getConfiguration().fontScale >= 2.0f;
	}
}
