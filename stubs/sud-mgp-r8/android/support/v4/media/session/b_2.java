// Stand-in for a static file helper of the SUD mini-game SDK (not served) that R8 merged under this shrunk name:
// i(path) makes the directory and its parents, l(path) deletes the file or directory with all it holds, p(path)
// empties a directory (core.download.GameCoreManagerBase / UnzipTask, sud.core.CoreInfoManager, app.task.BackgroundTask).
package android.support.v4.media.session;

import java.io.File;

public final class b_2 {
    private b_2() {
    }

    public static void i(String path) {
        if (path != null) {
            new File(path).mkdirs();
        }
    }

    public static void l(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    public static void p(String path) {
        if (path == null) {
            return;
        }
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
