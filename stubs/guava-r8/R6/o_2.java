// Stand-in for Guava's AbstractFuture (served guava, but its value field, Failure, ATOMIC_HELPER and complete are
// private there) under its shrunk name, as the app's merged OkHttp callback (app.level.CallbackHub onResponse /
// onFailure) completes it: value is set once (R6.k_2.g.e), then the waiters are woken (R6.k_2.d). get() waits for it
// and gives the value, or throws the failure's cause.
package R6;

import java.util.concurrent.ExecutionException;

public class o_2 {
    public volatile Object value;

    public boolean isDone() {
        return value != null;
    }

    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        if (value instanceof c_2) {
            throw new ExecutionException(((c_2) value).exception);
        }
        return value;
    }
}
