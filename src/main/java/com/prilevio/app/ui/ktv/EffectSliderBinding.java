/*
 * Wraps one inflated slider row: bind looks up each child view by id under the given root and the
 * constructor stores them, with three of the views kept under two names each so both sets of names
 * reach the same objects.
 */
package com.prilevio.app.ui.ktv;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilevio.app.R;

import app.common.base.ViewProvider;

/**
 * Views of layout in_effect_slider (EffectSeekBar, which imports it as container.ComponentContainer): the 0..100
 * slider, its progress label and the debug labels. SeekBarUpdateCoroutine and SeekProgressLabelUpdater read seekBar,
 * progressLabel (= tvValue) and rangeLabel (= tvDebug).
 */
public final class EffectSliderBinding implements ViewProvider {
    public final LinearLayout root;
    public final SeekBar seekbar;
    /**
     * Same SeekBar object as seekbar, kept under a second name; the row has only one slider.
     */
    public final SeekBar seekBar;
    public final TextView tvValue;
    public final TextView progressLabel;
    public final TextView tvDebug;
    public final TextView rangeLabel;
    public final TextView tvDebugText;

    public EffectSliderBinding(LinearLayout root, SeekBar seekbar, TextView tvValue, TextView tvDebug, TextView tvDebugText) {
        this.root = root;
        this.seekbar = seekbar;
        this.seekBar = seekbar;
        this.tvValue = tvValue;
        this.progressLabel = tvValue;
        this.tvDebug = tvDebug;
        this.rangeLabel = tvDebug;
        this.tvDebugText = tvDebugText;
    }

    /**
     * The root must be a LinearLayout or the cast throws ClassCastException, and an id not found
     * under root leaves that field null.
     */
    public static EffectSliderBinding bind(View root) {
        return new EffectSliderBinding((LinearLayout) root, root.findViewById(R.id.seekbar), root.findViewById(R.id.tv_value),
                root.findViewById(R.id.tv_debug), root.findViewById(R.id.tv_debug_text));
    }

    @Override
    public View getView() {
        return root;
    }
}
