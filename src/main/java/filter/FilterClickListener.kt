package filter

import android.content.Intent
import android.view.View
import com.rensalor.android.meta.moudle.edit.EditActivity
import com.rensalor.android.meta.moudle.segmentation.SegmentationActivity

/**
 * The segmentation screen's save: opens the editor with the filter and the cut-out's file.
 */
class FilterClickListener(private val activity: SegmentationActivity, private val filter: String?) : View.OnClickListener {
    override fun onClick(view: View) {
        // Without a result path the click does nothing, so the editor never opens without an
        // image.
        val resultPath = activity.resultPath ?: return
        val intent = Intent(activity, EditActivity::class.java)
        // The filter may be null and is passed on as it is.
        intent.putExtra("filter", filter)
        intent.putExtra("image_uri", resultPath)
        activity.startActivity(intent)
    }
}
