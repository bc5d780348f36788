/*
 * Bridges a font load to a paint. When the font arrives, it restyles the held TextPaint through
 * the TextAppearance and then forwards the result unchanged to the wrapped callback; a failure is
 * only forwarded, so the paint keeps its earlier styling.
 */
package app.font;

import android.graphics.Typeface;
import android.text.TextPaint;

public class PaintFontCallback extends FontCallback.Typed
{
	public final TextAppearance textAppearance;
	public final FontCallback callback;
	public final TextPaint paint;


	public PaintFontCallback(final TextAppearance textAppearance, final TextPaint paint, final FontCallback callback)
	{
		super();
		this.textAppearance = textAppearance;
		this.paint = paint;
		this.callback = callback;
	}


	@Override
	public void onFontLoadFailed(final int errorCode)
	{
		callback.onFontLoadFailed(errorCode);
	}


	@Override
	public void onFontRetrieved(final Typeface typeface, final boolean fromMemoryCache)
	{
		textAppearance.applyStyleToPaint(paint, typeface);

		callback.onFontRetrieved(typeface, fromMemoryCache);
	}
}
