package sdk.callbacks;

import app.level.CallbackHub;

import com.tencent.aai.AAIClient;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.core.TccRtssCfg;
import tech.renlefen.mgp.logger.SudLogger;

import util.ResourceUtils;

/**
 * A Runnable of several roles, picked by kind; target and arg are what that role's creator passed.
 * Kind 0: TccSudASRImpl's start task (run on its executor with the language): a Tencent ASR client from the
 * TccRtssCfg credentials, a fresh PCM source fed by pushAudio, and a recognition whose results go to the
 * recognizer's CallbackHub listener. Kind 1: the delayed resume of rx.internal.HandlerDispatcher
 * (target the continuation, arg the dispatcher). Kinds 13 and 14 (unity.service.UnityServiceImpl's
 * createUnityPlayer / setSurface on the Unity service handler) are not written yet.
 */
public final class UnityTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public UnityTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                TccSudASRImpl asr = (TccSudASRImpl) this.target;
                String language = (String) this.arg;
                LogUtils.file("TxRealSudASRImpl", "tcc asr start language:" + language);
                SudLogger.d(asr.logTag, "tcc asr start language:" + language);
                AAIClient created = null;
                try {
                    TccRtssCfg cfg = asr.config;
                    asr.aaiClient = created = new AAIClient(ResourceUtils.getApp(), cfg.appId, 0, cfg.secretId, cfg.secretKey);
                    PcmDataSourceAdapter source = new PcmDataSourceAdapter(0, false);
                    asr.pcmSource = source;
                    AudioRecognizeRequest request = new AudioRecognizeRequest.Builder().pcmAudioDataSource(source).build();
                    asr.aaiClient.startAudioRecognize(request, new CallbackHub(asr, 0),
                            new AudioRecognizeConfiguration.Builder().build());
                } catch (Exception e) {
                    // A start that fails leaves recognition stopped, so a later push can start it again.
                    asr.running = false;
                    if (created != null) {
                        created.release();
                        if (asr.aaiClient == created) {
                            asr.aaiClient = null;
                        }
                    }
                    asr.displayException(e);
                }
                return;
            }
            case 1:
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.arg, Unit.INSTANCE);
                return;
            default:
                throw new IllegalStateException("UnityTask kind " + this.kind + " is not written");
        }
    }
}
