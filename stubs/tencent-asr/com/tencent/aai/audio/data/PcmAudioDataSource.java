// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai, not served by any registry; it
// streams audio to a Tencent cloud service that cannot be reached here): where the recognizer reads 16-bit PCM samples from.
package com.tencent.aai.audio.data;

import com.tencent.aai.exception.ClientException;

public interface PcmAudioDataSource {
    /** Fills audioPcmData with up to length samples; returns how many, or a negative number at the end. */
    int read(short[] audioPcmData, int length);

    void start() throws ClientException;

    void stop();

    default boolean isSetSaveAudioRecordFiles() {
        return false;
    }
}
