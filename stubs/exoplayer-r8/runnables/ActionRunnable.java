// Stand-in for media3 ui's empty sync-complete callback (TaskRunnable kind 0 passes ActionRunnable(5)).
package runnables;

public final class ActionRunnable implements Runnable {
    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
