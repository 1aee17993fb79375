/*
 * Listens to media player state changes for a MusicPickerFragment and redraws the fragment's whole
 * adapter list when the state's ordinal is one of a fixed set, ignoring the reason.
 */
package app.room;

import io.agora.mediaplayer.Constants;

import app.liveroom.PlayerStateListener;
import kotlin.jvm.internal.Intrinsics;

public final class MusicPlayerStateListener implements PlayerStateListener {
    public final MusicPickerFragment host;

    public MusicPlayerStateListener(MusicPickerFragment musicPickerFragment) {
        this.host = musicPickerFragment;
    }

    @Override
    public final void onPlayerStateChanged(Constants.MediaPlayerState mediaPlayerState, Constants.MediaPlayerReason mediaPlayerReason) {
        // Either argument being null makes the check throw before any state is read.
        Intrinsics.checkNotNullParameter(mediaPlayerState, "state");
        Intrinsics.checkNotNullParameter(mediaPlayerReason, "reason");
        // The raw ordinal is matched directly, not through PlayerStateMap, so which states trigger
        // a redraw depends on the declaration order of the enum in the linked SDK.
        int ordinal = mediaPlayerState.ordinal();
        MusicPickerFragment host = this.host;
        // Refresh the list only for these raw state ordinals
        switch (ordinal) {
            case 4:
            case 8:
            case 5:
            case 16:
            case 6:
            case 7:
                host.getAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
