package player;

import android.content.Context;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

/**
 * The Unity player of the multiplayer game runtime (SudUnityMPPlayerActivity builds it, SudUnityService keeps it);
 * TAG is the log tag of its events.
 */
public class UnityPlayerWrapper extends UnityPlayer {
    public static final String TAG = "SudMPUnityPlayer";

    public UnityPlayerWrapper(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context, lifecycleEvents);
    }
}
