/*
 * Shows an update prompt on the main screen from inside a coroutine. invoke builds a new instance
 * and runs invokeSuspend once. The body builds a MessageDialog with a fixed title and the
 * PgyerResponse's update description as its message. Its OK action is an ActionDispatcher holding
 * the activity and the response, and then the dialog is shown. Nothing suspends, so the caller's
 * thread must be one allowed to show dialogs.
 */
package app.common.startup;

import app.level.ActionDispatcher;
import app.dialog2.MessageDialog;

import com.prilevio.app.ui.MainActivity;

import app.ui.base.BaseActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final MainActivity.PgyerResponse pgyerResponse;

    public UpdateDialogCoroutine(MainActivity mainActivity, MainActivity.PgyerResponse response, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.pgyerResponse = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateDialogCoroutine(this.activity, this.pgyerResponse, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        UpdateDialogCoroutine updateDialogCoroutine = (UpdateDialogCoroutine) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        updateDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BaseActivity baseActivity = this.activity;
        MessageDialog messageDialog = new MessageDialog(baseActivity.getContext());
        messageDialog.setTitle("蒲公英有新版本，是否去更新？");
        MainActivity.PgyerResponse response = this.pgyerResponse;
        messageDialog.setMessage(response.getBuildUpdateDescription());
        // The dispatcher receives both the activity and the response; no cancel action is set
        // here.
        messageDialog.onOkClick = new ActionDispatcher(18, baseActivity, response);
        messageDialog.show();
        return Unit.INSTANCE;
    }
}
