package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;

import app.common.base.ViewProvider;

/**
 * The KTV custom reverb sliders (ReverbSliderListener): the overall reverb and its four parameters, each a 0..100
 * bar. The panel that shows them is not built yet (EffectFragment); the holder gets the views it is given.
 */
public final class KtvPanelBinding implements ViewProvider {
    public final View root;
    public final SeekBar reverbSlider;
    public final SeekBar wetDelaySlider;
    public final SeekBar strengthSlider;
    public final SeekBar dryLevelSlider;
    public final SeekBar wetLevelSlider;

    public KtvPanelBinding(View root, SeekBar reverbSlider, SeekBar wetDelaySlider, SeekBar strengthSlider,
            SeekBar dryLevelSlider, SeekBar wetLevelSlider) {
        this.root = root;
        this.reverbSlider = reverbSlider;
        this.wetDelaySlider = wetDelaySlider;
        this.strengthSlider = strengthSlider;
        this.dryLevelSlider = dryLevelSlider;
        this.wetLevelSlider = wetLevelSlider;
    }

    @Override
    public View getView() {
        return root;
    }
}
