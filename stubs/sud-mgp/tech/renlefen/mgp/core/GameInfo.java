// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): information on one game.
package tech.renlefen.mgp.core;

public class GameInfo implements java.io.Serializable {
    public long mgId;
    public String name;
    public String version;
    public int engine;
    public int unityFrameworkType;
    public String gamePath;
}
