// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc:full-sdk is served, but it needs native libraries and an audio
// device that cannot run here): options of joinChannel / updateChannelMediaOptions (null fields keep the engine's setting).
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean publishMicrophoneTrack;
    public Boolean publishMediaPlayerAudioTrack;
    public Boolean publishCustomAudioTrack;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Boolean enableAudioRecordingOrPlayout;
    public Integer publishMediaPlayerId;
    public Integer clientRoleType;
    public Integer audienceLatencyLevel;
    public Integer channelProfile;
    public String token;
}
