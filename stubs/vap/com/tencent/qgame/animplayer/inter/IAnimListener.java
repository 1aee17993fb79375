// Stand-in for Tencent VAP (io.github.tencent:vap, not served by the registry; its video decoding needs MediaCodec
// and OpenGL, which cannot run here): the playback callbacks. onVideoConfigReady has a default
// (accept the configuration), reachable from Java as IAnimListener.DefaultImpls.onVideoConfigReady as in the Kotlin
// library.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    default boolean onVideoConfigReady(AnimConfig config) {
        return true;
    }

    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static boolean onVideoConfigReady(IAnimListener listener, AnimConfig config) {
            return true;
        }
    }
}
