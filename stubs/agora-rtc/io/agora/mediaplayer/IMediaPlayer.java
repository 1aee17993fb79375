// Stand-in for the Agora RTC SDK 4.x media player (io.agora.rtc:full-sdk is served, but it needs native libraries
// that cannot run here): the player the engine's createMediaPlayer returns.
package io.agora.mediaplayer;

import android.net.Uri;

public interface IMediaPlayer {
    int getMediaPlayerId();

    int open(String url, long startPos);

    int open(Uri uri, long startPos);

    int play();

    int pause();

    int stop();

    int resume();

    int seek(long newPos);

    int setAudioPitch(int pitch);

    int mute(boolean muted);

    boolean isMuted();

    int adjustPlayoutVolume(int volume);

    int getPlayoutVolume();

    int adjustPublishSignalVolume(int volume);

    long getPlayPosition();

    long getDuration();

    Constants.MediaPlayerState getState();

    int setLoopCount(int loopCount);

    int setPlaybackSpeed(int speed);

    int selectAudioTrack(int index);

    int destroy();

    int registerPlayerObserver(IMediaPlayerObserver observer);

    int unRegisterPlayerObserver(IMediaPlayerObserver observer);
}
