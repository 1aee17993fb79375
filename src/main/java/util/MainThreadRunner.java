package util;

import com.blankj.utilcode.util.ThreadUtils;

import kotlin.jvm.functions.Function0;

/**
 * Runs work on the main thread (blankj ThreadUtils). post/postDelayed always queue the task;
 * run/runOnUiThread run it at once when already on the main thread.
 */
public final class MainThreadRunner {
    private MainThreadRunner() {
    }

    public static void post(Runnable task) {
        ThreadUtils.getMainHandler().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(task, delayMillis);
    }

    public static void run(Runnable task) {
        ThreadUtils.runOnUiThread(task);
    }

    public static void runOnUiThread(Runnable task) {
        ThreadUtils.runOnUiThread(task);
    }

    public static void runOnMainThread(Function0<?> block) {
        ThreadUtils.runOnUiThread(block::invoke);
    }
}
