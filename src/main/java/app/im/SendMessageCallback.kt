package app.im

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import util.Logger2

/**
 * Send callback of an IM message, picked by [kind]. Kind 25 (GroupCreateCallback, the
 * group_create message of a new group [id]): once sent, [callback] gets the message; a failure
 * is logged.
 */
class SendMessageCallback(val kind: Int, val callback: ((Any?) -> Any?)?, val id: String?) : V2TIMSendCallback<V2TIMMessage> {
    override fun onProgress(progress: Int) {}

    override fun onSuccess(t: V2TIMMessage?) {
        callback?.invoke(t)
    }

    override fun onError(code: Int, desc: String?) {
        Logger2.logWarn("sendMessage $id onError:$code|$desc")
    }
}
