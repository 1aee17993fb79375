package app.room;

/**
 * Holds a reference to the room chat fragment.
 */
public final class RoomHolder {
    public final RoomChatFragment fragment;

    public RoomHolder(RoomChatFragment roomChatFragment) {
        this.fragment = roomChatFragment;
    }
}
