/*
 * Reports whether the Conscrypt library is version 2.1 or later, comparing major, then minor, then
 * patch. It also exposes a compatibility flag read from VideoRange.
 */
package app.compat;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {
    public static boolean isConscryptAtLeast2_1() {
        Conscrypt.Version version = Conscrypt.version();
        int major = version.major();
        if (major != 2) {
            return version.major() > 2;
        }
        int minor = version.minor();
        if (minor != 1) {
            return version.minor() > 1;
        }
        // This point is reached only for version 2.1, so any non-negative patch passes.
        int patch = version.patch();
        return patch >= 0;
    }

    public static boolean isPlatformCompatible() {
        return VideoRange.supported;
    }
}
