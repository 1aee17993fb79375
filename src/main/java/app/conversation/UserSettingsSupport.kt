package app.conversation

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.ui.BaseFragment
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIBaseChatMinimalistActivity
import util.JsonUtils

/*
 * What UserSettingsFragment calls by these names: an alert-dialog builder, the loading dialog,
 * a callback that closes it, and the chat page's argument keys.
 */

/** A plain alert dialog builder (the report notice). */
fun newBuilder2(context: Context): AlertDialog.Builder = AlertDialog.Builder(context)

/** Shows the fragment's loading dialog with [text]. */
fun BaseFragment.showLoadingDialog(text: String?) {
    showLoading(text)
}

/** Closes the fragment's loading dialog when the IM call ends; on success runs [onSuccess], on failure shows the error. */
class LoadingCallback(val fragment: BaseFragment, val onSuccess: () -> Unit) : V2TIMCallback {
    override fun onSuccess() {
        fragment.hideLoading()
        onSuccess.invoke()
    }

    override fun onError(code: Int, desc: String?) {
        fragment.hideLoading()
        JsonUtils.showToast("$code|$desc")
    }
}

/** Toast of the chat settings screens. */
object Toast {
    @JvmStatic
    fun showToast(text: CharSequence?) {
        JsonUtils.showToast(text)
    }
}

/** Argument keys of the chat page. */
object Constants {
    const val CHAT_INFO = "chatInfo"
    const val CHAT_ID = TUIBaseChatMinimalistActivity.CHAT_ID
    const val CHAT_TYPE = TUIBaseChatMinimalistActivity.CHAT_TYPE
}
