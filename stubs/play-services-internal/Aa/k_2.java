// Stand-in for play-services-basement's GmsDynamite thread (com.google.android.gms.dynamite.zza; served, but
// package-private there) under the shrunk name of the app's merged copy of the dynamite class-loader lookup
// (app.util.SdkUtils.getDynamiteClassLoader): a thread named "GmsDynamite" that lowers its priority and waits forever,
// so its context class loader stays available.
package Aa;

import android.os.Process;

public final class k_2 extends Thread {
    public k_2(ThreadGroup group, String name) {
        super(group, "GmsDynamite");
    }

    @Override
    public void run() {
        Process.setThreadPriority(19);
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
