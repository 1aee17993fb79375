/*
 * Interface with two operations: cancel, and request taking a long.
 */
package app.events;

public interface Subscription {

    void cancel();

    void request(long j);
}
