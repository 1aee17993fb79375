// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideEngine {
    private GlideEngine() {
    }

    public static void loadImage(ImageView imageView, Object uri) {
        if (imageView == null) return;
        if (uri == null) {
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(uri).into(imageView);
    }
}
