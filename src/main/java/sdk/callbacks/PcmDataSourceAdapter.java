/*
 * One class plays several roles through three untyped fields, primary, secondary and flag, whose
 * meaning depends on how an instance is set up: a scroll-boundary checker, a MediaCodec adapter
 * factory, a holder of a registered receiver, a result callback and a PCM audio source. In the
 * audio role, start() sets flag and creates a ByteArrayBlockingQueue in secondary, producers push
 * bytes into it, read() turns them into 16-bit samples, and stop() clears flag and drops the
 * queue. Every role casts the fields to its own types, so an instance must be filled for the role
 * it is used in.
 */
package sdk.callbacks;

import android.content.Context;
import android.graphics.PointF;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.View;

import app.game.MultiTypeAdapter;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import kotlin.jvm.internal.Intrinsics;

import codec.CodecAdapter;
import codec.CodecBridge;
import codec.CodecConfig;
import codec.CodecFactory;
import codec.ThreadedCodecBridge;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import util.Logger2;

import androidx.media3.common.MimeTypes;
import media.TrackFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import logging.LogBuilder;

import mediautil.MediaUtil;

import android.content.BroadcastReceiver;

import app.chat.ResultCallback;

import com.google.common.base.Supplier;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.asr.base.utils.ByteArrayBlockingQueue;
import tech.renlefen.mgp.logger.SudLogger;
import analytics.Analytics;

public final class PcmDataSourceAdapter implements PcmAudioDataSource, CodecFactory, V2TIMValueCallback {
    /**
     * Its meaning depends on the role: the flag passed to canLoadMore, the switch enabling the
     * alternative codec bridge, receiver registration, enableMark in the callback log, or whether
     * reading continues.
     */
    public boolean flag;
    public Object primary;
    public Object secondary;

    /**
     * Mode 5 fills primary and secondary with empty lists. Every other mode sets only primary, to
     * the log tag, and leaves secondary null until start() or a caller fills it.
     */
    public PcmDataSourceAdapter(int mode, boolean option) {
        switch (mode) {
            case 5:
                this.primary = new ArrayList<>();
                this.secondary = new ArrayList<>();
                return;
            default:
                this.primary = Analytics.concatTag("SudMGP ", PcmDataSourceAdapter.class.getSimpleName());
                return;
        }
    }

    /**
     * A non-null secondary takes precedence and the call is forwarded to it, possibly along a
     * chain of adapters. Only the last adapter in the chain asks SmartUtil, using its PointF in
     * primary and its flag.
     */
    public boolean canScrollUp(View view) {
        PcmDataSourceAdapter pcmDataSourceAdapter = (PcmDataSourceAdapter) this.secondary;
        if (pcmDataSourceAdapter != null) {
            return pcmDataSourceAdapter.canScrollUp(view);
        }
        return SmartUtil.canLoadMore(view, (PointF) this.primary, this.flag);
    }

    /**
     * This follows the same delegation chain as canScrollUp, but asks canRefresh without the flag.
     */
    public boolean canScrollDown(View view) {
        PcmDataSourceAdapter pcmDataSourceAdapter = (PcmDataSourceAdapter) this.secondary;
        if (pcmDataSourceAdapter != null) {
            return pcmDataSourceAdapter.canScrollDown(view);
        }
        return SmartUtil.canRefresh(view, (PointF) this.primary);
    }

