package app.anime

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rensalor.android.meta.MainApplication
import com.rensalor.android.meta.R
import filter.FilterData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vip.FilterRules

/**
 * The edit screen's model: the layers of the chosen filter, their blend into the final picture,
 * and its save to the shared pictures.
 */
class AnimeFilterViewModel : ViewModel() {

    /** True while layers load or the picture is saved. */
    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    /** The layers of the filter last made. */
    @JvmField
    var filterData: MakeFilterData? = null

    /**
     * The filter's background and mask from the assets and the cut-out at imageUri, as
     * bitmapArray [bg, face, mask]; showVip when the filter needs VIP that the user lacks.
     */
    suspend fun makeFilter(filter: FilterData, imageUri: String): MakeFilterData {
        // setValue must run on the main thread, so this must be called from there. Only the
        // decoding moves to IO.
        loadingState.value = true
        val data = withContext(Dispatchers.IO) {
            val app = MainApplication.getInstance()
            val data = MakeFilterData()
            try {
                // use closes each asset stream even when decoding throws.
                val bg = app.assets.open(filter.bgAssets).use { BitmapFactory.decodeStream(it) }
                val mask = app.assets.open(filter.maskAssets).use { BitmapFactory.decodeStream(it) }
                // decodeFile takes a file path, so imageUri must be a file uri, not a content uri.
                val face = BitmapFactory.decodeFile(Uri.parse(imageUri).path)
                // The decoders return null for unreadable data instead of throwing, hence this
                // check.
                if (bg != null && mask != null && face != null) {
                    data.result = true
                    // Callers read the layers by index: [0] bg, [1] face, [2] mask.
                    data.bitmapArray = arrayOf(bg, face, mask)
                    data.showVip = FilterRules.INSTANCE.isVip(filter)
                } else {
                    data.setErrorMessage(app.getString(R.string.photo_unreadable))
                }
            } catch (e: Exception) {
                // Any exception, such as a missing asset, becomes the error message shown.
                data.setErrorMessage(e.toString())
            }
            data
        }
        // Stored even on failure, so filterData holds the latest attempt.
        filterData = data
        loadingState.value = false
        return data
    }

    /** Draws the background across width x height, the face through matrix, and the mask on top. */
    fun blendLayers(width: Int, height: Int, bg: Bitmap, face: Bitmap, matrix: Matrix, mask: Bitmap): Bitmap {
        // The layers go in the same order and bounds as EditView draws them, so the saved picture
        // matches the screen.
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val bounds = Rect(0, 0, width, height)
        canvas.drawBitmap(bg, null, bounds, null)
        canvas.drawBitmap(face, matrix, null)
        canvas.drawBitmap(mask, null, bounds, null)
        return result
    }

    /** Saves the picture as a JPEG in the shared pictures; its uri, or null when the store refused it. */
    suspend fun saveImage(bitmap: Bitmap): Uri? {
        // SaveImageCoroutine runs as the withContext block on the IO dispatcher.
        @Suppress("UNCHECKED_CAST")
        val save = SaveImageCoroutine(bitmap, null) as suspend CoroutineScope.() -> Uri?
        return withContext(Dispatchers.IO, save)
    }
}
