package app.flags;

/** The flag that lets CallbackHub's presenter restore its saved state (restoreState). */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
