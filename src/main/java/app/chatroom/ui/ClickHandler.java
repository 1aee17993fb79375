/*
 * Debounced click listener for controls in the chat message list that acts on the room fragment
 * reached through the owning adapter. The variant chosen at construction picks the action, and
 * both actions do nothing when the adapter's fragment holds no room fragment.
 */
package app.chatroom.ui;

import android.view.View;

import app.room.RoomFragment;

import util.DebouncingClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler extends DebouncingClickListener {
    public final int variant;
    public final ChatMessageAdapter owner;

    public ClickHandler(ChatMessageAdapter chatMessageAdapter, int i) {
        this.variant = i;
        this.owner = chatMessageAdapter;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        // Variant 0 opens the gift panel; every other value switches the game view model to mode
        // 0.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                RoomFragment roomChatFragment = this.owner.fragment.chatRoomFragment;
                if (roomChatFragment != null) {
                    roomChatFragment.showGiftPanel();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                RoomFragment roomChatFragment2 = this.owner.fragment.chatRoomFragment;
                if (roomChatFragment2 != null) {
                    roomChatFragment2.getGameViewModel().setMode(0);
                    break;
                }
                break;
        }
    }
}
