// Stand-in for ChoreographerCallback of the Android Game SDK frame pacing library (androidx.games:games-frame-pacing,
// not served by the registry; its work is done in a native library that cannot run here): a frame callback that
// would pass each vsync time to the native swappy library. Here it passes it to nothing.
package com.google.androidgamesdk;

import android.view.Choreographer;

public class ChoreographerCallback implements Choreographer.FrameCallback {
    private final long cookie;

    public ChoreographerCallback(long cookie) {
        this.cookie = cookie;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
    }
}
