/*
 * Suspend lambda bound to GroupSettingsFragment that removes the group chat activity from the
 * stack and then pops the settings page. It walks ActivityUtils' activity list, keeps the first
 * element that is a TUIGroupChatMinimalistActivity, and finishes it when found. It always calls
 * onBackPressed afterwards. No step suspends, so invokeSuspend completes in one pass.
 */
package app.conversation;

import android.app.Activity;

import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIGroupChatMinimalistActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import com.blankj.utilcode.util.ActivityUtils;

public final class FinishChatActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupSettingsFragment owner;

    /**
     * (Kotlin coroutine — synthetic suspend lambda)
     */
    public FinishChatActivityCoroutine(GroupSettingsFragment groupsettingsfragment, Continuation continuation) {
        super(2, continuation);
        owner = groupsettingsfragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinishChatActivityCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        FinishChatActivityCoroutine finishchatactivitycoroutine = (FinishChatActivityCoroutine)create((CoroutineScope) obj, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        finishchatactivitycoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj1;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failed result, before any activity is touched.
        ResultKt.throwOnFailure(obj);
        Iterator iterator = ActivityUtils.getActivityList().iterator();
        // The loop ends either on the first chat activity or with obj1 set to null once the
        // iterator runs out. With three activities and none matching, all three are visited and
        // the result is null.
        do
        {
            if(!iterator.hasNext())
            {
                obj1 = null;
                break;
            }
            obj1 = iterator.next();
        } while(!(((Activity)obj1) instanceof TUIGroupChatMinimalistActivity));
        Activity activity = (Activity)obj1;
        if(activity != null)
        {
            activity.finish();
        }
        owner.onBackPressed();
        return Unit.INSTANCE;
    }
}
