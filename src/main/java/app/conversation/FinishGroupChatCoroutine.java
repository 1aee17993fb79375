/*
 * Closes the first open TUIGroupChatMinimalistActivity found in ActivityUtils' activity list, if
 * there is one, and then calls onBackPressed on the TribeDetailFragment held in viewModel. invoke
 * creates a fresh instance through create and runs invokeSuspend once. The body never suspends and
 * returns Unit.
 */
package app.conversation;

import android.app.Activity;

import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIGroupChatMinimalistActivity;

import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.blankj.utilcode.util.ActivityUtils;

public final class FinishGroupChatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TribeDetailFragment viewModel;

    public FinishGroupChatCoroutine(TribeDetailFragment viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinishGroupChatCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FinishGroupChatCoroutine coroutine = (FinishGroupChatCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume Result before any activity is touched.
        ResultKt.throwOnFailure(obj);
        // A linear search: next ends as the first matching activity, or null once the list runs
        // out. Only that first match is finished, and any further group chat activities stay open.
        Iterator iterator = ActivityUtils.getActivityList().iterator();
        Object next;
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            if ((Activity) next instanceof TUIGroupChatMinimalistActivity) {
                break;
            }
        }
        Activity activity = (Activity) next;
        if (activity != null) {
            activity.finish();
        }
        // The back press runs whether or not a chat activity was found.
        this.viewModel.onBackPressed();
        return Unit.INSTANCE;
    }
}
