package player;

/**
 * Told when SudUnityMPPlayerActivity has built the Unity player (at once if it already exists) and when that
 * activity is gone (the player itself lives on).
 */
public interface UnityViewCreatedListener {
    void onUnityViewCreated(UnityPlayerWrapper unityPlayer);

    default void onActivityDestroy() {
    }
}
