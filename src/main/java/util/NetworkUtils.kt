package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.blankj.utilcode.util.Utils

/** The device's network state. */
object NetworkUtils {
    /** The active network, or null when none is connected. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getActiveNetworkInfo(): NetworkInfo? {
        val manager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo
    }
}
