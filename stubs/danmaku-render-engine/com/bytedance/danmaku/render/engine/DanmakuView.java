// Stand-in for ByteDance's DanmakuRenderEngine (com.bytedance.danmaku.render.engine, not served by the registry):
// the view the floating comments are shown in. The engine that drives it (the library's DanmakuController) is the
// app's own app.danmaku.DanmakuEngine, built on this view; the view itself only takes the space.
package com.bytedance.danmaku.render.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {
    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
