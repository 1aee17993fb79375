/*
 * Creates the single shared ComputationScheduler when this class is first initialized.
 */
package scheduler;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;

public abstract class ComputationHolder {
    public static final ComputationScheduler supplier = new ComputationScheduler();
}
