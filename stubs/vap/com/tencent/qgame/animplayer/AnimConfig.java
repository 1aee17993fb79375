// Stand-in for Tencent VAP (io.github.tencent:vap, not served by the registry; its video decoding needs MediaCodec
// and OpenGL, which cannot run here): the configuration of one animation file.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int version = 2;
    public int totalFrames;
    public int width;
    public int height;
    public int videoWidth;
    public int videoHeight;
    public int fps = 20;
    public boolean isMix;
}
