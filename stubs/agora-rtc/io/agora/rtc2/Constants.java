// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc:full-sdk is served, but it needs native libraries and an audio
// device that cannot run here): the constants the app and its RTC controller use (values as in the SDK).
package io.agora.rtc2;

/**
 * Carries only a subset of the SDK's Constants class, limited to the error codes, channel and role
 * values, audio profiles and scenarios, and the route, stream, mixing and connection states. Code
 * that uses any other SDK constant will not compile against this stub.
 */
public class Constants {
    public static final int ERR_OK = 0;
    public static final int ERR_FAILED = 1;
    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_NOT_READY = 3;
    public static final int ERR_REFUSED = 5;
    public static final int ERR_NOT_INITIALIZED = 7;
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    public static final int ERR_LEAVE_CHANNEL_REJECTED = 18;

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CHANNEL_PROFILE_GAME = 2;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int AUDIENCE_LATENCY_LEVEL_LOW_LATENCY = 1;
    public static final int AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY = 2;

    public static final int AUDIO_PROFILE_DEFAULT = 0;
    public static final int AUDIO_PROFILE_SPEECH_STANDARD = 1;
    public static final int AUDIO_PROFILE_MUSIC_STANDARD = 2;
    public static final int AUDIO_PROFILE_MUSIC_STANDARD_STEREO = 3;
    public static final int AUDIO_PROFILE_MUSIC_HIGH_QUALITY = 4;
    public static final int AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO = 5;
    public static final int AUDIO_SCENARIO_DEFAULT = 0;
    public static final int AUDIO_SCENARIO_GAME_STREAMING = 3;
    public static final int AUDIO_SCENARIO_CHATROOM = 5;
    public static final int AUDIO_SCENARIO_CHORUS = 7;
    public static final int AUDIO_SCENARIO_MEETING = 8;

    public static final int AUDIO_EFFECT_OFF = 0;
    public static final int VOICE_BEAUTIFIER_OFF = 0;
    public static final int VOICE_CONVERSION_OFF = 0;
    public static final int ROOM_ACOUSTICS_KTV = 33620224;

    public static final int USER_OFFLINE_QUIT = 0;
    public static final int USER_OFFLINE_DROPPED = 1;
    public static final int USER_OFFLINE_BECOME_AUDIENCE = 2;

    public static final int AUDIO_ROUTE_DEFAULT = -1;
    public static final int AUDIO_ROUTE_HEADSET = 0;
    public static final int AUDIO_ROUTE_EARPIECE = 1;
    public static final int AUDIO_ROUTE_SPEAKERPHONE = 3;

    public static final int LOCAL_AUDIO_STREAM_STATE_STOPPED = 0;
    public static final int LOCAL_AUDIO_STREAM_STATE_RECORDING = 1;
    public static final int LOCAL_AUDIO_STREAM_STATE_ENCODING = 2;
    public static final int LOCAL_AUDIO_STREAM_STATE_FAILED = 3;
    public static final int REMOTE_AUDIO_STATE_STOPPED = 0;
    public static final int REMOTE_AUDIO_STATE_STARTING = 1;
    public static final int REMOTE_AUDIO_STATE_DECODING = 2;

    public static final int AUDIO_MIXING_STATE_PLAYING = 710;
    public static final int AUDIO_MIXING_STATE_PAUSED = 711;
    public static final int AUDIO_MIXING_STATE_STOPPED = 713;
    public static final int AUDIO_MIXING_STATE_FAILED = 714;
    public static final int AUDIO_MIXING_REASON_OK = 0;
    public static final int AUDIO_MIXING_REASON_CAN_NOT_OPEN = 701;
    public static final int AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED = 723;
    public static final int AUDIO_MIXING_REASON_STOPPED_BY_USER = 724;

    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTING = 2;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_STATE_RECONNECTING = 4;
    public static final int CONNECTION_STATE_FAILED = 5;
    public static final int CONNECTION_CHANGED_CONNECTING = 0;
    public static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    public static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;

    public enum AUDIO_EQUALIZATION_BAND_FREQUENCY {
        AUDIO_EQUALIZATION_BAND_31, AUDIO_EQUALIZATION_BAND_62, AUDIO_EQUALIZATION_BAND_125,
        AUDIO_EQUALIZATION_BAND_250, AUDIO_EQUALIZATION_BAND_500, AUDIO_EQUALIZATION_BAND_1K,
        AUDIO_EQUALIZATION_BAND_2K, AUDIO_EQUALIZATION_BAND_4K, AUDIO_EQUALIZATION_BAND_8K,
        AUDIO_EQUALIZATION_BAND_16K;

        public int getValue() {
            return ordinal();
        }
    }

    public enum AUDIO_REVERB_TYPE {
        AUDIO_REVERB_DRY_LEVEL, AUDIO_REVERB_WET_LEVEL, AUDIO_REVERB_ROOM_SIZE, AUDIO_REVERB_WET_DELAY,
        AUDIO_REVERB_STRENGTH;

        public int getValue() {
            return ordinal();
        }
    }
}
