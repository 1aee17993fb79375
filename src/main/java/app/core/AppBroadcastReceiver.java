/*
 * A broadcast receiver that, on the broadcast it receives, asks every AccountFragment in the
 * shared instances map to refresh while holding AccountFragment.lock, then unregisters itself
 * through the context given at construction, so later broadcasts no longer reach it.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class AppBroadcastReceiver extends BroadcastReceiver {

    public static final AtomicReference sharedRef = new AtomicReference();
    public final Context appContext;

    public AppBroadcastReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (AccountFragment.lock) {
            for (AccountFragment accountFragment : (Iterable<AccountFragment>) AccountFragment.instances.values()) {
                accountFragment.refresh();
            }
        }
        this.appContext.unregisterReceiver(this);
    }
}
