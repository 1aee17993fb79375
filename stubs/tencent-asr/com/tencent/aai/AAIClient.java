// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai, not served by any registry; it
// streams audio to a Tencent cloud service that cannot be reached here): the client. startAudioRecognize reads the request's PCM
// source on a worker thread (telling the state listener each block read) until stopAudioRecognize or the end of the
// source; with no service to ask, it then reports a result with no words (onSuccess with ""). cancelAudioRecognize
// ends it without a result.
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

/**
 * Stops and cancels only clear flags that the worker loop checks between reads, and any request ID
 * passed to them is ignored. The credentials and the configuration are ignored too. No partial
 * results are given through onSliceSuccess or onSegmentSuccess, where the SDK sends recognized
 * text while speech goes on.
 */
public class AAIClient {
    private volatile boolean running;
    private volatile boolean cancelled;
    private Thread worker;

    public AAIClient(Context context, int appid, int projectId, String secretId, String secretKey) {
    }

    public AAIClient(Context context, int appid, int projectId, String secretId, String secretKey, String token) {
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeConfiguration configuration) {
        startAudioRecognize(request, resultListener, null, configuration);
    }

    public synchronized void startAudioRecognize(final AudioRecognizeRequest request,
                                                 final AudioRecognizeResultListener resultListener,
                                                 final AudioRecognizeStateListener stateListener,
                                                 AudioRecognizeConfiguration configuration) {
        if (running) {
            if (resultListener != null) {
                resultListener.onFailure(request, new ClientException(-101, "a recognition is already running"), null, null);
            }
            return;
        }
        running = true;
        cancelled = false;
        worker = new Thread(() -> run(request, resultListener, stateListener), "aai-standin");
        worker.start();
    }

    private void run(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                     AudioRecognizeStateListener stateListener) {
        PcmAudioDataSource source = request.getPcmAudioDataSource();
        try {
            if (source == null) {
                throw new ClientException(-102, "no audio source");
            }
            source.start();
            if (stateListener != null) {
                stateListener.onStartRecord(request);
            }
            short[] buffer = new short[1280];
            while (running) {
                int n = source.read(buffer, buffer.length);
                if (n < 0) {
                    break;
                }
                if (n == 0) {
                    Thread.sleep(20);
                    continue;
                }
                if (stateListener != null) {
                    stateListener.onNextAudioData(buffer, n);
                    // The volume is always 0 in this stub; the SDK reports the measured volume of
                    // each block.
                    stateListener.onVoiceVolume(request, 0);
                }
            }
            source.stop();
            if (stateListener != null) {
                stateListener.onStopRecord(request);
            }
            if (!cancelled && resultListener != null) {
                resultListener.onSuccess(request, "");
            }
        } catch (ClientException e) {
            if (resultListener != null) {
                resultListener.onFailure(request, e, null, null);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            running = false;
        }
    }

    public void stopAudioRecognize() {
        running = false;
    }

    public void stopAudioRecognize(int requestId) {
        running = false;
    }

    public void cancelAudioRecognize() {
        cancelled = true;
        running = false;
    }

    public void cancelAudioRecognize(int requestId) {
        cancelAudioRecognize();
    }

    public void release() {
        cancelAudioRecognize();
    }
}
