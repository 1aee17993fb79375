// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc:full-sdk is served, but it needs native libraries and an audio
// device that cannot run here): options of setClientRole.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY;
}
