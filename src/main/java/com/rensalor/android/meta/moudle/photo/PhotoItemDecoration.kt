package com.rensalor.android.meta.moudle.photo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A thin gap around each photo of the grid.
 */
class PhotoItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // One dp per side, cut to whole pixels. For example density 2.75 gives 2 px, so
        // neighbouring photos sit 4 px apart.
        val gap = (view.resources.displayMetrics.density).toInt()
        outRect.set(gap, gap, gap, gap)
    }
}
