// Stand-in for Tencent VAP (io.github.tencent:vap, not served by the registry; its video decoding needs MediaCodec
// and OpenGL, which cannot run here): the view that plays an animation file. startPlay
// checks the file and then reports the playback as the library does (onVideoConfigReady, onVideoStart,
// onVideoComplete, onVideoDestroy; onFailed for a missing file) on the main thread, showing no frames.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.mix.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    public static final int REPORT_ERROR_TYPE_FILE_ERROR = 10007;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private IFetchResource fetchResource;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private int loop = 1;
    private boolean mute;
    private boolean running;
    private int playId;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener listener) {
        animListener = listener;
    }

    public void setFetchResource(IFetchResource resource) {
        fetchResource = resource;
    }

    public void setScaleType(ScaleType type) {
        scaleType = type;
    }

    public void setLoop(int playLoop) {
        loop = playLoop;
    }

    public void setMute(boolean isMute) {
        mute = isMute;
    }

    /**
     * This stub ignores the flag, while in VAP it lets the view play version-1 files, which carry
     * no embedded config.
     */
    public void enableVersion1(boolean enable) {
    }

    public void setVideoMode(int mode) {
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        if (file == null || !file.isFile()) {
            final IAnimListener listener = animListener;
            main.post(() -> {
                if (listener != null) {
                    listener.onFailed(REPORT_ERROR_TYPE_FILE_ERROR, "0x7 file can't read");
                }
            });
            return;
        }
        play();
    }

    public void startPlay(AssetManager assetManager, String assetsPath) {
        play();
    }

    private void play() {
        final IAnimListener listener = animListener;
        final int id = ++playId;
        running = true;
        main.post(() -> {
            if (id != playId) {
                return;
            }
            if (listener == null) {
                running = false;
                return;
            }
            // The listener gets a fixed default config here, not one read from the file, and no
            // per-frame onVideoRender calls follow as they do in VAP.
            AnimConfig config = new AnimConfig();
            if (!listener.onVideoConfigReady(config)) {
                running = false;
                return;
            }
            listener.onVideoStart();
            listener.onVideoComplete();
            running = false;
            listener.onVideoDestroy();
        });
    }

    public void stopPlay() {
        if (running) {
            running = false;
            playId++;
            if (animListener != null) {
                animListener.onVideoDestroy();
            }
        }
    }
}
