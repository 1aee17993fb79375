// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai, not served by any registry; it
// streams audio to a Tencent cloud service that cannot be reached here): recording state (all optional).
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeStateListener {
    default void onStartRecord(AudioRecognizeRequest request) {
    }

    default void onStopRecord(AudioRecognizeRequest request) {
    }

    default void onVoiceVolume(AudioRecognizeRequest request, int volume) {
    }

    default void onVoiceDb(float db) {
    }

    default void onNextAudioData(short[] audioDatas, int readBufferLength) {
    }

    /** No voice was heard for the silence timeout. */
    default void onSilentDetectTimeOut() {
    }
}
