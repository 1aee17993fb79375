package app.conversation;

import com.prilevio.common.net.bean.UserBean;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/**
 * Fills the member grid after loading: the current user first, then the cached members.
 */
public final class LoadMemberListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupSettingsFragment owner;

    /**
     * (Kotlin coroutine — synthetic suspend lambda)
     */
    public LoadMemberListCoroutine(GroupSettingsFragment groupsettingsfragment, Continuation continuation) {
        super(2, continuation);
        owner = groupsettingsfragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMemberListCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        LoadMemberListCoroutine loadmemberlistcoroutine = (LoadMemberListCoroutine)create((CoroutineScope) obj, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        loadmemberlistcoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GroupSettingsFragment groupsettingsfragment = owner;
        // The loading indicator is hidden and the views are updated before the list is replaced.
        groupsettingsfragment.hideLoading();
        groupsettingsfragment.updateViews();
        ArrayList arraylist = new ArrayList();
        arraylist.addAll(0, GroupSettingsFragment.blockCache);
        UserBean userbean = GroupSettingsFragment.userInfo;
        if(userbean != null)
        {
            // The owner (userInfo) is placed at index 0 and is omitted when userInfo is null. For
            // example, if the cache holds A and B, the grid shows owner, A, B.
            arraylist.add(0, userbean);
        }
        // A super admin (pendingItems, from setting_info) gets the add (-1) and remove (-2) admin tiles after them.
        com.prilevio.common.net.bean.LoginUserBean me = app.parcel.CompanionFactory.getLoginUser();
        if (me != null && groupsettingsfragment.pendingItems.contains(me.getId())) {
            for (int tile = -1; tile >= -2; tile--) {
                UserBean bean = new UserBean();
                bean.setId(tile);
                arraylist.add(bean);
            }
        }
        groupsettingsfragment.getMemberAdapter().setList(arraylist);
        return Unit.INSTANCE;
    }


}
