// Stand-in for the SUD mini-game SDK's game-core download helper (not served; the games cannot run here), as
// core.download.GameCoreManagerBase uses it: the download key of the core, and whether a core is installed (its dex jar
// and native library lie under its path with the recorded sizes).
package app.chat2;

import java.io.File;

import coreinfo.GameCoreInfo;

public final class CoreConstants {
    public static final String KEY = "sud_game_core";

    private CoreConstants() {
    }

    public static boolean isInstalled(GameCoreInfo info) {
        return info != null && present(info.path, info.fileName, info.size) && present(info.path, info.libFileName, info.libSize);
    }

    private static boolean present(String dir, String name, long size) {
        if (dir == null || name == null) {
            return false;
        }
        File file = new File(dir, name);
        return file.isFile() && (size <= 0L || file.length() == size);
    }
}
