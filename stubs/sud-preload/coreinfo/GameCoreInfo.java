// Stand-in for the SUD mini-game SDK's game-core info (not served; the games cannot run here), as
// core.download.GameCoreManagerBase and sud.core.CoreInfoManager use it: which core, where it lies (path, the dex jar
// and the native library with their sizes), and the install timeout.
package coreinfo;

import app.preload.CoreSpec;

public class GameCoreInfo {
    public CoreSpec spec;
    public String url;
    public String version;
    public String path;
    public String fileName;
    public long size;
    public String libFileName;
    public long libSize;
    public int timeoutSeconds;
}
