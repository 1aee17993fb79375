// Stand-in for an internal class of the SUD mini-game SDK (tech.renlefen.mgp; not served by any registry), under the
// readable name the app's merged callback sdk.callbacks.CallbackRunnable imports:
// the SDK's file helper; delete removes a file, or a directory with all it holds.
package sud.util;

import java.io.File;

public final class FileTools {
    private FileTools() {
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
