/*
 * Turns a photo uri into a transparent cut-out of its subject in two steps, both on the IO
 * dispatcher. segmentPhoto decodes the photo and asks the segmenter for a per-pixel mask. getPhoto
 * takes that MaskResult, writes the mask into the pixels' alpha, saves a PNG in the cache and
 * posts the bitmap.
 */
package app.segmentation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rensalor.android.meta.MainApplication
import com.rensalor.android.meta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import segmentation.SubjectSegmenter
import java.io.File
import java.io.FileOutputStream

/**
 * Cuts the subject out of a photo: segmentPhoto finds its mask, getPhoto applies the mask and
 * writes the cut-out as a PNG.
 */
class SegmentationViewModel : ViewModel() {

    /** The latest cut-out, once getPhoto has made it. */
    val segmentedImage = MutableLiveData<Bitmap>()

    class MaskResult(val photo: Bitmap, val mask: IntArray)

    class SegmentResult(val result: Boolean, val filterResult: MaskResult?, val errorMessage: String?)

    class PhotoResult(val result: Boolean, val bitmap: Bitmap?, val resultPath: String?)

    suspend fun segmentPhoto(uri: String): SegmentResult = withContext(Dispatchers.IO) {
        val app = MainApplication.getInstance()
        val photo = try {
            app.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            // A failed open, a null stream or an undecodable image all end in the same
            // unreadable-photo result.
            null
        } ?: return@withContext SegmentResult(false, null, app.getString(R.string.photo_unreadable))
        // A null mask from the segmenter is reported with its own no-subject message.
        val mask = SubjectSegmenter.segment(photo)
            ?: return@withContext SegmentResult(false, null, app.getString(R.string.no_subject_found))
        SegmentResult(true, MaskResult(photo, mask), null)
    }

    suspend fun getPhoto(maskResult: MaskResult): PhotoResult = withContext(Dispatchers.IO) {
        val photo = maskResult.photo
        val pixels = IntArray(photo.width * photo.height)
        photo.getPixels(pixels, 0, photo.width, 0, 0, photo.width, photo.height)
        for (i in pixels.indices) {
            // Keeps each pixel's RGB and puts mask[i] in the alpha byte, so the mask needs one
            // entry per pixel, row by row; a mask value of 0 turns 0xFF3366CC into 0x003366CC,
            // fully transparent.
            pixels[i] = (pixels[i] and 0xFFFFFF) or (maskResult.mask[i] shl 24)
        }
        val cutOut = Bitmap.createBitmap(pixels, photo.width, photo.height, Bitmap.Config.ARGB_8888)
        val file = File(MainApplication.getInstance().cacheDir, "segmentation_${System.currentTimeMillis()}.png")
        val written = FileOutputStream(file).use { cutOut.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (!written) return@withContext PhotoResult(false, null, null)
        // postValue is used because this runs off the main thread.
        segmentedImage.postValue(cutOut)
        PhotoResult(true, cutOut, file.absolutePath)
    }
}
