// Stand-in for the Agora RTC SDK 4.x media player (io.agora.rtc:full-sdk is served, but it needs native libraries
// that cannot run here): the stand-in player. It walks through the states the
// real player reports for each call (open -> OPENING, OPEN_COMPLETED; play -> PLAYING; pause -> PAUSED; stop ->
// STOPPED), telling the observers on the main thread. Nothing is decoded or played; the position only moves by seek.
package io.agora.mediaplayer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class StandInMediaPlayer implements IMediaPlayer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int nextId = 1;

    private final int id = nextId++;
    private final List<IMediaPlayerObserver> observers = new ArrayList<>();
    private Constants.MediaPlayerState state = Constants.MediaPlayerState.PLAYER_STATE_IDLE;
    private String url;
    private long position;
    private boolean muted;
    private int playoutVolume = 100;
    private boolean destroyed;

    private void setState(Constants.MediaPlayerState newState, Constants.MediaPlayerReason reason) {
        state = newState;
        MAIN.post(() -> {
            for (IMediaPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onPlayerStateChanged(newState, reason);
            }
        });
    }

    @Override
    public int getMediaPlayerId() {
        return id;
    }

    @Override
    public int open(String url, long startPos) {
        if (destroyed) {
            return -1;
        }
        if (url == null || url.isEmpty()) {
            setState(Constants.MediaPlayerState.PLAYER_STATE_FAILED, Constants.MediaPlayerReason.PLAYER_REASON_INVALID_ARGUMENTS);
            return -2;
        }
        this.url = url;
        position = Math.max(0, startPos);
        setState(Constants.MediaPlayerState.PLAYER_STATE_OPENING, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        setState(Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        return 0;
    }

    @Override
    public int open(Uri uri, long startPos) {
        return open(uri != null ? uri.toString() : null, startPos);
    }

    @Override
    public int play() {
        if (url == null || destroyed) {
            return -9;
        }
        setState(Constants.MediaPlayerState.PLAYER_STATE_PLAYING, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        return 0;
    }

    @Override
    public int pause() {
        if (state == Constants.MediaPlayerState.PLAYER_STATE_PLAYING) {
            setState(Constants.MediaPlayerState.PLAYER_STATE_PAUSED, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        }
        return 0;
    }

    @Override
    public int resume() {
        if (state == Constants.MediaPlayerState.PLAYER_STATE_PAUSED) {
            setState(Constants.MediaPlayerState.PLAYER_STATE_PLAYING, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        }
        return 0;
    }

    @Override
    public int stop() {
        if (url != null) {
            url = null;
            position = 0;
            setState(Constants.MediaPlayerState.PLAYER_STATE_STOPPED, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        }
        return 0;
    }

    @Override
    public int seek(long newPos) {
        position = Math.max(0, newPos);
        return 0;
    }

    /**
     * This stub ignores the pitch and returns 0, unlike Agora's player, which shifts the pitch of
     * the audio it plays.
     */
    @Override
    public int setAudioPitch(int pitch) {
        return 0;
    }

    @Override
    public int mute(boolean muted) {
        this.muted = muted;
        return 0;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public int adjustPlayoutVolume(int volume) {
        playoutVolume = volume;
        return 0;
    }

    @Override
    public int getPlayoutVolume() {
        return playoutVolume;
    }

    /**
     * This stub drops the volume, unlike Agora's player, which sets how loud the published media
     * is for remote users.
     */
    @Override
    public int adjustPublishSignalVolume(int volume) {
        return 0;
    }

    @Override
    public long getPlayPosition() {
        return position;
    }

    /** The media is not read here: 0. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public Constants.MediaPlayerState getState() {
        return state;
    }

    /**
     * This stub ignores the loop count, the speed and the track and returns 0, unlike Agora's
     * player, which repeats the media, changes its playback speed and switches the audio track.
     */
    @Override
    public int setLoopCount(int loopCount) {
        return 0;
    }

    @Override
    public int setPlaybackSpeed(int speed) {
        return 0;
    }

    @Override
    public int selectAudioTrack(int index) {
        return 0;
    }

    @Override
    public int destroy() {
        destroyed = true;
        url = null;
        observers.clear();
        return 0;
    }

    @Override
    public int registerPlayerObserver(IMediaPlayerObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
        return 0;
    }

    @Override
    public int unRegisterPlayerObserver(IMediaPlayerObserver observer) {
        observers.remove(observer);
        return 0;
    }
}
