// Stand-in for the Tencent Cloud COS object storage SDK (com.qcloud.cos:cosxml, not served by the registry; the
// cloud bucket cannot be reached here): one upload. It starts once TransferManager.upload has
// returned it and the main thread has had its next turn, so the listeners set right after upload are told.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.PutObjectRequest;
import com.tencent.cos.xml.model.PutObjectResult;

public class COSXMLUploadTask {
    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    private final PutObjectRequest request;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;
    private volatile TransferState state = TransferState.WAITING;
    private volatile boolean cancelled;

    COSXMLUploadTask(CosXmlSimpleService service, PutObjectRequest request) {
        this.request = request;
        // handed to the worker from the main thread's next turn, after the caller has set its listeners
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> service.executeTask(() -> run(service)));
    }

    private void setState(TransferState newState) {
        state = newState;
        TransferStateListener l = stateListener;
        if (l != null) {
            l.onStateChanged(newState);
        }
    }

    private void run(CosXmlSimpleService service) {
        if (cancelled) {
            return;
        }
        setState(TransferState.IN_PROGRESS);
        try {
            PutObjectResult stored = service.putObjectWithProgress(request, (complete, target) -> {
                CosXmlProgressListener l = progressListener;
                if (l != null && !cancelled) {
                    l.onProgress(complete, target);
                }
            });
            if (cancelled) {
                return;
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.accessUrl = stored.accessUrl;
            result.eTag = stored.eTag;
            setState(TransferState.COMPLETED);
            CosXmlResultListener l = resultListener;
            if (l != null) {
                l.onSuccess(request, result);
            }
        } catch (CosXmlClientException e) {
            setState(TransferState.FAILED);
            CosXmlResultListener l = resultListener;
            if (l != null) {
                l.onFail(request, e, null);
            }
        }
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public TransferState getTaskState() {
        return state;
    }

    public void cancel() {
        cancelled = true;
        setState(TransferState.CANCELED);
    }

    public void pause() {
    }

    public void resume() {
    }
}
