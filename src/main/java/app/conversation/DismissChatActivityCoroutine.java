/*
 * Suspend lambda that closes the group chat screen and then navigates TribeDetailFragment back. It
 * scans ActivityUtils' list of running activities for the first TUIGroupChatMinimalistActivity and
 * finishes it if one exists. It then calls onBackPressed on the fragment whether or not a chat
 * activity was found. Nothing in the body suspends, so it runs in one pass.
 */
package app.conversation;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIGroupChatMinimalistActivity;
import android.app.Activity;

import java.util.Iterator;
import com.blankj.utilcode.util.ActivityUtils;

public final class DismissChatActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TribeDetailFragment owner;

    /**
     * (Kotlin coroutine — synthetic suspend lambda)
     */
    public DismissChatActivityCoroutine(TribeDetailFragment tribedetailfragment, Continuation continuation) {
        super(2, continuation);
        owner = tribedetailfragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissChatActivityCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        DismissChatActivityCoroutine dismisschatactivitycoroutine = (DismissChatActivityCoroutine)create((CoroutineScope) obj, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        dismisschatactivitycoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj1;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The do-while stops at the first matching activity. obj1 is null when the list is empty
        // or has no match; for example, a list of two other activities visits both and ends with
        // null.
        Iterator iterator = ActivityUtils.getActivityList().iterator();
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
            // Only that one activity is finished; any further instances of the same type stay
            // open.
            activity.finish();
        }
        owner.onBackPressed();
        return Unit.INSTANCE;
    }


}
