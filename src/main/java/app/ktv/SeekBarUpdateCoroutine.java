/*
 * Coroutine body that runs when an effect slider's progress changes. It divides the progress by
 * 100, maps that fraction onto the slider's min and max, stores the result as currentValue and
 * passes it to onValueChange. Mode 0 serves EffectSeekBar and also writes a range label, while
 * mode 1 serves EffectVerticalSeekBar with no label. invoke builds a fresh instance for each
 * event, stores the SeekBar on it and calls invokeSuspend directly, so the work runs synchronously
 * and no state carries over between events.
 */
package app.ktv;

import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilevio.app.ui.ktv.EffectSeekBar;
import com.prilevio.app.ui.ktv.EffectVerticalSeekBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import text.StringFormat;

import seekbar.SeekBarTarget;

import kotlin.jvm.internal.Intrinsics;

/**
 * EffectSeekBar / EffectVerticalSeekBar 进度变化的协程回调：按进度计算 currentValue，
 * mode 0 另更新区间标签，随后通知 onValueChange
 */
public final class SeekBarUpdateCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * The slider whose values are updated; its concrete type must match mode, and the two public
     * constructors pair them that way.
     */
    public final SeekBarTarget target;
    /**
     * invoke sets this on the fresh instance before invokeSuspend reads it; if it is null, the
     * checkNotNull below throws.
     */
    public SeekBar seekBar;
    public final int mode;

    /**
     * The public constructors pass a null continuation because those instances only act as
     * factories through invoke.
     */
    public SeekBarUpdateCoroutine(SeekBarTarget target, Continuation continuation, int mode) {
        super(3, continuation);
        this.mode = mode;
        this.target = target;
    }

    /** The sliders' forms: EffectSeekBar is mode 0, EffectVerticalSeekBar mode 1. */
    public SeekBarUpdateCoroutine(EffectSeekBar target) {
        this(target, null, 0);
    }

    public SeekBarUpdateCoroutine(EffectVerticalSeekBar target, boolean unused) {
        this(target, null, 1);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object seekBarArg, Object continuationArg) {
        switch (mode) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) coroutineScope;
                SeekBar bar = (SeekBar) seekBarArg;
                Continuation continuation = (Continuation) continuationArg;
                // The scope argument is not used; only the seek bar and the continuation carry
                // over to the new instance.
                SeekBarUpdateCoroutine coroutine = new SeekBarUpdateCoroutine((EffectSeekBar) target, continuation, 0);
                coroutine.seekBar = bar;
                Unit unit = Unit.INSTANCE;
                // The value from invokeSuspend is discarded and Unit is returned, since no branch
                // of invokeSuspend suspends.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) coroutineScope;
                SeekBar bar = (SeekBar) seekBarArg;
                Continuation continuation = (Continuation) continuationArg;
                SeekBarUpdateCoroutine coroutine = new SeekBarUpdateCoroutine((EffectVerticalSeekBar) target, continuation, 1);
                coroutine.seekBar = bar;
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        SeekBarTarget target2 = target;
        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows only when the value is a failure; invoke always passes
                // Unit, so execution continues.
                ResultKt.throwOnFailure(obj);
                ProgressBar progressBar = seekBar;
                Intrinsics.checkNotNull(progressBar);
                int progress = progressBar.getProgress();
                EffectSeekBar effectSeekBar = (EffectSeekBar) target2;
                // Progress 50 gives a fraction of 0.5, progress 0 gives 0 and progress 100 gives
                // 1.
                float fraction = (float) progress / 100.0f;
                float min = effectSeekBar.minValue;
                // The interpolation receives max, min, the fraction and min again, and its result
                // becomes the stored value.
                effectSeekBar.currentValue = StringFormat.interpolate(effectSeekBar.maxValue, min, fraction, min);
                ((TextView) effectSeekBar.getBinding().rangeLabel).setText("[" + effectSeekBar.minValue + "-" + effectSeekBar.maxValue + "]->" + new BigDecimal(effectSeekBar.currentValue).setScale(2, RoundingMode.HALF_UP).floatValue());
                Function1 function1 = effectSeekBar.onValueChange;
                if (function1 != null) {
                    // The listener is optional; without it the value is only stored.
                    function1.invoke(new Float(effectSeekBar.currentValue));
                    return unit;
                }
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ProgressBar progressBar = seekBar;
                Intrinsics.checkNotNull(progressBar);
                int progress = progressBar.getProgress();
                EffectVerticalSeekBar effectVerticalSeekBar = (EffectVerticalSeekBar) target2;
                float fraction = (float) progress / 100.0f;
                float min = effectVerticalSeekBar.minValue;
                // Same mapping as mode 0, but the value goes only to currentValue and the
                // listener, with no label update.
                float interpolate = StringFormat.interpolate(effectVerticalSeekBar.maxValue, min, fraction, min);
                effectVerticalSeekBar.currentValue = interpolate;
                Function1 function1 = effectVerticalSeekBar.onValueChange;
                if (function1 != null) {
                    function1.invoke(new Float(interpolate));
                    return unit;
                }
                return unit;
            }
        }
    }
}
