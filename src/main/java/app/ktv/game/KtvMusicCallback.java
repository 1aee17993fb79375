/*
 * Two-stage callback for an asynchronous request about one song. Kind 0 configures the request's
 * ResponseCallbacks by installing a kind 1 instance of itself as onSuccess. Kind 1, run on
 * success, removes the song from the fragment and resets the fragment's playback state. The
 * fragment and the song pass unchanged from the first instance to the second.
 */
package app.ktv.game;

import com.prilevio.app.ui.ktv.sub.KtvGameFragment;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.KtvMusicBean;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

public final class KtvMusicCallback implements Function1 {

    public final int kind;

    public final KtvGameFragment fragment;

    public KtvMusicCallback(KtvGameFragment ktvGameFragment, KtvMusicBean ktvMusicBean, int i) {
        this.kind = i;
        this.fragment = ktvGameFragment;
        this.bean = ktvMusicBean;
    }

    public final KtvMusicBean bean;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // Only onSuccess is set here, so on any other outcome this callback leaves the
                // song and the playback state as they were.
                responseCallbacks.onSuccess = new KtvMusicCallback(this.fragment, this.bean, 1);
                return Unit.INSTANCE;
            default:
                ApiResponse it = (ApiResponse) obj;
                KtvGameFragment ktvGameFragment = this.fragment;
                KtvMusicBean ktvMusicBean = this.bean;
                ktvGameFragment.autoDownMicIfSelf(ktvMusicBean);
                // The song is removed from both the backing queue and the visible adapter, so the
                // two stay in step.
                ktvGameFragment.songQueue.remove(ktvMusicBean);
                ktvGameFragment.getSongAdapter().remove(ktvMusicBean);
                ktvGameFragment.currentSong = null;
                ktvGameFragment.currentMedia = null;
                ktvGameFragment.videoMedia = null;
                // The position timer is cancelled and dropped, and continueTimeMs is zeroed, so no
                // tick from the finished song keeps running and no resume position carries over.
                Timer timer = ktvGameFragment.positionTimer;
                if (timer != null) {
                    timer.cancel();
                }
                ktvGameFragment.positionTimer = null;
                ktvGameFragment.continueTimeMs = 0L;
                // View updates come last, after all the state above has been cleared.
                ktvGameFragment.hideVideoViews();
                ktvGameFragment.bindMoreButtons();
                return Unit.INSTANCE;
        }
    }
}
