// Stand-in for SudUnityService of the SUD mini-game SDK's Unity engine hub (renamed here to tech.renlefen.mgp; the
// SDK and its Unity engine are not served by any registry and cannot run here): the Android service that hosts the
// Unity player for a game. It keeps the state the app's engine-hub code reads and writes (its main-thread handler,
// the Unity player, the registered listeners, the foreground and destroy flags); it hands out no binder, so nothing
// binds to it here and no Unity player is created.
package tech.renlefen.mgp.engine.hub.real.unitymp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteCallbackList;

import com.unity3d.player.UnityPlayer;

public class SudUnityService extends Service {
    public static final String _TAG = "SudUnityService";

    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final RemoteCallbackList<IInterface> mListenerList = new RemoteCallbackList<>();
    public final int mMyPid = Process.myPid();
    public UnityPlayer mUnityPlayer;
    public boolean isCallDestroy;
    public boolean isForeground;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Stops the service once the game asked to be destroyed and it is no longer in front. */
    public void checkActivityState() {
        if (isCallDestroy && !isForeground) {
            stopSelf();
        }
    }

    /** Would tell the registered listeners that the Unity player exists; no player is ever created here. */
    public void notifyOnUnityCreated() {
    }

    @Override
    public void onDestroy() {
        mListenerList.kill();
        super.onDestroy();
    }
}
