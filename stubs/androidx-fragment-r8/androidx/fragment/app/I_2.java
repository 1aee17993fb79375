// Stand-in for the fragment as androidx fragment 1.3.6's special-effects controller reads it (R8 name in the app's
// merged copy; TaskRunnable kind 16): its enter transition callback.
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public class I_2 {
    public SharedElementCallback enterTransitionCallback;

    public SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
