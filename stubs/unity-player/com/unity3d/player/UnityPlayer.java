// Stand-in for the Unity engine player (com.unity3d.player, unity-classes.jar, not served by any registry; the engine
// needs native libraries that cannot run here): the player view. It is an empty FrameLayout: no engine
// is loaded, messages sent to it are logged and dropped, and input events are not taken. The private fields are the
// ones the app's engine hub reaches by reflection (all empty here).
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private Context mContext;
    private Activity mActivity;
    private HFPStatus m_HFPStatus;
    private Camera2Wrapper m_Camera2Wrapper;
    private View mGlView;
    private AudioVolumeHandler m_AudioVolumeHandler;
    private OrientationLockListener m_OrientationLockListener;
    private Object m_PersistentUnitySurface;
    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean destroyed;

    public UnityPlayer(Context context) {
        this(context, null);
    }

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.mContext = context;
        this.lifecycleEvents = lifecycleEvents;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
            currentActivity = mActivity;
        }
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("UnityPlayer", "UnitySendMessage " + gameObject + "." + method + " (no engine here)");
    }

    public boolean injectEvent(MotionEvent event) {
        return false;
    }

    public boolean injectEvent(KeyEvent event) {
        return false;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void destroy() {
        destroyPlayer();
    }

    public void destroyPlayer() {
        if (!destroyed) {
            destroyed = true;
            if (lifecycleEvents != null) {
                lifecycleEvents.onUnityPlayerUnloaded();
            }
        }
    }

    public void quit() {
        destroyPlayer();
        if (lifecycleEvents != null) {
            lifecycleEvents.onUnityPlayerQuitted();
        }
    }

    private void sendSurfaceChangedEvent() {
    }
}
