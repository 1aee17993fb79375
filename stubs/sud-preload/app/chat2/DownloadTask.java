// Stand-in for the SUD mini-game SDK's game-package download task (not served by any registry; the games cannot run
// here), as its download watchdog (sdk.callbacks.DispatchRunnable kind 13) reads it. The same SDK class is
// app.chat2.TimeRange (the download queue's task, log tag "SudDownloadTask"). No download runs here: isRunning() is
// false, and fail only records the error.
package app.chat2;

import android.os.Handler;
import android.os.Looper;

import sdk.callbacks.DispatchRunnable;

public class DownloadTask {
    public static final String TAG = "SudDownloadTask";

    public long lastActiveTime;
    public CallbackList callbacks = new CallbackList();
    public final Request request = new Request();
    public DispatchRunnable timeoutTask;
    public Handler handler = new Handler(Looper.getMainLooper());
    public int errorCode;
    public String errorMessage;

    public boolean isRunning() {
        return false;
    }

    public void fail(int code, String msg) {
        errorCode = code;
        errorMessage = msg;
    }

    /** Compares the progress with the last check and tells the callbacks (no download runs here). */
    public void checkProgress() {
    }

    /** The HTTP request of the download. */
    public static class Request {
        public boolean canceled;

        public void cancel() {
            canceled = true;
        }
    }
}
