/*
 * Creates the single shared IoScheduler when this class is first initialized.
 */
package scheduler;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

public abstract class IoHolder {
    public static final IoScheduler supplier = new IoScheduler();
}
