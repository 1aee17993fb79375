package player;

import android.content.Context;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

/** The Unity player of the single-player game runtime (SudUnityPlayerActivity builds it). */
public class UnityPlayerContainer extends UnityPlayer {
    public UnityPlayerContainer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context, lifecycleEvents);
    }
}
