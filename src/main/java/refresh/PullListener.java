/*
 * Declares two no-argument hooks, onEnd and onReset, for an implementer to fill.
 */
package refresh;

public interface PullListener {
    void onEnd();

    void onReset();
}
