/*
 * Creates the single SingleScheduler, which the Schedulers static block initializes first.
 */
package scheduler;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public abstract class SingleHolder {
    public static final SingleScheduler supplier = new SingleScheduler();
}
