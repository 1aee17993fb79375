// Stand-in for androidx.core's ViewCompat view-property-animator map (private there), which the app's merged copy of
// AutoScrollHelper's runnable (sdk.callbacks.DispatchRunnable kind 23) reads.
package views;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap cache = new WeakHashMap();

    private ViewRegistry() {
    }
}
