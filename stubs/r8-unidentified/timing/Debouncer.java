// Stand-in for an unidentified library class that R8 shrank (the first commit's app.game.StageHolder kind 9 builds it
// with 500 ms; nothing in the tree reads it): only its constructor, keeping the interval.
package timing;

public class Debouncer {
    public final long intervalMillis;

    public Debouncer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
