// Stand-in for Tencent TUIKit (TUIChat minimalist UI; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.waveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The voice-recording wave; the app's animator dispatcher (AnimatorUpdateHandler kind 3) feeds its animation. */
public class VoiceWaveView extends View {
    private float level;

    public VoiceWaveView(Context context) {
        super(context);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getLevel() {
        return level;
    }

    /** Animation update: takes the animated value as the wave level and redraws. */
    public static void a(VoiceWaveView view, ValueAnimator animator) {
        if (view == null || animator == null) return;
        Object v = animator.getAnimatedValue();
        if (v instanceof Number) view.level = ((Number) v).floatValue();
        view.invalidate();
    }
}
