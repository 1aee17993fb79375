// Stand-in for a media3 internal interface under its shrunk name (V0.c_2) that app.game.StageHolder declares; no
// member of it is implemented or called there.
package V0;

public interface c_2 {
}
