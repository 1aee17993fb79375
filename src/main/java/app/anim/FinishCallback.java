package app.anim;

/**
 * Told when a playback has finished.
 */
public interface FinishCallback {
    void onFinished();
}
