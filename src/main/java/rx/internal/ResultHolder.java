/*
 * Holds a SingleCallbackObserver and exposes it only as a coroutine Job through the result field.
 */
package rx.internal;

import kotlinx.coroutines.Job;

public final class ResultHolder {
    public final Job result;

    public ResultHolder(SingleCallbackObserver singleCallbackObserver) {
        this.result = singleCallbackObserver;
    }
}
