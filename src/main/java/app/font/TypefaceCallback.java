/*
 * Delivers a font-load outcome to a text view's font state, using the typeface given at
 * construction as the fallback when loading fails.
 */
package app.font;

import android.graphics.Typeface;

import text.TextViewFontState;
import text.TextViewHolder;

public final class TypefaceCallback extends FontCallback.Typed
{
	public final Typeface typeface;
	public final TypefaceHost target;
	public boolean cancelled;

	public interface TypefaceHost { }


	public TypefaceCallback(final TypefaceHost target, final Typeface typeface)
	{
		super();
		this.typeface = typeface;
		this.target = target;
	}


	@Override
	public void onFontRetrieved(final Typeface typeface, final boolean fromMemoryCache)
	{
		applyTypeface(typeface);
	}


	@Override
	public void onFontLoadFailed(final int reason)
	{
		applyTypeface(typeface);
	}


	public final void applyTypeface(final Typeface typeface)
	{
		if (!cancelled)
		{
			final TextViewFontState fontState = ((TextViewHolder) target).state;

			// Whatever request is pending on the state, possibly this one, is marked cancelled, so
			// any later delivery to it is ignored.
			final TypefaceCallback pendingCallback = fontState.pendingCallback;
			if (pendingCallback != null)
			{ // mark the pending font request as cancelled
				pendingCallback.cancelled = true;
			}

			final boolean changed;
			// Text is invalidated only when the typeface actually changes; delivering the same
			// instance twice does nothing.
			if (fontState.typeface != typeface)
			{
				fontState.typeface = typeface;
				changed = true;
			}
			else
				changed = false;

			if (changed)
				fontState.invalidateText();
		}
	}
}
