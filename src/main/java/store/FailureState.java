package store;

/**
 * The final state of a data store whose reads or writes can no longer succeed (datastore's Final, package-private
 * there), holding the failure (ResultTask kind 6).
 */
public final class FailureState {
    public final Throwable error;

    public FailureState(Throwable error) {
        this.error = error;
    }
}
