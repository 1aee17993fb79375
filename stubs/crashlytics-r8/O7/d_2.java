// Stand-in for Remote Config's rollouts state handler (firebase-config, not served) under its shrunk name (O7.d_2):
// b() = the task of the active rollouts (app.home.CallbackRouter default case of handle()).
package O7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class d_2 {
    public Task<Object> b() {
        return Tasks.forResult(null);
    }
}
