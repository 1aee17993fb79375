package progress;

/** The one progress registry of the app's downloads. */
public final class ProgressRegistryHolder {
    public static final ProgressRegistry INSTANCE = new ProgressRegistry();

    private ProgressRegistryHolder() {
    }
}
