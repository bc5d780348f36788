package utils

import com.rensalor.android.meta.MainApplication

/**
 * Resource values read through the application.
 */
object ResUtils {
    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = MainApplication.getInstance().resources.getDimensionPixelSize(id)
}
