/*
 * Function0 callback whose kind code picks one of four fragment actions; KtvClickListener builds
 * these as the outcomes of its microphone permission requests. Kind 2 manages the fragment's
 * effect dialog: it keeps at most one in playbackHelper, and KtvActionRunnable clears that field
 * when the dialog is destroyed.
 */
package app.ktv.game;

import android.os.Bundle;

import app.room.RoomFragment;
import app.ktv2.EffectFragment;

import com.prilevio.app.ui.ktv.sub.KtvGameFragment;

import app.ui.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KtvDialogAction implements Function0 {

    public final int kind;

    public final KtvGameFragment fragment;

    public KtvDialogAction(KtvGameFragment ktvGameFragment, int i) {
        this.kind = i;
        this.fragment = ktvGameFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.fragment.openSongList();
                return Unit.INSTANCE;
            case 1:
                this.fragment.refreshSongs();
                return Unit.INSTANCE;
            case 2:
                KtvGameFragment ktvGameFragment = this.fragment;
                // An effect dialog still held from before is dismissed first, so opening again
                // replaces it instead of stacking a second one.
                BaseDialogFragment baseDialogFragment = ktvGameFragment.playbackHelper;
                if (baseDialogFragment != null) {
                    baseDialogFragment.dismiss();
                }
                EffectFragment effectFragment = new EffectFragment();
                effectFragment.setArguments(new Bundle());
                // The destroy callback is set before showSafely, so the dialog already carries the
                // hook that resets playbackHelper when it is shown.
                effectFragment.destroyCallback = new KtvActionRunnable(ktvGameFragment, 0);
                effectFragment.showSafely();
                ktvGameFragment.playbackHelper = effectFragment;
                return Unit.INSTANCE;
            default:
                // Kind 3, and any other kind above 2, shows the room's leave dialog, or does
                // nothing when the fragment has no room.
                RoomFragment roomFragment = this.fragment.chatRoom;
                if (roomFragment != null) {
                    roomFragment.showLeaveDialog();
                }
                return Unit.INSTANCE;
        }
    }
}
