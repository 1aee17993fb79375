package app.effect;

import com.prilevio.app.helper.EffectBean;

import java.util.ArrayList;

import app.gift.AudioEffectManager;

/** The shared voice effect presets (AudioEffectManager's preset list). */
public final class EffectPresets {
    private EffectPresets() {
    }

    public static final ArrayList<EffectBean> PRESETS = AudioEffectManager.presetEffects;
}
