/*
 * Timer task that, on each tick, checks the KTV game fragment's isMyTurn() and isDestroy() and,
 * while the first is true and the second false, posts work to the fragment's activity on the UI
 * thread. Once either check fails it cancels itself, so the Timer stops running it.
 */
package app.ktv.game;

import android.app.Activity;

import com.prilevio.app.ui.ktv.sub.KtvGameFragment;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTimerTask extends TimerTask {
    public final KtvGameFragment fragment;
    public final WeakReference<KtvGameFragment> fragmentRef;

    public FragmentTimerTask(KtvGameFragment ktvGameFragment) {
        Intrinsics.checkNotNullParameter(ktvGameFragment, "ktvGameFragment");
        this.fragment = ktvGameFragment;
        this.fragmentRef = new WeakReference<>(ktvGameFragment);
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        KtvGameFragment ktvGameFragment = this.fragmentRef.get();
        if (ktvGameFragment == null) {
            cancel();
        }
        Intrinsics.checkNotNull(ktvGameFragment);
        // Both checks must pass for the task to stay scheduled; failing either one falls through
        // to cancel().
        if (ktvGameFragment.isMyTurn()) {
            KtvGameFragment ktvGameFragment2 = this.fragment;
            if (!ktvGameFragment2.isDestroy()) {
                Activity activity = ktvGameFragment2.getActivity();
                if (activity != null) {
                    // Timer threads must not touch views, so the work is handed to the UI thread.
                    // A null activity skips this tick without cancelling the task.
                    activity.runOnUiThread(new androidx.activity.d_2(this, 19));
                }
                return;
            }
        }
        cancel();
    }
}
