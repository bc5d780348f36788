/*
 * Lists the device's external images, most recently modified first, and passes a chosen image to
 * SegmentationActivity together with the "filter" string this screen was started with. onCreate
 * reads that filter and queries MediaStore on an IO thread. It attaches the adapter only after the
 * query returns, so the list is empty until then. A gallery menu item opens the system picker with
 * request code 11, and onActivityResult forwards the picked URI as a string extra.
 */
package com.rensalor.android.meta.moudle.photo

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import actions.NavigationClickListener
import app.bundle.BundleBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.rensalor.android.meta.R
import com.rensalor.android.meta.moudle.segmentation.SegmentationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.ListBinding

class PhotoActivity : AppCompatActivity() {

    private lateinit var binding: ListBinding

    // 创建ViewModel
    private val viewModel: PhotoViewModel by viewModels()

    companion object {
        const val DEFAULT_RESULT = 0
    }

    /**
     * Set in onCreate from the launching intent. It is read later by the adapter and when a picked
     * image is forwarded.
     */
    private lateinit var filter: String

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 11 is the request code that onOptionsItemSelected passes for the gallery picker;
            // results for other codes are ignored.
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    val uriStr = uri.toString()
                    val intent = Intent(this, SegmentationActivity::class.java)
                    intent.putExtra("filter", filter)
                    // The picked URI is sent as a string extra under "image_uri", not as the
                    // intent's data.
                    intent.putExtra("image_uri", uriStr)
                    startActivity(intent)
                }
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.photo, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.gallery) {
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 11)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseAnalytics.getInstance(this).logEvent("page", BundleBuilder.build("page", "Photo").bundle)
        setSupportActionBar(binding.toolbar)
        // 设置返回按钮点击事件
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 0))

        // The caller must supply the "filter" extra. Without it the non-null assertion throws and
        // the activity fails to start.
        filter = intent.getStringExtra("filter")!!

        // 启动协程加载相册数据
        lifecycleScope.launch {
            // The query runs on Dispatchers.IO, and the list comes back to the main thread, where
            // the RecyclerView is touched.
            val photoList = withContext(Dispatchers.IO) {
                val photoList = ArrayList<Uri>()
                // Only the _ID column is fetched, sorted by DATE_MODIFIED descending. A null
                // cursor leaves the list empty, and each ID is appended to the collection URI, so
                // ID 42 becomes that URI followed by /42.
                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media._ID),
                    null,
                    null,
                    "${MediaStore.Images.Media.DATE_MODIFIED} desc"
                )?.use { cursor ->
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(columnIndex)
                        val uri =
                            ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id
                            )
                        photoList.add(uri)
                    }
                }
                photoList
            }

            // Set inside lifecycleScope after the query finishes, so the work is cancelled if the
            // activity is destroyed first.
            binding.recyclerView.adapter = PhotoAdapter(photoList, this@PhotoActivity, filter)
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.addItemDecoration(PhotoItemDecoration())
        }
    }
}
