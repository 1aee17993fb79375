// Stand-in for the SUD mini-game SDK's constants (not served), as core.download.UnzipTask and sud.core.CoreInfoManager use them: the SDK's name, a file's size.
package sdkconfig;

public final class SdkConstants {
    public static final String NAME = "SudMGP";

    private SdkConstants() {
    }

    /** The file's length, 0 when it is missing (sud.core.CoreInfoManager's core part sizes). */
    public static long fileSize(java.io.File file) {
        return file != null && file.isFile() ? file.length() : 0L;
    }
}
