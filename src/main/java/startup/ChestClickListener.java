/*
 * A start task that holds a context but does no work: runOnMainThread returns false, and run is
 * empty.
 */
package startup;

import android.content.Context;

import task.StartTask;

/**
 * Start task run on the dispatcher's executor.
 */
public final class ChestClickListener extends StartTask {
    public final Context context;

    public ChestClickListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    /**
     * Empty body, so running this task changes no state.
     */
    @Override
    public void run() {
    }
}
