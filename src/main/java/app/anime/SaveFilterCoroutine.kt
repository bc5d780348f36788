package app.anime

import android.content.Intent
import android.graphics.Bitmap
import com.rensalor.android.meta.moudle.edit.EditActivity
import com.rensalor.android.meta.moudle.result.ResultActivity
import com.rensalor.android.meta.moudle.subscribe.SubscribeImageActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The save of the edit screen, as the coroutine body that EditActivity launches: a filter that
 * needs VIP hands the picture to the VIP offer instead; otherwise the picture is saved and shown
 * on the result screen. The completion argument is the compiled form's and is not used.
 */
class SaveFilterCoroutine(
    private val activity: EditActivity,
    private val blended: Ref.ObjectRef<Bitmap>,
    completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Runs save in the caller's coroutine. It returns COROUTINE_SUSPENDED while save is suspended,
     * otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { save() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun save() {
        val viewModel = activity.getViewModel()
        val data = viewModel.filterData
        // With no filterData, the picture is saved as for a filter without VIP.
        if (data != null && data.showVip) {
            data.vipBitmap = blended.element
            // The VIP screen gets the bitmap through this static field; the intent carries only
            // "from".
            SubscribeImageActivity.pendingBitmap = data.vipBitmap
            activity.startActivity(Intent(activity, SubscribeImageActivity::class.java).putExtra("from", "Edit_"))
            return
        }
        // loadingState is set here; setValue needs the main thread.
        viewModel.loadingState.value = true
        val uri = viewModel.saveImage(blended.element)
        viewModel.loadingState.value = false
        // A null uri, when the store refused the picture, leaves the user on the edit screen.
        if (uri != null) {
            activity.startActivity(Intent(activity, ResultActivity::class.java).putExtra("image_url", uri.toString()))
        }
    }
}
