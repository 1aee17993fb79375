/*
 * Coroutine block that closes the first open group chat screen it finds, then sends a back press
 * to the settings fragment it was built with. `invoke` builds a fresh copy and runs its body right
 * away. The body never suspends, so both steps finish before `invoke` returns.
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

/**
 * Two-argument suspend lambda whose only state is the fragment it closes.
 */
public final class FinishGroupChatAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupSettingsFragment host;

    public FinishGroupChatAction(GroupSettingsFragment groupSettingsFragment, Continuation continuation) {
        super(2, continuation);
        this.host = groupSettingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance bound to the same fragment, so no run leaves state
        // behind for the next.
        return new FinishGroupChatAction(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((FinishGroupChatAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any screen is
        // touched.
        ResultKt.throwOnFailure(obj);
        // Close the open group chat screen, if any, before leaving.
        Iterator it = ActivityUtils.getActivityList().iterator();
        Object next;
        // The loop stops at the first matching activity, so only one chat screen is finished even
        // if several are open; if none matches, `next` ends as null.
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((Activity) next) instanceof TUIGroupChatMinimalistActivity) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        Activity activity = (Activity) next;
        if (activity != null) {
            activity.finish();
        }
        // The back press runs whether or not a chat screen was found.
        this.host.onBackPressed();
        return Unit.INSTANCE;
    }
}
