package app.room;

/**
 * An activity that shows the room screen (ChatRoomActivity); panels opened from the room reach the
 * room screen through it.
 */
public interface ChatRoomHost {

    /** The room screen, while it is loaded. */
    RoomFragment getRoomFragment();

    /** The same screen, under the name some panels ask for it by. */
    default RoomFragment getChatRoom() {
        return getRoomFragment();
    }
}
