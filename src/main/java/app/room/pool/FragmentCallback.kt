package app.room.pool

import app.conversation.FriendInfoFragment
import com.tencent.imsdk.v2.V2TIMValueCallback
import util.Logger2

/**
 * A callback bound to a screen, picked by [kind]: 20 (SettingsClick, a log file upload) gets the
 * upload's answer (the file's address, or null when it failed), logs it and closes the loading dialog; 22 (FriendActionHandler, the chat with a user taken off the
 * blacklist was shown again) redraws FriendInfoFragment's buttons.
 */
class FragmentCallback(val target: Any, val kind: Int) : (Any?) -> Unit, V2TIMValueCallback<Any?> {
    override fun invoke(p1: Any?) {
        Logger2.logInfo("upload result:$p1")
        (target as app.ui.BaseFragment).hideLoading()
    }

    override fun onSuccess(t: Any?) {
        (target as FriendInfoFragment).updateTypeUi()
    }

    override fun onError(code: Int, desc: String?) {
        Logger2.logWarn("markConversation onError:$code|$desc")
    }
}
