/*
 * Coroutine body that pushes an already loaded MyRoomBean into a RoomListFragment: own rooms go to
 * bindRoomList, favourites to the list adapter, and recent rooms to the header adapter. create
 * copies the captured fragment and bean into a new instance for each continuation. invoke runs
 * that copy's invokeSuspend once with Unit; the body has no suspension points, so it finishes in
 * that single step.
 */
package app.home;

import com.prilevio.common.net.bean.MyRoomBean;
import com.prilevio.common.net.bean.RoomInfoBean;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadMyRoomsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoomListFragment fragment;
    public final MyRoomBean myRoom;

    public LoadMyRoomsContinuation(RoomListFragment fragment, MyRoomBean myRoom, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.myRoom = myRoom;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new LoadMyRoomsContinuation(fragment, myRoom, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((LoadMyRoomsContinuation) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine was resumed with a failure, before the fragment is touched.
        ResultKt.throwOnFailure(o);
        MyRoomBean myRoom = this.myRoom;
        ArrayList<RoomInfoBean> myList = myRoom.getMy_list();
        RoomListFragment fragment = this.fragment;
        fragment.bindRoomList(myList);
        ArrayList favoriteList = myRoom.getFavorite_list();
        // Null favourite or recent lists leave the matching adapter unchanged instead of clearing
        // it.
        if (favoriteList != null) {
            fragment.getListAdapter().setList(favoriteList);
        }
        ArrayList recentList = myRoom.getRecent_list();
        Unit result;
        if (recentList != null) {
            fragment.getHeaderAdapter().setList(recentList);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
