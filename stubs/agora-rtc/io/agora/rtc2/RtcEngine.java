// Stand-in for the Agora RTC SDK 4.x engine (io.agora.rtc:full-sdk is served, but it needs native libraries and an
// audio device that cannot run here). It keeps the state the app sets (channel, uid, role, mute and volume settings,
// voice effects, audio mixing) and answers with the events the real engine gives for those calls, posted on the main
// thread: joinChannel -> onJoinChannelSuccess, setClientRole -> onClientRoleChanged, leaveChannel -> onLeaveChannel,
// audio mixing -> onAudioMixingStateChanged. No audio is captured, sent or played, and no remote user ever joins.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.StandInMediaPlayer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static RtcEngine instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String appId;
    private final List<IRtcEngineEventHandler> handlers = new ArrayList<>();

    private String channelId;
    private int uid;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private int channelProfile;
    private int audioProfile;
    private int audioScenario;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private final Map<Integer, Boolean> remoteAudioMuted = new java.util.HashMap<>();
    private int playoutVolume = 100;
    private int recordingVolume = 100;
    private boolean speakerphone = true;
    private int volumeIndicationInterval;
    private String mixingPath;
    private int mixingState = Constants.AUDIO_MIXING_STATE_STOPPED;
    private int mixingPosition;
    private int mixingVolume = 100;
    private double voicePitch = 1.0;
    private double voiceFormant;
    private int audioEffectPreset;
    private int voiceBeautifierPreset;
    private int voiceConversionPreset;
    private final Map<Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY, Integer> equalization =
            new EnumMap<>(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.class);
    private final Map<Constants.AUDIO_REVERB_TYPE, Integer> reverb = new EnumMap<>(Constants.AUDIO_REVERB_TYPE.class);

    protected RtcEngine(Context context, String appId, IAgoraEventHandler handler) {
        this.context = context;
        this.appId = appId;
        if (handler instanceof IRtcEngineEventHandler) {
            handlers.add((IRtcEngineEventHandler) handler);
        }
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(context, appId, handler);
        }
        return instance;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(config.mContext, config.mAppId, config.mEventHandler);
            instance.channelProfile = config.mChannelProfile;
            instance.audioScenario = config.mAudioScenario;
        }
        return instance;
    }

    /**
     * This only drops the singleton, so the next create builds a fresh engine. Unlike the SDK's
     * destroy, it leaves no channel and releases nothing.
     */
    public static synchronized void destroy() {
        instance = null;
    }

    /**
     * A fixed string, where the SDK reports its real version.
     */
    public static String getSdkVersion() {
        return "4.2.6-standin";
    }

    /**
     * Only five codes have a text here. Any other, for example -7, gives "error -7", where the SDK
     * describes each of its codes.
     */
    public static String getErrorDescription(int error) {
        switch (Math.abs(error)) {
            case Constants.ERR_OK:
                return "no error";
            case Constants.ERR_INVALID_ARGUMENT:
                return "invalid argument";
            case Constants.ERR_NOT_READY:
                return "not ready";
            case Constants.ERR_REFUSED:
                return "refused";
            case Constants.ERR_JOIN_CHANNEL_REJECTED:
                return "join channel rejected";
            default:
                return "error " + error;
        }
    }

    private interface Event {
        void send(IRtcEngineEventHandler handler);
    }

    /**
     * Handlers run in a later main-thread message, never inside the call that caused the event,
     * whereas the SDK calls back on its own thread.
     */
    private void emit(Event event) {
        MAIN.post(() -> {
            for (IRtcEngineEventHandler handler : new ArrayList<>(handlers)) {
                event.send(handler);
            }
        });
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    // ---- channel -------------------------------------------------------------------------------------------------

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        return setClientRole(role, new ClientRoleOptions());
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        int old = clientRole;
        clientRole = role;
        if (channelId != null && old != role) {
            final ClientRoleOptions o = options != null ? options : new ClientRoleOptions();
            emit(h -> h.onClientRoleChanged(old, role, o));
        }
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return joinChannel(token, channelName, optionalUid, null);
    }

    public int joinChannel(String token, String channelName, int userId, ChannelMediaOptions options) {
        if (channelName == null || channelName.isEmpty()) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (channelId != null) {
            return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        if (options != null) {
            applyOptions(options);
        }
        channelId = channelName;
        // The token is not checked here, unlike the SDK. For uid 0 a random uid from 1 to at most
        // 2^30 is drawn instead of one assigned by the server. onJoinChannelSuccess always reports
        // 0 elapsed.
        uid = userId != 0 ? userId : 1 + (int) (Math.random() * Integer.MAX_VALUE / 2);
        final String channel = channelName;
        final int joinedUid = uid;
        emit(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS));
        emit(h -> h.onJoinChannelSuccess(channel, joinedUid, 0));
        return 0;
    }

    public int updateChannelMediaOptions(ChannelMediaOptions options) {
        if (options == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        applyOptions(options);
        return 0;
    }

    /**
     * Only the role, channel profile and microphone publishing are applied. Every other field,
     * token and audience latency included, is ignored, where the SDK applies them.
     */
    private void applyOptions(ChannelMediaOptions options) {
        if (options.clientRoleType != null) {
            setClientRole(options.clientRoleType);
        }
        if (options.channelProfile != null) {
            channelProfile = options.channelProfile;
        }
        if (options.publishMicrophoneTrack != null) {
            localAudioMuted = !options.publishMicrophoneTrack;
        }
    }

    public int leaveChannel() {
        if (channelId == null) {
            return 0;
        }
        channelId = null;
        stopAudioMixing();
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        emit(h -> h.onLeaveChannel(stats));
        emit(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        return 0;
    }

    public int renewToken(String token) {
        return channelId == null ? -Constants.ERR_NOT_READY : 0;
    }

    /**
     * This and the three log setters below ignore their argument and return 0, where the SDK
     * applies it.
     */
    public int setParameters(String parameters) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    public int setLogLevel(int level) {
        return 0;
    }

    /** Channel joined, or null. */
    public String getChannelId() {
        return channelId;
    }

    public int getClientRole() {
        return clientRole;
    }

    // ---- audio ---------------------------------------------------------------------------------------------------

    public int enableAudio() {
        localAudioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        localAudioEnabled = false;
        return 0;
    }

    public int setAudioProfile(int profile) {
        audioProfile = profile;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public int setAudioScenario(int scenario) {
        audioScenario = scenario;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        final int state = enabled ? Constants.LOCAL_AUDIO_STREAM_STATE_RECORDING : Constants.LOCAL_AUDIO_STREAM_STATE_STOPPED;
        emit(h -> h.onLocalAudioStateChanged(state, 0));
        return 0;
    }

    public boolean isLocalAudioEnabled() {
        return localAudioEnabled;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        remoteAudioMuted.put(uid, muted);
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int adjustPlayoutVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        playoutVolume = volume;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        recordingVolume = volume;
        return 0;
    }

    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        return 0;
    }

    /** Kept; there is no audio here, so no volume reports follow. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }

    public int setInEarMonitoringVolume(int volume) {
        return 0;
    }

    // ---- voice effects -------------------------------------------------------------------------------------------

    public int setLocalVoicePitch(double pitch) {
        if (pitch < 0.5 || pitch > 2.0) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        voicePitch = pitch;
        return 0;
    }

    public int setLocalVoiceFormant(double formantRatio) {
        voiceFormant = formantRatio;
        return 0;
    }

    public int setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY bandFrequency, int bandGain) {
        if (bandFrequency == null || bandGain < -15 || bandGain > 15) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        equalization.put(bandFrequency, bandGain);
        return 0;
    }

    public int setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE reverbKey, int value) {
        if (reverbKey == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        reverb.put(reverbKey, value);
        return 0;
    }

    public int setAudioEffectPreset(int preset) {
        audioEffectPreset = preset;
        return 0;
    }

    public int setVoiceBeautifierPreset(int preset) {
        voiceBeautifierPreset = preset;
        return 0;
    }

    public int setVoiceConversionPreset(int preset) {
        voiceConversionPreset = preset;
        return 0;
    }

    /** The voice settings in force, as set above. */
    public int getAudioEffectPreset() {
        return audioEffectPreset;
    }

    public int getVoiceBeautifierPreset() {
        return voiceBeautifierPreset;
    }

    public int getVoiceConversionPreset() {
        return voiceConversionPreset;
    }

    public double getLocalVoicePitch() {
        return voicePitch;
    }

    /**
     * Only the preset is kept, as in the two methods below. param1 and param2 are ignored here,
     * where the SDK applies them.
     */
    public int setAudioEffectParameters(int preset, int param1, int param2) {
        audioEffectPreset = preset;
        return 0;
    }

    public int setVoiceBeautifierParameters(int preset, int param1, int param2) {
        voiceBeautifierPreset = preset;
        return 0;
    }

    public int setVoiceConversionParameters(int preset, int param1, int param2) {
        voiceConversionPreset = preset;
        return 0;
    }

    /**
     * Plays nothing, so onAudioEffectFinished never follows, unlike the SDK.
     */
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        return 0;
    }

    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish,
                          int startPos) {
        return 0;
    }

    public int stopEffect(int soundId) {
        return 0;
    }

    public int stopAllEffects() {
        return 0;
    }

    // ---- audio mixing --------------------------------------------------------------------------------------------

    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        return startAudioMixing(filePath, loopback, cycle, 0);
    }

    /**
     * Any non-empty path counts as playable: the file is not opened, and loopback and cycle are
     * ignored. Mixing never ends by itself, so neither a completion state nor
     * onAudioMixingFinished follows, unlike the SDK.
     */
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        if (filePath == null || filePath.isEmpty()) {
            emit(h -> h.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_FAILED, Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN));
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        mixingPath = filePath;
        mixingPosition = startPos;
        setMixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_OK);
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingPath != null) {
            mixingPath = null;
            mixingPosition = 0;
            setMixingState(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER);
        }
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingState == Constants.AUDIO_MIXING_STATE_PLAYING) {
            setMixingState(Constants.AUDIO_MIXING_STATE_PAUSED, Constants.AUDIO_MIXING_REASON_OK);
        }
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingState == Constants.AUDIO_MIXING_STATE_PAUSED) {
            setMixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_OK);
        }
        return 0;
    }

    private void setMixingState(int state, int reason) {
        mixingState = state;
        emit(h -> h.onAudioMixingStateChanged(state, reason));
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        return 0;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        return 0;
    }

    /** The mixing file's length is not read here: 0. */
    public int getAudioMixingDuration() {
        return 0;
    }

    /**
     * The position does not advance while mixing plays. It stays at startPos or the last value
     * given to setAudioMixingPosition, for example 5000 after starting at 5000.
     */
    public int getAudioMixingCurrentPosition() {
        return mixingPosition;
    }

    public int setAudioMixingPosition(int pos) {
        mixingPosition = pos;
        return 0;
    }

    public int setAudioMixingPitch(int pitch) {
        return 0;
    }

    public IMediaPlayer createMediaPlayer() {
        return new StandInMediaPlayer();
    }
}
