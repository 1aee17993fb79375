// Stand-in for a Runnable class the shrinker merged from several library tasks (kind 10: androidx.core's
// FontRequestWorker hands a retrieved typeface to its FontRequestCallback on the caller's handler; other kinds and
// constructors of its callers are not written here).
package runnables;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class LogFragment implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public LogFragment(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((FontsContractCompat.FontRequestCallback) first).onTypefaceRetrieved((Typeface) second);
        }
    }
}
