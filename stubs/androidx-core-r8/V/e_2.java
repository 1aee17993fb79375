// Stand-in for an androidx.core internal interface under its shrunk name (V.e_2) that app.game.StageHolder declares;
// no member of it is implemented or called there.
package V;

public interface e_2 {
}
