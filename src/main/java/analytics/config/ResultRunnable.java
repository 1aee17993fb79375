/*
 * Runs one of six lookups chosen by taskType and puts its outcome into a shared AtomicReference.
 * Type 0 hands the reference to a queued BundleFetchTask together with the stored default
 * parameters. Types 1 to 4, and any other value, read a string, long, int, double or boolean flag
 * for the current app id while holding the reference's monitor, then notify a thread waiting on
 * it. A waiting caller must wait on that same reference object.
 */
package analytics.config;

import android.os.Bundle;

import tasks.BundleFetchTask;

import java.util.concurrent.atomic.AtomicReference;

// Reads a setting for the current app id into the shared reference and wakes the waiting thread.
public final class ResultRunnable implements Runnable {
    public AtomicReference result;
    public final int taskType;
    public GroupInfoRepository owner;

    /**
     * Leaves owner and result null and picks type 0; both fields must be assigned before run
     * because every branch dereferences them.
     */
    public ResultRunnable() {
        this.taskType = 0;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // When no defaults are stored, an empty Bundle is sent instead of null.
                Bundle bundle = owner.storage().defaultParameters.read();
                MeasurementService service = ((AnalyticsHost) owner.host).measurementService();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Both checks run before enqueue, so nothing is queued if either one throws.
                service.checkThread();
                service.checkInitialized();
                // This branch neither locks nor notifies; the queued task receives result, a new
                // record and the bundle, and setting the reference is left to that task.
                service.enqueue(new BundleFetchTask(service, result, service.createRecord(false), bundle, 3));
                return;
            case 1:
                synchronized (result) {
                    try {
                        AtomicReference reference = result;
                        AnalyticsHost host = (AnalyticsHost) owner.host;
                        reference.set(host.config.getStringFlag(host.appInfo().appId(), InitDataLambda.TEST_FLAG_STRING));
                    } finally {
                        // notify sits in finally so the waiter wakes even when the flag lookup
                        // throws, in which case result keeps its earlier value.
                        result.notify();
                    }
                }
                return;
            case 2:
                synchronized (result) {
                    try {
                        AtomicReference reference = result;
                        AnalyticsHost host = (AnalyticsHost) owner.host;
                        reference.set(host.config.getLongFlag(host.appInfo().appId(), InitDataLambda.TEST_FLAG_LONG));
                    } finally {
                        result.notify();
                    }
                }
                return;
            case 3:
                synchronized (result) {
                    try {
                        AtomicReference reference = result;
                        AnalyticsHost host = (AnalyticsHost) owner.host;
                        reference.set(host.config.getIntFlag(host.appInfo().appId(), InitDataLambda.TEST_FLAG_INT));
                    } finally {
                        result.notify();
                    }
                }
                return;
            case 4:
                synchronized (result) {
                    try {
                        AtomicReference reference = result;
                        AnalyticsHost host = (AnalyticsHost) owner.host;
                        reference.set(host.config.getDoubleFlag(host.appInfo().appId(), InitDataLambda.TEST_FLAG_DOUBLE));
                    } finally {
                        result.notify();
                    }
                }
                return;
            default:
                synchronized (result) {
                    try {
                        AtomicReference reference = result;
                        AnalyticsHost host = (AnalyticsHost) owner.host;
                        reference.set(host.config.getBooleanFlag(host.appInfo().appId(), InitDataLambda.TEST_FLAG_BOOLEAN));
                    } finally {
                        result.notify();
                    }
                }
                return;
        }
    }

    public ResultRunnable(GroupInfoRepository owner, AtomicReference result, int i) {
        this.taskType = i;
        this.result = result;
        this.owner = owner;
    }
}
