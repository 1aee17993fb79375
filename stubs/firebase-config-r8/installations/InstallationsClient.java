// Stand-in for Firebase Installations (FirebaseInstallationsApi; firebase-installations is not served) as Remote
// Config's realtime client asks it (sdk.callbacks.DispatchRunnable kind 10): the installation's auth token and id.
// No Firebase backend is here, so both fail.
package installations;

import java.io.IOException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class InstallationsClient {
    public Task getToken() {
        return Tasks.forException(new IOException("Firebase Installations is not available"));
    }

    public Task getId() {
        return Tasks.forException(new IOException("Firebase Installations is not available"));
    }
}
