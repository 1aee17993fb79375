/*
 * Builds, once at class load, a lookup table from each MediaPlayerState ordinal to a case number.
 * The eight listed states get 1 through 8 in the order written, and every other state keeps 0.
 */
package app.ktv;

import io.agora.mediaplayer.Constants;

// switch table over MediaPlayerState ordinals
public abstract class PlayerStateOrdinalMap {
    public static final int[] $SwitchMap$io$agora$mediaplayer$Constants$MediaPlayerState;

    static {
        // Sized to all enum values so any state's ordinal is a valid index.
        int[] map = new int[Constants.MediaPlayerState.values().length];
        try {
            // Each store is wrapped so that a player library lacking that constant throws
            // NoSuchFieldError only for its own slot, which stays 0, while the rest still fill.
            map[Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Constants.MediaPlayerState.PLAYER_STATE_PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Constants.MediaPlayerState.PLAYER_STATE_STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Constants.MediaPlayerState.PLAYER_STATE_PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Constants.MediaPlayerState.PLAYER_STATE_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Constants.MediaPlayerState.PLAYER_STATE_IDLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$agora$mediaplayer$Constants$MediaPlayerState = map;
    }
}
