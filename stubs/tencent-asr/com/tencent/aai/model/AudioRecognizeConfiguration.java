// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai, not served by any registry; it
// streams audio to a Tencent cloud service that cannot be reached here): recognition options (kept, not used).
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {
    public final boolean silentDetectTimeOut;
    public final int audioFlowSilenceTimeOut;

    private AudioRecognizeConfiguration(Builder builder) {
        silentDetectTimeOut = builder.silentDetectTimeOut;
        audioFlowSilenceTimeOut = builder.audioFlowSilenceTimeOut;
    }

    public static class Builder {
        boolean silentDetectTimeOut;
        int audioFlowSilenceTimeOut = 5000;

        public Builder setSilentDetectTimeOut(boolean value) {
            silentDetectTimeOut = value;
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int value) {
            audioFlowSilenceTimeOut = value;
            return this;
        }

        public Builder minAudioFlowSilenceTime(int value) {
            return this;
        }

        public Builder minVolumeCallbackTime(int value) {
            return this;
        }

        public Builder sensitive(float value) {
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration(this);
        }
    }
}
