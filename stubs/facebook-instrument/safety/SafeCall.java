// Stand-in for the Facebook SDK's CrashShieldHandler (com.facebook.internal.instrument.crashshield; facebook-core is
// not on the class path): remembers the objects whose code threw, so their code is skipped from then on.
package safety;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class SafeCall {
    /** Set when the crash shield is turned on. */
    public static boolean enabled;

    private static final Set<Object> crashing = Collections.newSetFromMap(new WeakHashMap<>());

    private SafeCall() {
    }

    public static boolean isCrashing(Object o) {
        synchronized (crashing) {
            return crashing.contains(o);
        }
    }

    public static void handleThrowable(Object o, Throwable e) {
        if (enabled) {
            synchronized (crashing) {
                crashing.add(o);
            }
        }
    }
}
