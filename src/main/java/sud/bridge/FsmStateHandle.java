/*
 * Holds the context id and state name of one request and reports its outcome back through the
 * Unity bridge singleton. success and failure each write the id, state and JSON payload to a file
 * log, then forward them to dispatchResult with a true or false flag. Any exception from that call
 * is logged rather than thrown. The kind field affects only toString.
 */
package sud.bridge;

import graphics.BitmapPoolProvider;

import logging.LogBuilder;

import bridge.SudUnityBridge;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.core.ISudFSMStateHandle;

public final class FsmStateHandle implements ISudFSMStateHandle {
    public final int kind;
    public long ctxId;
    public String state;

    /**
     * The no-argument form sets kind 1, id 0 and an empty state, so toString falls back to
     * Object's.
     */
    public FsmStateHandle() {
        this.kind = 1;
        this.ctxId = 0L;
        this.state = "";
    }

    @Override // tech.renlefen.mgp.core.ISudFSMStateHandle
    public void failure(String str) {
        StringBuilder sb = LogBuilder.of("failure _ctxId:");
        // The id and state are read once, so the first log line and the error log show the same
        // values.
        long id = this.ctxId;
        sb.append(id);
        sb.append("  state:");
        String currentState = this.state;
        sb.append(currentState);
        sb.append("  dataJson:");
        sb.append(str);
        LogUtils.file("UnitySudFSMStateHandleImpl", sb.toString());
        try {
            // Passes false to mark failure; success makes the same call with true.
            SudUnityBridge.INSTANCE.dispatchResult(this.ctxId, false, this.state, str);
        } catch (Exception e) {
            BitmapPoolProvider.logException(e, LogBuilder.of("failure _ctxId:").append(id).append("  state:").append(currentState)
                    .append("  发生异常:"), "UnitySudFSMStateHandleImpl");
        }
    }

    @Override // tech.renlefen.mgp.core.ISudFSMStateHandle
    public void success(String str) {
        StringBuilder sb = LogBuilder.of("success _ctxId:");
        long id = this.ctxId;
        sb.append(id);
        sb.append("  state:");
        String currentState = this.state;
        sb.append(currentState);
        sb.append("  dataJson:");
        sb.append(str);
        LogUtils.file("UnitySudFSMStateHandleImpl", sb.toString());
        try {
            SudUnityBridge.INSTANCE.dispatchResult(this.ctxId, true, this.state, str);
        } catch (Exception e) {
            BitmapPoolProvider.logException(e, LogBuilder.of("success _ctxId:").append(id).append("  state:").append(currentState)
                    .append("  发生异常:"), "UnitySudFSMStateHandleImpl");
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 2:
                // Prints "id:state". For example, id 42 and state "ready" give "42:ready".
                return this.ctxId + ":" + this.state;
            default:
                return super.toString();
        }
    }

    /**
     * This form leaves ctxId at 0 and state null, so a kind-2 handle built here would print
     * "0:null".
     */
    public FsmStateHandle(int i) {
        this.kind = i;
    }

    /**
     * Gives kind 2, so toString shows the id and state pair.
     */
    public FsmStateHandle(long j, String str) {
        this.kind = 2;
        this.ctxId = j;
        this.state = str;
    }
}
