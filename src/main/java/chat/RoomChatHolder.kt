package chat

import app.room.RoomFragment

/**
 * The room screen of the room the user is in (the room state's fragment), as the dialogs shown over
 * the room read it (BoxGiftResultDialog).
 */
object RoomChatHolder {
    @JvmStatic
    val roomChatFragment: RoomFragment?
        get() = RoomFragment.roomState?.roomFragment
}
