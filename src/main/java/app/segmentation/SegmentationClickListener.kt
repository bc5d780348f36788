package app.segmentation

import android.app.Activity
import android.view.View

/**
 * The button shown when a photo could not be cut: back to the photo list to choose another.
 */
class SegmentationClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Finishing goes back to the screen below, the photo list.
        activity.finish()
    }
}
