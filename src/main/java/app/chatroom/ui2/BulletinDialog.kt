/*
 * Shows a bottom sheet with a room's bulletin text followed by its time, styled smaller and in a
 * separate color. initView reads "content", "roomId" and "time" from the arguments and wires the
 * close and check-tip views to BulletinClickListener indexes 0 and 1. initData renders the text
 * and reads a per-user flag keyed by roomId. While that flag is true, it records the current text
 * for the room through saveDismissedState.
 */
package app.chatroom.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.base.ViewProvider as ViewBinding
import app.ui.BottomDialogFragment
import app.ui.binding.CounterItemBinding
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.LoginUserBean
import util.ApiEnvHolder
import util.DateUtil
import util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import app.chatroom.ui2.ToggleClickListener as BulletinClickListener
import app.liveroom.currentUser

class BulletinDialog : BottomDialogFragment<CounterItemBinding>() {
    @JvmField
    var roomId = 0
    @JvmField
    var content: String? = null
    /**
     * Held in seconds: initData multiplies by 1000 before formatting, so 1700000000 becomes
     * 1700000000000 ms.
     */
    var time: Long = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return CounterItemBinding.inflate(inflater)
    }

    final override fun initView() {
        val typefaceRegular = App.typefaceRegular
        binding.subtitleLabel.setTypeface(typefaceRegular)
        val bundle = getArguments()
        if (bundle != null) {
            content = bundle.getString("content")
            roomId = bundle.getInt("roomId")
            time = bundle.getLong("time")
        }
        binding.ivClose.setOnClickListener(BulletinClickListener(this, 0))
        binding.lyCheckTip.setOnClickListener(BulletinClickListener(this, 1))
    }

    final override fun initData() {
        // If content is null, toString() yields the literal text "null" in the label.
        SpanUtils.with(binding.titleLabel)
            .append(content.toString())
            // two line breaks between the content and the time
            .appendLine()
            .appendLine()
            .append(DateUtil.format(time.times(1000), "yyyy.MM.dd HH:mm"))
            .setForegroundColor(ResourceUtils.getColor(R.color.game_text_color2))
            .setFontSize(ResourceUtils.dp2px(12))
            .create()
        val user = LoginUserBean.currentUser()
        // The preference store name includes the user id, so each account keeps its own flags;
        // with no current user the name ends in "-null".
        val prefs = ApiEnvHolder.getInstance(
            "GroupBulletinBoardDialog-" + user?.id
        )
        // A room with no stored flag counts as checked, so the default path also saves the
        // dismissed state.
        val checked = prefs.preferences.getBoolean(roomId.toString(), true)
        binding.leftIcon.setSelected(checked)
        if (checked) {
            // A null content returns here and skips the save.
            val concat = content ?: return
            saveDismissedState(roomId, concat, true)
        }
    }

    companion object {
        @JvmStatic
        fun saveDismissedState(roomId: Int, content: String, dismissed: Boolean) {
            ResourceUtils.putBoolean("${roomId}_$content", dismissed)
        }
    }
}
