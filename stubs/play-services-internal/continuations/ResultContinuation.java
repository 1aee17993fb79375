// Stand-in for play-services-tasks / Firebase internal continuations, merged under one shrunk class that switches on
// kind: kind 2 (app.dispatch.TaskRunnable kind 20) hands a task's outcome to a TaskCompletionSource; kind 9
// (sdk.callbacks.DispatchRunnable kind 10) is Firebase Remote Config's realtime stream step after the connection task
// (ConfigRealtimeHttpClient): the realtime service is not here, so it does nothing.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultContinuation implements Continuation {
    public final TaskCompletionSource source;
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultContinuation(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
        this.first = null;
        this.second = null;
    }

    public ResultContinuation(int kind, Object first, Object second) {
        this.source = null;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object then(Task task) {
        if (kind != 2) {
            return null;
        }
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        return null;
    }
}
