/*
 * Displays an image after segmenting it: start2 opens the screen with a filter name and image URI,
 * and onCreate wires the toolbar, an analytics event, the result observer and both button
 * listeners before starting segmentation. makeSegmentation segments the URI, then loads the
 * resulting photo, and either shows the bitmap in the mask group, sized by mapCalCulateSize, or
 * shows the error title and a toast.
 */
package com.rensalor.android.meta.moudle.segmentation

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.segmentation.SegmentationClickListener
import app.segmentation.SegmentationViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.rensalor.android.meta.R
import filter.FilterClickListener
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import observer.ResultObserver
import ui.binding.DetailBinding
import utils.ResUtils

/**
 * 图形图像识别-抠图
 */
class SegmentationActivity:AppCompatActivity() {
    companion object{
        const val REQUEST_CODE_NONE = 0

        @JvmStatic
        fun start2(activity: Activity, filter:String, imageUri:String?) {
            val starter = Intent(activity, SegmentationActivity::class.java)
            starter.putExtra("filter", filter)
            starter.putExtra("image_uri", imageUri)

            activity.startActivity(starter)
        }
    }

    lateinit var binding: DetailBinding
    private var imageUri: String? = null
    /**
     * Set only when both steps of makeSegmentation succeed; otherwise stays null.
     */
    var resultPath: String? = null
    val viewModel: SegmentationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //埋点
        Bundle().apply {
            putString("page", "Segmentation")
        }.let { bundle ->
            FirebaseAnalytics.getInstance(applicationContext).logEvent(
                    "page",
                    bundle)
        }
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        imageUri = intent.getStringExtra("image_uri")

        viewModel.segmentedImage.observe(this, ResultObserver(this))

        val stringExtra = intent.getStringExtra("filter")
        binding.saveButton.setOnClickListener(FilterClickListener(this, stringExtra))
        binding.actionButton.setOnClickListener(SegmentationClickListener(this))
        // A missing image_uri extra throws at this call.
        makeSegmentation(imageUri!!)

        (binding.divider.background as AnimationDrawable).start()
    }

    fun makeSegmentation(uri: String) {
        // Runs in the ViewModel's scope, which is cancelled when the ViewModel is cleared, not
        // when this activity instance is destroyed.
        viewModel.viewModelScope.launch {
            val segmentResult = viewModel.segmentPhoto(uri)

            if (segmentResult.result) {

                // Checked only between the two steps: a finishing activity skips loading the photo
                // and touches no view.
                if (isFinishing) return@launch

                val result = viewModel.getPhoto(segmentResult.filterResult!!)

                if (result.result) {

                    binding.emptyGroup.visibility = GONE
                    binding.maskGroup.visibility = VISIBLE

                    binding.previewImage.setImageBitmap(result.bitmap)

                    // The bitmap is required non-null on success; its pixel size sets the preview
                    // size.
                    mapCalCulateSize(result.bitmap!!.width, result.bitmap!!.height)

                    resultPath = result.resultPath

                } else {

                    // A failed photo load also shows segmentResult's message, not one from result.
                    binding.emptyGroup.visibility = GONE
                    binding.contentGroup.visibility = VISIBLE
                    binding.title.text = segmentResult.errorMessage

                    Toast.makeText(applicationContext, segmentResult.errorMessage!!, LENGTH_LONG)
                        .show()
                }
            } else {

                // Segmentation failed: the error message, required non-null, goes to both the
                // title and a long toast.
                binding.emptyGroup.visibility = GONE
                binding.contentGroup.visibility = VISIBLE
                binding.title.text = segmentResult.errorMessage

                Toast.makeText(applicationContext, segmentResult.errorMessage!!, LENGTH_LONG)
                    .show()
            }
        }
    }

    // Fits the preview into the space between the action bar and the bottom buttons, keeping the image's aspect ratio
    private fun mapCalCulateSize(width: Int, height: Int) {
        val context = binding.root.context
        val typedValue = TypedValue()
        val actionBarHeight = if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
            TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics) else 0
        // Screen height minus button, bottom margin, title and action bar heights; the action bar
        // counts as 0 if the theme does not resolve actionBarSize.
        val availableHeight = context.resources.displayMetrics.heightPixels -
                context.resources.getDimensionPixelSize(R.dimen.segmentation_button_height) -
                context.resources.getDimensionPixelSize(R.dimen.segmentation_bottom_margin) -
                context.resources.getDimensionPixelSize(R.dimen.title_height) - actionBarHeight
        val imageSize = listOf(width, height)
        val screenWidth = context.resources.displayMetrics.widthPixels
        val horizontalMargin = ResUtils.getDimensionPixelSize(R.dimen.edit_image_left_right_margin)
        val verticalMargin = ResUtils.getDimensionPixelSize(R.dimen.edit_image_top_bottom_margin)
        val maxWidth = screenWidth - horizontalMargin * 2
        val maxHeight = availableHeight - verticalMargin * 2
        // Height over width, so ratio <= 1 means a landscape or square image.
        val ratio = imageSize[1] / imageSize[0].toFloat()
        val viewSize: List<Int>
        // With maxWidth 1000 and maxHeight 1500, a 2000x1000 image has ratio 0.5 and fitHeight
        // 500, and gets 1000x500; had fitHeight exceeded maxHeight, width would become maxHeight /
        // ratio.
        if (ratio <= 1.0f) {
            val boxWidth = maxWidth.toFloat()
            val scaledHeight = ratio * boxWidth
            val fitHeight = boxWidth * scaledHeight / boxWidth
            val boxHeight = maxHeight.toFloat()
            viewSize = if (fitHeight > boxHeight) {
                listOf((boxHeight * boxWidth / scaledHeight).toInt(), maxHeight)
            } else {
                listOf(maxWidth, fitHeight.toInt())
            }
        } else {
            val boxWidth = maxWidth.toFloat()
            val scaledHeight = ratio * boxWidth
            // Portrait: fitWidth reduces to maxHeight / ratio, so a 1000x3000 image (ratio 3) in
            // the same box gets 500x1500; if that is too wide, height becomes ratio * maxWidth at
            // full width.
            val fitWidth = maxHeight * boxWidth / scaledHeight
            viewSize = if (fitWidth > boxWidth) {
                listOf(maxWidth, (scaledHeight * boxWidth / boxWidth).toInt())
            } else {
                listOf(fitWidth.toInt(), maxHeight)
            }
        }
        // Image and overlay always receive the same computed size.
        val previewParams = binding.previewImage.layoutParams
        previewParams.width = viewSize[0]
        previewParams.height = viewSize[1]
        binding.previewImage.layoutParams = previewParams
        val overlayParams = binding.previewOverlay.layoutParams
        overlayParams.width = viewSize[0]
        overlayParams.height = viewSize[1]
        binding.previewOverlay.layoutParams = overlayParams
    }
}
