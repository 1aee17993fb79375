// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc:full-sdk is served, but it needs native libraries and an audio
// device that cannot run here): the configuration given to RtcEngine.create.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public int mAreaCode;
    public IAgoraEventHandler mEventHandler;
    public int mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
    public int mAudioScenario = Constants.AUDIO_SCENARIO_DEFAULT;
}
