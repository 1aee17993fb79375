/*
 * After half a second, inserts an @-mention of the user at the input's cursor as a styled span
 * plus a space, then moves the cursor past both; a user without a nickname adds nothing.
 */
package app.room

import android.text.SpannableString
import com.prilevio.common.net.bean.UserBean
import com.tencent.qcloud.tuikit.tuiconversation.R_2
import kotlinx.coroutines.delay
import span.MentionSpan
import util.ResourceUtils
import app.room.RoomFragment as RoomChatFragment

class InsertMentionJob(private val room: RoomChatFragment, private val user: UserBean) {
    suspend fun run() {
        delay(500)
        val input = (room.binding as HomeBinding).etInput
        val name = user.nickname
        if (name != null && name.isNotEmpty()) {
            val spannable = SpannableString("@" + name + "\u2005")
            val color = ResourceUtils.getColor(R_2.color.green50)
            val span = MentionSpan(color, -1, ResourceUtils.dp2px(12), ResourceUtils.dp2px(3))

            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join
            // the mention span.
            spannable.setSpan(span, 0, spannable.length, 33)

            val cursor = input.selectionStart
            val editable = input.text
            editable?.insert(cursor, spannable)
            // With the cursor at 4 and nickname "Ann", the span "@Ann" plus a four-per-em space is
            // 5 long, the space lands at 9 and the cursor ends at 10.
            editable?.insert(spannable.length + cursor, " ")

            input.setSelection((spannable.length + cursor) + 1)
        }
    }
}
