package util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensalor.android.meta.R;

/**
 * Spacing between list items. Type 0 is the home grid of two columns with three equal gaps of
 * main_reycler_view_decoration; type 1 the edit screen's horizontal filter strip, with the same
 * gap before the first item and after each; a padding given in pixels spaces a strip evenly.
 */
public final class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    public final int type;
    public final int padding;

    /** The int and Object are the type and the marker of the compiled default-argument form. */
    public PaddingItemDecoration(int type, Object marker) {
        this.type = type;
        // -1 means no padding was given, so the dimension is read at each layout instead.
        this.padding = -1;
    }

    public PaddingItemDecoration(int padding) {
        // Any type other than 0 and 1 gets even spacing.
        this.type = 2;
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = padding >= 0 ? padding : view.getResources().getDimensionPixelSize(R.dimen.main_reycler_view_decoration);
        // A view being removed can report NO_POSITION (-1). For type 0 that falls in the
        // right-column branch.
        int position = parent.getChildAdapterPosition(view);
        if (type == 0) {
            boolean left = position % 2 == 0;
            // With a gap of 16, the left column gets 16 and 8 and the right column 8 and 16. The
            // middle then adds up to 16, matching the outer edges. Each row gets a top gap and no
            // bottom gap.
            outRect.set(left ? gap : gap / 2, gap, left ? gap / 2 : gap, 0);
        } else if (type == 1) {
            // The gap comes before the first item only and after every item.
            outRect.set(position == 0 ? gap : 0, 0, gap, 0);
        } else {
            // Two neighbours add up to one gap. An odd gap loses a pixel, so 5 gives 2 + 2 = 4.
            outRect.set(gap / 2, 0, gap / 2, 0);
        }
    }
}
