package app.font;

import android.graphics.Typeface;

import f6.g_2;

import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class FontCallback implements g_2
{
	/**
	 * variant is not used.
	 */
	public FontCallback(final int variant)
	{
	}


	/**
	 * Called if the font could not be loaded.
	 */
	public abstract void onFontLoadFailed(final int reason);


	/**
	 * Called when the font has been retrieved.
	 */
	public abstract void onFontRetrieved(final Typeface typeface, final boolean fromMemoryCache);


	public abstract void addSuppressed(final Throwable cause, final Throwable exception);


	public abstract List<Certificate> verifyChain(final List<Certificate> chain, final String hostname) throws SSLPeerUnverifiedException;


	/**
	 * Writes alternating runs of values starting at position and returns the total length written.
	 */
	public static int fillRuns(final boolean[] output, int position, final int[] runs, boolean value)
	{
		// output must have room for position plus the sum of runs. Example: runs {2,1,3} from 0
		// with value true set 0-1 true, 2 false, 3-5 true, and return 6.
		int added = 0;
		for (final int run : runs)
		{
			for (final int end = position + run; position < end; ++position)
				output[position] = value;

			added += run;
			value = !value;
		}

		return added;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public h6.b_2 c(final String contents, final f6.a_2 format, int width, int height, final Map<f6.c_2, ?> hints)
	{
		// Empty contents and negative sizes are rejected. A MARGIN hint replaces getMargin() and
		// must parse as an int.
		if (contents.isEmpty())
			throw new IllegalArgumentException("Found empty contents");

		if (width < 0 || height < 0)
			throw new IllegalArgumentException("Negative size is not allowed. " + "Input: " + width + 'x' + height);

		int margin = getMargin();
		if (hints != null && hints.containsKey(f6.c_2.MARGIN))
			margin = Integer.parseInt((hints.get(f6.c_2.MARGIN).toString()));

		final boolean[] overrides = encodeContents(contents);

		// Width grows to fit the entries plus margin, and each entry spans an integer number of
		// columns. Example: 50 entries, margin 10, width 200 give multiple 3.
		final int outputWidth = Math.max(width, overrides.length + margin);
		int outputHeight = Math.max(1, height);

		final int multiple = outputWidth / (overrides.length + margin);
		int startX = m2.g_2.a(overrides.length, multiple, outputWidth, 2);
		int startY = 0;

		final h6.b_2 output = new h6.b_2(outputWidth, outputHeight);
		for (int i = 0, length = overrides.length; i < length; i++)
		{
			if (overrides[i])
				output.g(startX, startY, multiple, outputHeight);

			// Advances for unset entries too, so every entry keeps its slot on the grid.
			startX += multiple;
		}

		return output;
	}


	public int getMargin()
	{
		return 10;
	}


	public abstract boolean[] encodeContents(final String contents);
}
