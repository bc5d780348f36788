package app.font;

import android.graphics.Typeface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class FontCallback implements Writer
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
	 * The members that a font callback shares with the writer and helper types merged into this
	 * base: a failure gets the other as suppressed, a certificate chain is trusted as given, and
	 * a font callback encodes no barcode.
	 */
	public static abstract class Typed extends FontCallback
	{
		public Typed()
		{
			super(0);
		}


		@Override
		public void addSuppressed(final Throwable cause, final Throwable exception)
		{
			cause.addSuppressed(exception);
		}


		@Override
		public List<Certificate> verifyChain(final List<Certificate> chain, final String hostname)
		{
			return chain;
		}


		@Override
		public boolean[] encodeContents(final String contents)
		{
			throw new UnsupportedOperationException("A font callback encodes no barcode");
		}
	}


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
	public BitMatrix encode(final String contents, final BarcodeFormat format, int width, int height, final Map<EncodeHintType, ?> hints)
	{
		// Empty contents and negative sizes are rejected. A MARGIN hint replaces getMargin() and
		// must parse as an int.
		if (contents.isEmpty())
			throw new IllegalArgumentException("Found empty contents");

		if (width < 0 || height < 0)
			throw new IllegalArgumentException("Negative size is not allowed. " + "Input: " + width + 'x' + height);

		int margin = getMargin();
		if (hints != null && hints.containsKey(EncodeHintType.MARGIN))
			margin = Integer.parseInt((hints.get(EncodeHintType.MARGIN).toString()));

		final boolean[] overrides = encodeContents(contents);

		// Width grows to fit the entries plus margin, and each entry spans an integer number of
		// columns. Example: 50 entries, margin 10, width 200 give multiple 3.
		final int outputWidth = Math.max(width, overrides.length + margin);
		int outputHeight = Math.max(1, height);

		final int multiple = outputWidth / (overrides.length + margin);
		int startX = (outputWidth - overrides.length * multiple) / 2;
		int startY = 0;

		final BitMatrix output = new BitMatrix(outputWidth, outputHeight);
		for (int i = 0, length = overrides.length; i < length; i++)
		{
			if (overrides[i])
				output.setRegion(startX, startY, multiple, outputHeight);

			// Advances for unset entries too, so every entry keeps its slot on the grid.
			startX += multiple;
		}

		return output;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public BitMatrix encode(final String contents, final BarcodeFormat format, int width, int height)
	{
		return encode(contents, format, width, height, null);
	}


	public int getMargin()
	{
		return 10;
	}


	public abstract boolean[] encodeContents(final String contents);
}
