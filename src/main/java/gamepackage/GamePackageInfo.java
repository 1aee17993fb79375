package gamepackage;

/**
 * A downloaded game package of the game SDK: which game, its version and file name, and the size of the download.
 */
public class GamePackageInfo {
    public long gameId;
    public String version;
    public String fileName;
    public long fileSize;
}
