package player;

/** Told once when SudUnityPlayerActivity has built the single-player Unity player. */
public interface UnityViewListener {
    void onUnityViewCreated(UnityPlayerContainer unityPlayer);
}
