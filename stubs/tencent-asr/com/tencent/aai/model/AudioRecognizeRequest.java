// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai, not served by any registry; it
// streams audio to a Tencent cloud service that cannot be reached here): one recognition request: the audio source and the
// engine options.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.PcmAudioDataSource;

/**
 * Only the audio source and the engine model type are stored. Every other builder setter returns
 * the builder without keeping its value, so those filters and options have no effect in this stub.
 */
public class AudioRecognizeRequest {
    private static int nextId = 1;

    private final int requestId = nextId++;
    private final PcmAudioDataSource pcmAudioDataSource;
    private final String engineModelType;

    private AudioRecognizeRequest(Builder builder) {
        pcmAudioDataSource = builder.pcmAudioDataSource;
        engineModelType = builder.engineModelType;
    }

    public int getRequestId() {
        return requestId;
    }

    public PcmAudioDataSource getPcmAudioDataSource() {
        return pcmAudioDataSource;
    }

    public String getEngineModelType() {
        return engineModelType;
    }

    public static class Builder {
        PcmAudioDataSource pcmAudioDataSource;
        String engineModelType = "16k_zh";

        public Builder pcmAudioDataSource(PcmAudioDataSource source) {
            pcmAudioDataSource = source;
            return this;
        }

        public Builder setEngineModelType(String type) {
            engineModelType = type;
            return this;
        }

        public Builder setFilterDirty(int value) {
            return this;
        }

        public Builder setFilterModal(int value) {
            return this;
        }

        public Builder setFilterPunc(int value) {
            return this;
        }

        public Builder setConvert_num_mode(int value) {
            return this;
        }

        public Builder setNeedvad(int value) {
            return this;
        }

        public Builder setVadSilenceTime(int value) {
            return this;
        }

        public Builder setHotWordId(String value) {
            return this;
        }

        public Builder setCustomizationId(String value) {
            return this;
        }

        public Builder setWordInfo(int value) {
            return this;
        }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest(this);
        }
    }
}
