/*
 * Feeds recognition audio into a PcmDataSourceAdapter and controls when recognition actually
 * starts. pushAudio copies each incoming chunk into the adapter's queue. While a start is wanted
 * and nothing is running, it posts one start task (DispatchRunnable kind 0) to the UI thread,
 * delayed by 5 s when firstPush is set. startASR proceeds only after audio has arrived and while
 * nothing is running, then hands the work to a cached thread pool. stopASR clears running, shuts
 * the adapter's queue and submits a stop task to the same pool.
 */
package sdk.callbacks;

import com.tencent.aai.AAIClient;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.LogBuilder;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.asr.base.BaseRealSudASRImpl;
import tech.renlefen.mgp.asr.base.model.InitASRParamModel;
import tech.renlefen.mgp.asr.base.utils.ByteArrayBlockingQueue;
import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.core.TccRtssCfg;
import tech.renlefen.mgp.logger.SudLogger;

import text.Strings;
import analytics.Analytics;

public final class TccSudASRImpl extends BaseRealSudASRImpl implements TencentAsrSession {
    public AAIClient aaiClient;
    /**
     * Exposed through getFailed and setFailed. pushAudio clears it when posting, and while it is
     * set the first start is delayed by 5 s.
     */
    public boolean firstPush;
    /**
     * Becomes true once audio arrives while a start is wanted. startASR requires it, and stopASR
     * clears it.
     */
    public boolean hasPcmData;
    public boolean running;
    public PcmDataSourceAdapter pcmSource;
    public final String logTag = Analytics.concatTag("SudMGP ", TccSudASRImpl.class.getSimpleName());
    /**
     * A cached pool, so the start and stop tasks run off the calling thread without a fixed thread
     * limit.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Holds the one start task waiting on the UI thread. While it is non-null no further start is
     * posted, and the task clears it when it runs.
     */
    public DispatchRunnable pendingPushTask;
    public final TccRtssCfg config;

    public TccSudASRImpl(InitASRParamModel initASRParamModel, TccRtssCfg tccRtssCfg) {
        super(initASRParamModel);
        this.config = tccRtssCfg;
        LogUtils.file("TxRealSudASRImpl", "tcc asr init:");
        SudLogger.d(this.logTag, "tcc asr init:");
    }

    @Override // tech.renlefen.mgp.asr.base.BaseRealSudASRImpl
    public final void pushAudio(ByteBuffer byteBuffer, int i) {
        // Null buffers and sizes of zero or less are ignored completely.
        if (byteBuffer != null && i > 0) {
            if (!this.running && this.isIntentRunning) {
                this.hasPcmData = true;
                // For example, three pushes before the task runs post it only once. After it has
                // run and cleared the field, a push that finds recognition still not running posts
                // a new one.
                if (this.pendingPushTask == null) {
                    DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 0);
                    this.pendingPushTask = dispatchRunnable;
                    if (this.firstPush) {
                        this.firstPush = false;
                        ThreadUtils.postDelayedUITask(dispatchRunnable, 5000L);
                    } else {
                        ThreadUtils.postUITask(dispatchRunnable);
                    }
                }
            }
            // i bytes are copied from the buffer's current position, which advances it. If fewer
            // bytes remain, get throws BufferUnderflowException, which is swallowed and the chunk
            // dropped. A missing queue also drops the chunk.
            if (this.pcmSource != null) {
                try {
                    byte[] bArr = new byte[i];
                    byteBuffer.get(bArr, 0, i);
                    PcmDataSourceAdapter pcmDataSourceAdapter = this.pcmSource;
                    pcmDataSourceAdapter.getClass();
                    if (i != 0) {
                        ByteArrayBlockingQueue byteArrayBlockingQueue = (ByteArrayBlockingQueue) pcmDataSourceAdapter.secondary;
                        if (byteArrayBlockingQueue != null) {
                            byteArrayBlockingQueue.offerBuffer(bArr);
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    @Override // tech.renlefen.mgp.asr.base.BaseRealSudASRImpl
    public final void startASR(String str) {
        super.startASR(str);
        StringBuilder sbStart = Strings.builderOf("startASR:", str, " currentIsRunning:");
        sbStart.append(this.running);
        sbStart.append(" isHavePcmData:");
        sbStart.append(this.hasPcmData);
        String string = sbStart.toString();
        LogUtils.file("TxRealSudASRImpl", string);
        SudLogger.d(this.logTag, string);
        // Logs first, then returns without effect if recognition is already running or no audio
        // has arrived yet. running is set before the worker is submitted.
        if (this.running || !this.hasPcmData) {
            return;
        }
        this.running = true;
        try {
            this.executor.execute(new UnityTask(0, this, str));
        } catch (Exception e) {
            displayException(e);
        }
    }

    @Override
    public String getTag() {
        return logTag;
    }

    @Override
    public boolean getFailed() {
        return firstPush;
    }

    @Override
    public void setFailed(boolean b) {
        firstPush = b;
    }

    @Override // tech.renlefen.mgp.asr.base.BaseRealSudASRImpl
    public final void stopASR() {
        // super.stopASR() runs first. hasPcmData is cleared so the next start waits for fresh
        // audio.
        super.stopASR();
        this.hasPcmData = false;
        LogUtils.file("TxRealSudASRImpl", LogBuilder.start("stopASR currentIsRunning:").append(this.running).toString());
        String string = LogBuilder.start("stopASR currentIsRunning:").append(this.running).toString();
        SudLogger.d(this.logTag, string);
        if (this.running) {
            this.running = false;
            // Does the same steps as PcmDataSourceAdapter.stop(): flag off, a zero byte to wake a
            // blocked read, then the queue dropped; pcmSource is also cleared. The stop task is
            // submitted only when running was true and a client exists.
            if (this.aaiClient != null) {
                PcmDataSourceAdapter pcmDataSourceAdapter = this.pcmSource;
                if (pcmDataSourceAdapter != null) {
                    pcmDataSourceAdapter.flag = false;
                    ByteArrayBlockingQueue byteArrayBlockingQueue = (ByteArrayBlockingQueue) pcmDataSourceAdapter.secondary;
                    if (byteArrayBlockingQueue != null) {
                        byteArrayBlockingQueue.offer((byte) 0);
                        pcmDataSourceAdapter.secondary = null;
                    }
                    this.pcmSource = null;
                }
                this.executor.execute(new StopAsrTask(this, 0));
            }
        }
    }
}
