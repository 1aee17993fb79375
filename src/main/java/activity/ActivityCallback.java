// Stand-in for a library callback told of an activity (library not identified; CrashHandler's case does nothing).
package activity;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);
}
