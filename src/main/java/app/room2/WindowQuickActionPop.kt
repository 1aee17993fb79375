package app.room2

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import util.ResourceUtils

/**
 * The quick actions of a long-pressed chat message, attached to the message: copies its text.
 * [arguments] carry the message ("message") and its sender ("user_id").
 */
class WindowQuickActionPop(context: Context) : AttachPopupView(context) {
    var arguments: Bundle? = null

    /** Where the list shows: [TYPE_CHAT_ROOM] for the room chat. */
    var type = TYPE_CHAT_ROOM

    override fun onCreate() {
        super.onCreate()
        val message = arguments?.getSerializable("message") as? TUIMessageBean
        val copy = TextView(context)
        copy.text = context.getString(android.R.string.copy)
        copy.setOnClickListener {
            ResourceUtils.copyText(message?.onGetDisplayString() ?: "")
            dismiss()
        }
        addView(copy)
    }

    companion object {
        const val TYPE_CHAT_ROOM = 1
    }
}
