/*
 * Contract for releasable items: dispose() releases, c() reports a flag.
 */
package qa;

public interface b_2 {
    boolean c();

    void dispose();
}
