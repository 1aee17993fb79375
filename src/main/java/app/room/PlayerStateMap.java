/*
 * Builds, once at class load, a lookup from each MediaPlayerState ordinal to a case number from 1
 * to 8, so a switch can match states by name instead of by the SDK's enum order. Slots for states
 * not listed stay 0. A constant missing from the SDK at runtime raises NoSuchFieldError, which is
 * caught so that state's slot is also left 0 and class loading still succeeds.
 */
package app.room;

import io.agora.mediaplayer.Constants;

public abstract class PlayerStateMap {
    public static final int[] $SwitchMap$io$agora$mediaplayer$Constants$MediaPlayerState;

    static {
        // The array is sized to the enum's length at runtime, so every ordinal of the loaded SDK
        // indexes it without bounds errors.
        int[] iArr = new int[Constants.MediaPlayerState.values().length];
        try {
            iArr[Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Constants.MediaPlayerState.PLAYER_STATE_PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Constants.MediaPlayerState.PLAYER_STATE_STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Constants.MediaPlayerState.PLAYER_STATE_PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Constants.MediaPlayerState.PLAYER_STATE_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Constants.MediaPlayerState.PLAYER_STATE_IDLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The field is assigned once, after every slot has been attempted.
        $SwitchMap$io$agora$mediaplayer$Constants$MediaPlayerState = iArr;
    }
}
