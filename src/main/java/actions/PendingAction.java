package actions;

/**
 * A deferred action that sdk.callbacks.DispatchRunnable (kind 5) runs when it is posted: run() calls execute() once.
 */
public interface PendingAction {
    void execute();
}
