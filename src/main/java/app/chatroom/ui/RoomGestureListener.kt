/*
 * Handles GestureDetector callbacks for one of two targets, chosen for good by the constructor.
 * Each callback casts target back to that type. For a chat message the listener claims the down
 * event. A confirmed single tap opens the user card of the adapter's currentMessage sender, and a
 * double tap mentions that sender in the main room. For a wheel a fling starts a repeating scroll
 * task, and every other case falls back to the default behavior.
 */
package app.chatroom.ui

import android.view.GestureDetector
import android.view.MotionEvent
import app.room2.RoomChatFragment
import app.wheel.WheelScrollTask
import com.contrarywind.view.WheelView
import com.prilevio.common.net.bean.UserBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import java.util.concurrent.TimeUnit
import app.room2.RoomChatFragment as RoomMessageFragment

// mode 0 handles taps on a chat message, mode 1 drives the fling of a WheelView
class RoomGestureListener : GestureDetector.SimpleOnGestureListener {
    val mode: Int
    val target: Any

    constructor(adapter: ChatMessageAdapter) {
        mode = 0
        target = adapter
    }

    constructor(wheelView: WheelView) {
        mode = 1
        target = wheelView
    }

    /**
     * Returning true reports the down as consumed so the rest of the gesture goes on; the wheel
     * keeps the default result.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> true
            else -> super.onDown(e)
        }
    }

    /**
     * Only TUIMessageBean messages lead to a mention. A message sent by the user takes the avatar
     * and nickname from the logged-in user, and any other takes them from the message. The result
     * is true even when nothing is done.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val adapter = target as ChatMessageAdapter
                val message = adapter.currentMessage
                if (message is TUIMessageBean) {
                    val b = message as TUIMessageBean
                    val fragment: RoomMessageFragment = adapter.fragment
                    val mainRoomFragment = fragment.chatRoomFragment
                    if (mainRoomFragment != null) {
                        var id = RoomMessageFragment.getSenderId(b)
                        var url = if (b.isSelf) fragment.loginUser()?.avatar else b.faceUrl
                        var name: String? = if (b.isSelf) fragment.loginUser()?.nickname else b.nickName

                        val userBean = UserBean(
                            avatar = url,
                            user_id = id,
                            nickname = name,
                        )

                        mainRoomFragment.mentionUser(userBean)

                    }
                }
                true
            }
            else -> super.onDoubleTap(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        when (mode) {
            1 -> {
                val wheel = target as WheelView
                wheel.a()
                // WheelScrollTask starts at once and repeats every 5 ms with only the vertical
                // velocity, so horizontal flings are ignored.
                wheel.e = wheel.d.scheduleWithFixedDelay(
                    WheelScrollTask(wheel, velocityY),
                    0,
                    5,
                    TimeUnit.MILLISECONDS
                )
                return true
            }
            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    /**
     * Fires only when no second tap follows. With no current message the id is null, and it is
     * passed to showUserCard as it is.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val adapter = target as ChatMessageAdapter
                val fragment = adapter.fragment
                val mainRoomFragment = fragment.chatRoomFragment
                if (mainRoomFragment != null) {
                    var id = adapter.currentMessage?.let { RoomMessageFragment.getSenderId(it) }
                    mainRoomFragment.showUserCard(id)
                }
                return true
            }
            else -> return super.onSingleTapConfirmed(e)
        }
    }
}
