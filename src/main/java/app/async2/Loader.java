/*
 * Abstract unit of work with an execute step and a completion check; its latch is created with a
 * count of zero.
 */
package app.async2;

import java.util.concurrent.CountDownLatch;

public abstract class Loader {
    public final CountDownLatch latch = new CountDownLatch(0);

    public abstract void execute();

    public abstract boolean isComplete();
}
