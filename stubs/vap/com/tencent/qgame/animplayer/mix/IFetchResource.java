// Stand-in for Tencent VAP (io.github.tencent:vap, not served by the registry; its video decoding needs MediaCodec
// and OpenGL, which cannot run here): supplies the images and texts of a mixed animation.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IFetchResource {
    void fetchImage(Resource resource, Function1<? super Bitmap, Unit> result);

    void fetchText(Resource resource, Function1<? super String, Unit> result);

    void releaseResource(List<Resource> resources);
}
