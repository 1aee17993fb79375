/*
 * Initializes the holder classes in a fixed order (single, io, new thread, then computation) by
 * reading each supplier field, and keeps only the new-thread scheduler in the public field. Each
 * read is null-checked. Any Throwable, including an error raised while a holder class initializes,
 * is passed to Errors.wrap and the result is thrown, so this class fails to initialize.
 */
package scheduler;

import errors.Errors;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

import java.util.Objects;

public abstract class Schedulers {
    public static final NewThreadScheduler scheduler;

    static {
        try {
            Objects.requireNonNull(SingleHolder.supplier, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw Errors.wrap(th);
        }
        try {
            Objects.requireNonNull(IoHolder.supplier, "Scheduler Supplier result can't be null");
        } catch (Throwable th2) {
            throw Errors.wrap(th2);
        }
        NewThreadScheduler newThreadScheduler;
        try {
            newThreadScheduler = NewThreadHolder.supplier;
            Objects.requireNonNull(newThreadScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable th3) {
            throw Errors.wrap(th3);
        }
        scheduler = newThreadScheduler;
        TrampolineScheduler trampoline = TrampolineScheduler.instance();
        try {
            Objects.requireNonNull(ComputationHolder.supplier, "Scheduler Supplier result can't be null");
        } catch (Throwable th4) {
            throw Errors.wrap(th4);
        }
    }
}
