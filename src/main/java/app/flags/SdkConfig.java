package app.flags;

/** The SDK configuration holder CallbackHub's state restore reads before checking its flag. */
public final class SdkConfig {
    public static final SdkConfig INSTANCE = new SdkConfig();

    private SdkConfig() {
    }
}
