/*
 * One-shot layout listener that waits for the next global layout of the edit screen's recycler
 * view. It then finds the item view at the stored position, gives it the stored FilterData and
 * position as tags, and performs a click on it. It removes itself first, so later layouts do not
 * repeat the click. If the position has no view after layout, nothing happens.
 */
package app.anime;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.rensalor.android.meta.R;
import com.rensalor.android.meta.moudle.edit.EditActivity;

import filter.FilterData;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditActivity activity;
    public final int position;
    public final FilterData item;

    public ScrollToPositionListener(EditActivity editActivity, int i, FilterData filterData) {
        this.activity = editActivity;
        this.position = i;
        this.item = filterData;
    }

    @Override
    public void onGlobalLayout() {
        if (this.activity.getBinding().recyclerView.getViewTreeObserver() != null) {
            this.activity.getBinding().recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        RecyclerView.LayoutManager layoutManager = this.activity.getBinding().recyclerView.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        // findViewByPosition returns null for a position that is not currently laid out, such as
        // one scrolled off screen.
        View findViewByPosition = layoutManager.findViewByPosition(this.position);
        if (findViewByPosition != null) {
            // These are the same two tags FilterAdapter sets when it binds a cell, so the clicked
            // view carries what a bind would have given it.
            findViewByPosition.setTag(this.item);
            findViewByPosition.setTag(R.id.position, Integer.valueOf(this.position));
            findViewByPosition.performClick();
        }
    }
}
