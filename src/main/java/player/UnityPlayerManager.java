package player;

import android.view.ViewTreeObserver;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import playback.PlayerHolder;

/**
 * The one Unity player of the game runtime (SudFsmBridge, SudUnityPlayerActivity): the player, the holder it is
 * shown in and the view attached there; it passes window focus changes on to the player.
 */
public final class UnityPlayerManager implements ViewTreeObserver.OnWindowFocusChangeListener {
    public static final UnityPlayerManager INSTANCE = new UnityPlayerManager();
    public static IUnityPlayerLifecycleEvents defaultListener;

    public UnityPlayer player;
    public PlayerHolder holder;
    public Object attached;

    private UnityPlayerManager() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (player != null) {
            player.windowFocusChanged(hasFocus);
        }
    }

    /** Destroys the player; a later game makes a new one. */
    public void release() {
        UnityPlayer current = player;
        player = null;
        if (current != null) {
            current.destroy();
        }
    }
}
