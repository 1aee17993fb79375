/*
 * Redraws the whole music search list whenever the media player reports one of a fixed set of
 * states, and ignores all others.
 */
package app.ktv;

import kotlin.jvm.internal.Intrinsics;
import io.agora.mediaplayer.Constants;

import app.liveroom.PlayerStateListener;

public final class SearchPlayerStateListener implements PlayerStateListener {
    public final MusicSearchFragment viewModel;

    public SearchPlayerStateListener(MusicSearchFragment musicSearchFragment) {
        this.viewModel = musicSearchFragment;
    }

    @Override // app.liveroom.PlayerStateListener
    public final void onPlayerStateChanged(Constants.MediaPlayerState mediaPlayerState, Constants.MediaPlayerReason mediaPlayerReason) {
        Intrinsics.checkNotNullParameter(mediaPlayerState, "state");
        Intrinsics.checkNotNullParameter(mediaPlayerReason, "reason");
        // The raw enum ordinal is matched: ordinals 4, 5, 6, 7, 8 and 16 trigger
        // notifyDataSetChanged, and any other leaves the list as is.
        int ordinal = mediaPlayerState.ordinal();
        switch (ordinal) {
            case 4:
            case 8:
            case 5:
            case 16:
            case 6:
            case 7:
                this.viewModel.getAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
