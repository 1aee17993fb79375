/*
 * Runs one config-and-request cycle on a cached thread pool and shares it among concurrent callers
 * through runningTasks, keyed by tag. call first refreshes ConfigManager. It then requests data
 * through DebugFragment, timing it in a RequestStats, and parses, handles and reports the result.
 * A throw anywhere turns the result into AboutFragment(-10015).
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class ConfigTask implements Callable {

    /**
     * Maps each tag to its task; guarded by its own monitor, and finished tasks are pruned on each
     * getOrStartTask.
     */
    public static final HashMap runningTasks = new HashMap();

    public final String tag;

    public final boolean force;

    public ConfigTask(boolean force) {
        this.force = force;
        // Every instance has tag "", so all instances share one slot: a second caller gets the
        // running task even if its force flag differs.
        this.tag = "";
    }

    public final FutureTask getOrStartTask() {
        FutureTask futureTask;
        HashMap backup = runningTasks;
        synchronized (backup) {

            Iterator iterator = backup.entrySet().iterator();
            while (iterator.hasNext()) {
                if (((FutureTask) ((Map.Entry) iterator.next()).getValue()).isDone()) {
                    iterator.remove();
                }
            }
            HashMap backup2 = runningTasks;
            futureTask = (FutureTask) backup2.get(tag);
            if (futureTask == null || futureTask.isDone()) {
                futureTask = new FutureTask(this);

                Executor2.cachedThreadPool.submit(futureTask);
                backup2.put(tag, futureTask);
            }

        }
        return futureTask;
    }

    @Override
    public final Object call() {
        Context context;
        // Reads the shared context under the ContextHolder class monitor.
        synchronized (ContextHolder.class) {
            context = ContextHolder.context;

        }

        AboutFragment result;
        RequestStats stats = new RequestStats();

        try {

            ConfigManager.INSTANCE.refreshAndMeasure(context);

            stats.status = 0;

            // Set after the config refresh, so the measured time covers only the request.
            stats.startTime = System.currentTimeMillis();

            final byte[] data = DebugFragment.request(context, stats, force);

            stats.endTime = System.currentTimeMillis();

            stats.byteCount = data.length;

            result = DebugFragment.parse(data, stats);

            DebugFragment.handleResult(context, result);

            DebugFragment.report(context, stats);

        } catch (Throwable t) {
            // This also replaces a result already computed if the final report step throws.
            result = new AboutFragment(-10015);
        }

        return result;
    }
}
