// Stand-in for Tencent VAP (io.github.tencent:vap, not served by the registry; its video decoding needs MediaCodec
// and OpenGL, which cannot run here): one image or text element that a mixed animation asks for.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public class Resource {
    public String id = "";
    public String type = "";
    public String tag = "";
    public Bitmap bitmap;
}
