package seekbar;

/**
 * The sliders the seek coroutines update (app.ktv.SeekBarUpdateCoroutine): EffectSeekBar (mode 0) and
 * EffectVerticalSeekBar (mode 1), both customview.BaseCustomView.
 */
public interface SeekBarTarget {
}
