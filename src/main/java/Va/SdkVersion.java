package Va;

/**
 * The Android SDK level util.random.DiceKeys picks its random source by: Build.VERSION.SDK_INT read reflectively,
 * null where that class is not there (not on Android).
 */
public final class SdkVersion {
    public static final Integer sdkInt;

    static {
        Integer value;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            value = field instanceof Integer && (Integer) field > 0 ? (Integer) field : null;
        } catch (Throwable unused) {
            value = null;
        }
        sdkInt = value;
    }

    private SdkVersion() {
    }
}