    @Override // codec.CodecFactory
    public CodecAdapter createCodec(CodecConfig codecConfig) throws IOException {
        String name = codecConfig.codecInfo.name;
        CodecAdapter codecAdapter = null;
        MediaCodec mediaCodec = null;
        try {
            Trace.beginSection("createCodec:" + name);
            mediaCodec = MediaCodec.createByCodecName(name);
            CodecBridge codecBridge = null;
            int flags = 0;
            // The codec is created by name inside a trace section. Only with flag set can the
            // MultiTypeAdapter bridge be chosen, and it is configured with flag 4. Otherwise a
            // ThreadedCodecBridge is used on the thread from the secondary supplier, with flag 0.
            // The adapter itself runs on the thread from the primary supplier.
            if (this.flag) {
                TrackFormat format = codecConfig.format;
                int sdkLevel = MediaUtil.sdkLevel;
                // For example, SDK 34 with an audio MIME type meets 34 but neither 35 nor video,
                // so the threaded bridge is used. SDK 35 qualifies for any MIME type, and SDK 33
                // never does.
                if (sdkLevel >= 34 && (sdkLevel >= 35 || MimeTypes.isVideo(format.mimeType))) {
                    codecBridge = new MultiTypeAdapter(mediaCodec, 14);
                    flags = 4;
                }
            }
            if (codecBridge == null) {
                codecBridge = new ThreadedCodecBridge(mediaCodec, (HandlerThread) ((Supplier) this.secondary).get());
                flags = 0;
            }
            codecAdapter = new codec.AsyncCodecAdapter(mediaCodec, (HandlerThread) ((Supplier) this.primary).get(), codecBridge);
            Trace.endSection();
            CodecAdapter.configure(codecAdapter, codecConfig.mediaFormat, codecConfig.surface, codecConfig.crypto, flags);
            return codecAdapter;
        } catch (Exception e) {
            if (codecAdapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codecAdapter.release();
            }
            throw e;
        }
    }

    /**
     * Unregisters only while flag is set and then clears it, so a second call does nothing.
     */
    public void releaseReceiver() {
        if (this.flag) {
            ((Context) this.primary).unregisterReceiver((BroadcastReceiver) this.secondary);
            this.flag = false;
        }
    }

    @Override // com.tencent.aai.audio.data.PcmAudioDataSource
    public boolean isSetSaveAudioRecordFiles() {
        return false;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        ResultCallback resultCallback = (ResultCallback) this.secondary;
        if (resultCallback != null) {
            resultCallback.onError2(new Exception(code + "|" + desc));
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(Object data) {
        List list = (List) data;
        Logger2.log("enableHideConversation onSuccess:" + ((String) this.primary) + "|enableMark:" + this.flag);
        ResultCallback resultCallback = (ResultCallback) this.secondary;
        if (resultCallback != null) {
            resultCallback.onSuccess(list);
        }
    }

    @Override // com.tencent.aai.audio.data.PcmAudioDataSource
    public int read(short[] samples, int count) {
        ByteArrayBlockingQueue queue = (ByteArrayBlockingQueue) this.secondary;
        if (queue == null) {
            return -1;
        }
        int byteCount = count * 2;
        byte[] bytes = new byte[byteCount];
        int sampleIndex = 0;
        int bytesRead = 0;
        try {
            while (bytesRead < byteCount && this.flag) {
                bytesRead += queue.takeBuffer(bytes, bytesRead);
            }
            // Little-endian 16-bit PCM
            while (sampleIndex < samples.length) {
                // Each sample joins the low byte, masked to 0..255 so it is not sign-extended,
                // with the high byte shifted left by 8. For example, bytes 0x34 then 0x12 give
                // 0x1234, which is 4660.
                int offset = sampleIndex * 2;
                int high = bytes[offset + 1] << 8;
                samples[sampleIndex] = (short) ((bytes[offset] & 255) | high);
                sampleIndex++;
            }
        } catch (Exception e) {
            String message = LogBuilder.start("read:").append(LogUtils.getErrorInfo(e)).toString();
            SudLogger.e((String) this.primary, message);
        }
        return bytesRead / 2;
    }

    @Override // com.tencent.aai.audio.data.PcmAudioDataSource
    public void start() {
        this.flag = true;
        this.secondary = new ByteArrayBlockingQueue(128000);
    }

    @Override // com.tencent.aai.audio.data.PcmAudioDataSource
    public void stop() {
        this.flag = false;
        ByteArrayBlockingQueue byteArrayBlockingQueue = (ByteArrayBlockingQueue) this.secondary;
        if (byteArrayBlockingQueue != null) {
            byteArrayBlockingQueue.offer((byte) 0);
            this.secondary = null;
        }
    }

    public PcmDataSourceAdapter() {
    }
}
