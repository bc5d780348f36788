package text;

import android.widget.TextView;

import app.font.TypefaceCallback;

/**
 * A TextView's font state, as the target of a typeface callback.
 */
public final class TextViewHolder implements TypefaceCallback.TypefaceHost {
    public final TextViewFontState state;

    public TextViewHolder(TextView view) {
        // Each holder creates its own state, so two holders for one view keep separate typefaces.
        this.state = new TextViewFontState(view);
    }
}
