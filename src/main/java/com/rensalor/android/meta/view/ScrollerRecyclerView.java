package com.rensalor.android.meta.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that a {@link Scroller} can drive: while the scroller runs, each frame scrolls
 * the list by the distance the scroller moved.
 */
public class ScrollerRecyclerView extends RecyclerView {
    public final Scroller scroller;
    private int lastX;
    private int lastY;

    public ScrollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new android.view.animation.LinearInterpolator());
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame scrolls only by the change since the last frame. When the scroller stops,
        // lastX and lastY go back to 0, so a new run should start at 0,0. Otherwise its first
        // frame jumps by the start position.
        if (scroller.computeScrollOffset()) {
            scrollBy(scroller.getCurrX() - lastX, scroller.getCurrY() - lastY);
            lastX = scroller.getCurrX();
            lastY = scroller.getCurrY();
            // Asks for another frame, so computeScroll runs again until the scroller finishes.
            postInvalidateOnAnimation();
        } else {
            lastX = 0;
            lastY = 0;
        }
    }
}
