package groupavatar;

/**
 * Answer of an AvatarLoadTask, on the main thread.
 */
public interface AvatarCallback {
    void onAvatarLoaded(AvatarResult result);

    void onError();
}
