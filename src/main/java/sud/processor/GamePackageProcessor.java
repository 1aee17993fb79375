package sud.processor;

import gamepackage.GamePackageInfo;

import java.io.File;

/**
 * The game package side of the SUD SDK's RealSudGamePackageManager, as CallbackRunnable kind 4 uses it after a
 * package download: packageStore keeps the installed package of each game (by game id), packageDir(version) is the
 * folder of a package version, install unpacks a downloaded package and returns the result for the download callback.
 */
public interface GamePackageProcessor {
    PackageStore getPackageStore();

    File packageDir(String version);

    Object install(GamePackageInfo packageInfo, File file);

    interface PackageStore {
        GamePackageInfo find(String gameId);
    }
}
