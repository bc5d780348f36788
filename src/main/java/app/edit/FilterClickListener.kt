package app.edit

import android.view.View
import androidx.lifecycle.viewModelScope
import app.anime.FilterAdapter
import com.rensalor.android.meta.R
import filter.FilterData
import kotlinx.coroutines.launch

/**
 * A tap on a filter of the edit strip: the item (its tags hold the FilterData and R.id.position)
 * becomes the one selected, and the editor shows that filter's layers.
 */
class FilterClickListener(private val adapter: FilterAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        val filter = view.tag as FilterData
        // The previous item is cleared first, so only one item shows as selected.
        adapter.selectedView?.isSelected = false
        view.isSelected = true
        adapter.selectedView = view
        // The R.id.position tag must hold an Int, or this cast throws.
        adapter.selectedPosition = view.getTag(R.id.position) as Int
        val activity = adapter.activity
        val viewModel = activity.getViewModel()
        // The load is cancelled when the view model is cleared, and its results arrive on the main
        // thread.
        viewModel.viewModelScope.launch {
            val data = viewModel.makeFilter(filter, activity.imageUri)
            val layers = data.bitmapArray
            // On failure the editor keeps the layers it already showed.
            if (data.result && layers != null) activity.binding.image.setLayers(layers[0], layers[1], layers[2])
        }
    }
}
