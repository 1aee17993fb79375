// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai, not served by any registry; it
// streams audio to a Tencent cloud service that cannot be reached here): recognition results.
package com.tencent.aai.listener;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

public interface AudioRecognizeResultListener {
    void onSliceSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int order);

    void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int order);

    void onSuccess(AudioRecognizeRequest request, String result);

    void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException,
                   String response);
}
