/*
 * Creates the single NewThreadScheduler, which Schedulers copies into its public field.
 */
package scheduler;

import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadHolder {
    public static final NewThreadScheduler supplier = new NewThreadScheduler();
}
