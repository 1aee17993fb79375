package sud.core;

/**
 * The installed sud core's record that CoreInfoManager (kind 0) keeps in preferences as JSON under
 * sudrt_game_core_info: its version, url, file name md5, total size and the sizes of its two parts (sud-dex.jar and
 * libsud.so).
 */
public final class SudCoreInfo {
    public String version;
    public String url;
    public String fNameMd5;
    public long fTotalSize;
    public long fTotalSizeSudDexJar;
    public long fTotalSizeLibSudSo;
}
