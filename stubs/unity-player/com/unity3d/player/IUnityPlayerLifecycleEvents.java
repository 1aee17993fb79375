// Stand-in for the Unity engine player (com.unity3d.player, unity-classes.jar, not served by any registry; the engine
// needs native libraries that cannot run here): the player's lifecycle callbacks.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
