package app.compat;

/** Switch read by BitmapUtils.isFeatureEnabled; off unless set. */
public final class AccountFragment {
    public static boolean enabled;

    private AccountFragment() {
    }
}
