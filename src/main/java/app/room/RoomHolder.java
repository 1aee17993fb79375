/*
 * Holds one fixed reference to a room fragment and nothing else.
 */
package app.room;

public final class RoomHolder {
    public final RoomFragment fragment;

    public RoomHolder(RoomFragment roomChatFragment) {
        this.fragment = roomChatFragment;
    }
}
