/*
 * Holds the title and slider views of one vertical slider row, looked up by id under the root that
 * bind receives; getView hands back that root.
 */
package com.prilevio.app.ui.ktv;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilevio.app.R;

import app.common.base.ViewProvider;

/**
 * Views of layout in_vertical_seek_bar (EffectVerticalSeekBar, which imports it under the merged name
 * app.result.GameItemBinding): the title and the slider.
 */
public final class VerticalSeekBarBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final SeekBar seekbar;

    public VerticalSeekBarBinding(LinearLayout root, TextView tvTitle, SeekBar seekbar) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.seekbar = seekbar;
    }

    /**
     * Casting root fails with ClassCastException unless it is a LinearLayout, and a missing id
     * leaves tvTitle or seekbar null.
     */
    public static VerticalSeekBarBinding bind(View root) {
        return new VerticalSeekBarBinding((LinearLayout) root, root.findViewById(R.id.tv_title), root.findViewById(R.id.seekbar));
    }

    @Override
    public View getView() {
        return root;
    }
}
