package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.share.ResultListener
import com.blankj.utilcode.util.PermissionUtils

/**
 * Asks for runtime permissions and reports to a [ResultListener]: onFinished(granted, true) once every
 * permission is held, onDenied(denied) otherwise. Permissions already held are not asked again.
 */
class PermissionRequest(private val context: Context) {
    private val permissions = ArrayList<String>()

    fun permission(permission: String): PermissionRequest {
        permissions.add(permission)
        return this
    }

    fun addPermission(permission: String): PermissionRequest = permission(permission)

    fun request(listener: ResultListener) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onFinished(ArrayList(), true)
            return
        }
        PermissionUtils.permission(*missing.toTypedArray())
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    listener.onFinished(ArrayList(), true)
                }

                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                    listener.onDenied(ArrayList())
                }
            })
            .request()
    }

    /** The same request, under the name some callers start it by. */
    fun setListener(listener: ResultListener) = request(listener)

    /** The same request, under the name KtvClickListener starts it by. */
    fun setCallback(listener: ResultListener) = request(listener)
}
