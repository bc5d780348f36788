package observer

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import com.rensalor.android.meta.moudle.segmentation.SegmentationActivity

/**
 * Lets the segmentation screen's save button on once a cut-out exists.
 */
class ResultObserver(private val activity: SegmentationActivity) : Observer<Bitmap> {
    override fun onChanged(value: Bitmap) {
        // This only ever enables the button. A later bitmap keeps it on, and nothing here turns it
        // off.
        activity.binding.saveButton.isEnabled = true
    }
}
