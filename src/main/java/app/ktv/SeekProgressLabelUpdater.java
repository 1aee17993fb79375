/*
 * Coroutine body that copies an EffectSeekBar's current progress into its progress label each time
 * the slider changes. invoke creates a new instance bound to the same slider and the given
 * continuation, then runs invokeSuspend at once.
 */
package app.ktv;

import android.widget.SeekBar;
import android.widget.TextView;

import com.prilevio.app.ui.ktv.EffectSeekBar;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function5;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * EffectSeekBar 进度变化时把当前进度数值写入进度标签
 */
public final class SeekProgressLabelUpdater extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public final EffectSeekBar seekBar;

    public SeekProgressLabelUpdater(EffectSeekBar effectSeekBar) {
        this(effectSeekBar, null);
    }

    public SeekProgressLabelUpdater(EffectSeekBar effectSeekBar, Continuation continuation) {
        super(5, continuation);
        this.seekBar = effectSeekBar;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object compoundButton, Object progress, Object fromUser, Object obj) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        SeekBar bar = (SeekBar) compoundButton;
        Continuation continuation = (Continuation) obj;
        // Of the five arguments, only the continuation is passed on; the progress and fromUser
        // arguments are not read here.
        SeekProgressLabelUpdater updater = new SeekProgressLabelUpdater(seekBar, continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows only on a failure value; invoke passes Unit, so execution continues.
        ResultKt.throwOnFailure(obj);
        EffectSeekBar effectSeekBar = seekBar;
        ((TextView) effectSeekBar.getBinding().progressLabel).setText(String.valueOf(((SeekBar) effectSeekBar.getBinding().seekBar).getProgress()));
        return Unit.INSTANCE;
    }
}
