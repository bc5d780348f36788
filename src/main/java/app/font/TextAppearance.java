/*
 * Holds text styling read once from a TextAppearance style and applies it to a TextPaint, loading
 * a font resource when one is named. applyToPaint first styles the paint with a fallback typeface
 * built by ensureTypeface, then calls fetchFont, whose callback restyles the paint when the real
 * font arrives. fontResolved and typeface are shared across calls: after the first outcome,
 * success or failure, later fetches report the stored typeface at once as a memory-cache hit.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;

public class TextAppearance
{
	public float textSize;

	public final String fontFamilyName;
	public final int fontFamily;
	public final int fontId;
	public final int textStyle;
	public final boolean hasLetterSpacing;
	public final float letterSpacing;
	public final ColorStateList textColor;
	public final float shadowDy;
	public final float shadowDx;
	public final float shadowRadius;
	public final ColorStateList shadowColor;
	/** whether loading the font has finished */
	public boolean fontResolved = false;
	/** the resolved font */
	public Typeface typeface;


	public TextAppearance(final Context context, final int attrs)
	{
		super();

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextAppearance);

		textSize = a.getDimension(0, 0f);

		textColor = ResourceAttrs.resolveColorStateList(context, a, 3);

		ResourceAttrs.resolveColorStateList(context, a, 4);
		ResourceAttrs.resolveColorStateList(context, a, 5);

		textStyle = a.getInt(2, 0);
		fontFamily = a.getInt(1, 1);
		// A font given at index 12 takes precedence over index 10, and the same index yields both
		// the font resource id and the family-name string.
		final int fontResourceKey = a.hasValue(12) ? 12 : 10;
		fontId = a.getResourceId(fontResourceKey, 0);
		fontFamilyName = a.getString(fontResourceKey);
		a.getBoolean(14, false);

		shadowColor = ResourceAttrs.resolveColorStateList(context, a, 6);
		shadowDx = a.getFloat(7, 0f);
		shadowDy = a.getFloat(8, 0f);
		shadowRadius = a.getFloat(9, 0f);
		a.recycle();

		a = context.obtainStyledAttributes(attrs, R.styleable.MaterialTextAppearance);
		hasLetterSpacing = a.hasValue(0);
		letterSpacing = a.getFloat(0, 0f);
		a.recycle();
	}


	public final void ensureTypeface()
	{
		if (typeface == null && fontFamilyName != null)
			typeface = Typeface.create(fontFamilyName, textStyle);

		// Only when neither a family name nor an earlier resolved font produced a typeface does
		// the fontFamily code pick a built-in family, and textStyle is then applied on top of it.
		if (typeface == null)
		{
			// 1 = sans, 2 = serif, 3 = monospace
			switch (fontFamily)
			{
				case 1:
					typeface = Typeface.SANS_SERIF;
					break;

				case 2:
					typeface = Typeface.SERIF;
					break;

				case 3:
					typeface = Typeface.MONOSPACE;
					break;

				default:
					typeface = Typeface.DEFAULT;
					break;
			}

			typeface = Typeface.create(typeface, textStyle);
		}
	}


	public void fetchFont(final Context context, final FontCallback callback)
	{
		ensureTypeface();

		// With no font resource to load, the fallback from ensureTypeface is final and is reported
		// as a memory-cache hit.
		if (fontId == 0)
			fontResolved = true;

		if (fontResolved)
		{
			callback.onFontRetrieved(typeface, true);
			return;
		}

		try
		{
			ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback()
			{
				@Override
				public void onFontRetrievalFailed(final int errorCode)
				{
					fontResolved = true;
					callback.onFontLoadFailed(errorCode);
				}


				@Override
				public void onFontRetrieved(final Typeface typeface)
				{
					// The loaded font is re-created with textStyle and stored, so later fetches
					// return this styled version rather than the raw one.
					TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
					fontResolved = true;
					callback.onFontRetrieved(TextAppearance.this.typeface, false);
				}
			};

			// A restricted context skips loading entirely and reports failure reason -4 through
			// the callback's async failure path.
			if (context.isRestricted())
				fontCallback.callbackFailAsync(-4, null);
			else
				ResourcesCompat.getFont(context, fontId, new TypedValue(), 0, fontCallback);
		}
		catch (final Resources.NotFoundException e)
		{
			// Every failure path also sets fontResolved, so a failure is reported once and later
			// fetches return the fallback typeface as a success.
			fontResolved = true;

			callback.onFontLoadFailed(1);
		}
		catch (final Exception e)
		{
			Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);

			fontResolved = true;
			callback.onFontLoadFailed(-3);
		}
	}


	public void applyToPaint(final Context context, final TextPaint paint, final FontCallback callback)
	{
		ensureTypeface();

		applyStyleToPaint(paint, typeface);

		fetchFont(context, new PaintFontCallback(this, paint, callback));

		paint.setColor(textColor != null ? textColor.getColorForState(paint.drawableState, textColor.getDefaultColor()) : Color.BLACK);

		paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColor != null ? shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor()) : 0);
	}


	public void applyStyleToPaint(final TextPaint drawTextPaint, final Typeface typeface)
	{
		drawTextPaint.setTypeface(typeface);

		// Only styles the typeface lacks are faked: with textStyle bold-italic (3) and a bold
		// typeface (style 1), fake is 2, giving no fake bold and a -0.25 skew for italic.
		final int fake = textStyle & ~typeface.getStyle();

		drawTextPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
		drawTextPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
		drawTextPaint.setTextSize(textSize);

		if (hasLetterSpacing)
			drawTextPaint.setLetterSpacing(letterSpacing);
	}
}
