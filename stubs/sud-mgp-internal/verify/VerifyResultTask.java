// Stand-in for the game SDK's MD5 check result, delivered on the UI thread (TaskRunnable kind 9).
package verify;

import java.io.File;

import callbacks.FileCheckCallback;

public final class VerifyResultTask implements Runnable {
    public final FileCheckCallback callback;
    public final File file;
    public final String expectedMd5;
    public final boolean matched;
    public final String actualMd5;

    public VerifyResultTask(FileCheckCallback callback, File file, String expectedMd5, boolean matched, String actualMd5) {
        this.callback = callback;
        this.file = file;
        this.expectedMd5 = expectedMd5;
        this.matched = matched;
        this.actualMd5 = actualMd5;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onChecked(file, expectedMd5, matched, actualMd5);
        }
    }
}
