package text;

import android.graphics.Typeface;
import android.widget.TextView;

import app.font.TypefaceCallback;

/**
 * The typeface a TextView should show, and the font request still pending for it.
 */
public final class TextViewFontState {
    public final TextView view;
    /**
     * The font request still outstanding for this view, or null when there is none.
     */
    public TypefaceCallback pendingCallback;
    public Typeface typeface;

    public TextViewFontState(TextView view) {
        this.view = view;
    }

    /** Shows the current typeface. */
    public void invalidateText() {
        // A null typeface makes the view use its default typeface.
        view.setTypeface(typeface);
    }
}
