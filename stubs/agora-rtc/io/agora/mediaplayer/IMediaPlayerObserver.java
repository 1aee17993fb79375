// Stand-in for the Agora RTC SDK 4.x media player (io.agora.rtc:full-sdk is served, but it needs native libraries
// that cannot run here): the player's callbacks. Only onPlayerStateChanged must be
// written; the others are empty unless overridden.
package io.agora.mediaplayer;

public interface IMediaPlayerObserver {
    void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerReason reason);

    default void onPositionChanged(long positionMs, long timestampMs) {
    }

    default void onPlayerEvent(Constants.MediaPlayerEvent eventCode, long elapsedTime, String message) {
    }

    default void onPlayBufferUpdated(long playCachedBuffer) {
    }

    default void onAudioVolumeIndication(int volume) {
    }
}
