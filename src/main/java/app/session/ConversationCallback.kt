package app.session

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import util.Logger2

/**
 * Fire-and-forget callback of a conversation call: kind 9 un-hides a conversation
 * (FriendRequestCallback), kind 10 clears an unread count (FriendInfoFragment). Nothing waits
 * on the answer; a failure is only logged.
 */
class ConversationCallback(val kind: Int) : V2TIMCallback, V2TIMValueCallback<Any?> {
    override fun onSuccess() {}

    override fun onSuccess(t: Any?) {}

    override fun onError(code: Int, desc: String?) {
        Logger2.logWarn("conversation call $kind onError:$code|$desc")
    }
}
