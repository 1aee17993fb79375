// Stand-in for Firebase Remote Config's realtime connection step (the lambda of ConfigRealtimeHttpClient's
// beginRealtimeHttpStream that opens the stream once the installation token and id are fetched; kind 0), see
// config.RealtimeClient. The realtime service is not here, so the step fails.
package config;

import java.io.IOException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchContinuation implements Continuation {
    public final RealtimeClient client;
    public final Task tokenTask;
    public final Task idTask;
    public final int kind;

    public FetchContinuation(RealtimeClient client, Task tokenTask, Task idTask, int kind) {
        this.client = client;
        this.tokenTask = tokenTask;
        this.idTask = idTask;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return Tasks.forException(new IOException("Firebase Remote Config realtime service is not available"));
    }
}
