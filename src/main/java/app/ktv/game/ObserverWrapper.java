package app.ktv.game;

import android.view.ViewTreeObserver;

import com.prilevio.app.ui.ktv.sub.KtvGameFragment;

import app.ui.binding.KtvGameBinding;

/**
 * The layout listener KtvGameActions kind 2 adds to the song list after a refresh. Kind 0 runs
 * once: at the first layout pass it takes itself off the list's tree observer (what else the
 * original did at that point is not known; nothing in the tree waits for it).
 */
public final class ObserverWrapper implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KtvGameFragment fragment;

    public final int kind;

    public ObserverWrapper(KtvGameFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        ((KtvGameBinding) fragment.getBinding()).rvSongs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
