package unity.service;

/**
 * The player service's Unity-view callback under the name UnityViewCreatedHandler implements: the player's
 * {@link player.UnityViewCreatedListener} (onUnityViewCreated once the Unity player is built).
 */
public interface ApiCallback extends player.UnityViewCreatedListener {
}
