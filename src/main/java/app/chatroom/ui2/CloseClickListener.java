/*
 * Closes the room control sheet and then, depending on kind, leaves the room, ends the current
 * song and finishes the hosting activity, or does nothing more. The kind given at construction
 * picks the branch in onDebouncingClick, and the second constructor always picks kind 1. Every
 * branch dismisses the sheet before any further step.
 */
package app.chatroom.ui2;

import android.view.View;

import app.room.RoomFragment;
import app.ui.binding.RoomControlBinding;
import com.prilevio.app.ui.ktv.sub.KtvGameFragment;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

public final class CloseClickListener extends DebouncingClickListener {
    /**
     * Branch selector: 0 exits the room, 1 ends the song and finishes the activity, and any other
     * value only dismisses the sheet.
     */
    public final int kind;
    public final RoomControlFragment fragment;

    public CloseClickListener(RoomControlFragment roomControlFragment, int i) {
        this.kind = i;
        this.fragment = roomControlFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                RoomControlFragment roomControlFragment = this.fragment;
                roomControlFragment.dismiss();
                // exitRoom runs only when the sheet still holds a room fragment; otherwise the
                // click just closes the sheet.
                RoomFragment roomChatFragment = roomControlFragment.roomFragment;
                if (roomChatFragment != null) {
                    roomChatFragment.exitRoom();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                RoomControlFragment roomControlFragment2 = this.fragment;
                roomControlFragment2.dismiss();
                // Any throwable from ending the song or from requireActivity, which throws when
                // the fragment is detached, is caught and wrapped, so the click ends without
                // propagating it.
                try {
                    RoomFragment roomChatFragment2 = roomControlFragment2.roomFragment;
                    if (roomChatFragment2 != null) {
                        // The song is completed only when both the room fragment and its KTV
                        // fragment exist; the activity is finished either way.
                        KtvGameFragment ktvFragment = roomChatFragment2.getKtvFragment();
                        if (ktvFragment != null) {
                            ktvFragment.onMusicCompleted();
                        }
                    }
                    roomControlFragment2.requireActivity().finish();
                    return;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                this.fragment.dismiss();
                return;
        }
    }

    /**
     * Fixes kind to 1, so listeners built this way always take the end-song-and-finish branch.
     */
    public CloseClickListener(RoomControlFragment roomControlFragment, RoomControlBinding dialogBinding) {
        this.kind = 1;
        this.fragment = roomControlFragment;
    }
}
