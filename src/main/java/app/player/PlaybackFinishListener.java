package app.player;

/**
 * Told when a playback has finished (the listener a FinishCallback hands on to).
 */
public interface PlaybackFinishListener {
    void onFinished();
}
