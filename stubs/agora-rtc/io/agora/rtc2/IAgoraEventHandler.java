// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc:full-sdk is served, but it needs native libraries and an audio
// device that cannot run here): the common type of the engine's event handlers.
package io.agora.rtc2;

public interface IAgoraEventHandler {
}
