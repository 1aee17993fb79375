/*
 * Turns upload progress reported by the COS client into a percentage and posts it to the callback
 * through a coroutine on the default scope.
 */
package anim.player;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class CosProgressListener implements CosXmlProgressListener {
    public final Function1 progressCallback;

    public CosProgressListener(Function1 progressCallback) {
        this.progressCallback = progressCallback;
    }

    @Override
    public final void onProgress(long complete, long target) {
        CoroutineScope scope = CoroutineLauncher.getDefaultScope();
        // The percentage is a float: 512 of 2048 bytes gives 25.0. A target of 0 yields Infinity
        // or NaN rather than an exception.
        CoroutineLauncher.launch(3, null, new ProgressCoroutine(this.progressCallback, (float) complete / target * 100.0F, null), scope);
    }
}
