/*
 * Reacts to a background-state change by walking, under AccountFragment.lock, every
 * AccountFragment instance; for each one in the foreground it logs once and, when the flag is
 * false, calls onBackgrounded on the platform reference of each listener's fragment.
 */
package app.core;

import android.util.Log;

import app.platform.FollowPageFragment;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements com.google.android.gms.common.api.internal.b_2 {

    public static final AtomicReference instanceRef = new AtomicReference();

    @Override
    public final void a(boolean z7) {
        synchronized (AccountFragment.lock) {
            // Copying the values into an ArrayList makes the loop run over a fixed snapshot of the
            // map.
            for (AccountFragment accountFragment : new ArrayList<AccountFragment>(AccountFragment.instances.values())) {
                if (accountFragment.isForeground.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    for (AppHolder appHolder : (CopyOnWriteArrayList<AppHolder>) accountFragment.listeners) {
                        AccountFragment app = appHolder.app;
                        if (!z7) {
                            ((FollowPageFragment) app.platformRef.get()).onBackgrounded();
                        }
                    }
                }
            }
        }
    }
}
