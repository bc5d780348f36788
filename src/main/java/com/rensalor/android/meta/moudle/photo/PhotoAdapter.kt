/*
 * Shows each photo uri as a cell of the grid and, on a tap, opens segmentation for that photo,
 * passing on the filter name given at construction.
 */
package com.rensalor.android.meta.moudle.photo

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.rensalor.android.meta.MainApplication
import com.rensalor.android.meta.moudle.segmentation.SegmentationActivity

/**
 * The device's photos in three square columns; a tap opens the segmentation of that photo for the
 * chosen filter.
 */
class PhotoAdapter(
    val photos: List<Uri>,
    val activity: Activity,
    val filter: String
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    class PhotoViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount() = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // The cell height is a third of the screen width, so 1080 px gives 360, to match a cell of
        // a three-column grid.
        val size = parent.resources.displayMetrics.widthPixels / 3
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return PhotoViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val uri = photos[position]
        holder.imageView.load(uri, MainApplication.getInstance().appComponent)
        // The listener is set again on each bind, so a recycled view opens the photo now at its
        // position.
        holder.imageView.setOnClickListener {
            SegmentationActivity.start2(activity, filter, uri.toString())
        }
    }
}
