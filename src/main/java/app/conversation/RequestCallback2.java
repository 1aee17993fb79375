package app.conversation;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import net.ellazo.ResponseCallbacks;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomInfoBean;
import com.prilevio.common.net.bean.UserBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ErrorToast;
import coroutines.CoroutineLauncher;
import kotlin.collections.CollectionsKt;

public final class RequestCallback2 implements Function1 {
    public final int action;
    public final ListStateFragment fragment;

    public RequestCallback2(ListStateFragment listStateFragment, int action) {
        this.action = action;
        this.fragment = listStateFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ListStateFragment listStateFragment = this.fragment;
        switch (this.action) {
            case 0:
                ResponseCallbacks roomCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(roomCallbacks, "$this$requestAsync");
                roomCallbacks.onSuccess = new RequestCallback2(listStateFragment, 4);
                roomCallbacks.onError = new RequestCallback2(listStateFragment, 5);
                return unit;
            case 1:
                ResponseCallbacks userCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(userCallbacks, "$this$requestAsync");
                userCallbacks.onSuccess = new RequestCallback2(listStateFragment, 2);
                userCallbacks.onError = new RequestCallback2(listStateFragment, 3);
                return unit;
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                listStateFragment.hideLoading();
                if (apiResponse != null) {
                    UserBean userBean = (UserBean) apiResponse.getData();
                    if (userBean != null && userBean.userId() != 0) {
                        listStateFragment.getListAdapter().setList(CollectionsKt.listOf(new UserBean[]{userBean}));
                        listStateFragment.showList();
                    }
                }
                if (listStateFragment.getListAdapter().getData().isEmpty()) {
                    listStateFragment.showEmpty();
                }
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                ErrorToast.show((Throwable) obj);
                listStateFragment.hideLoading();
                return unit;
            case 4:
                ApiResponse roomResponse = (ApiResponse) obj;
                if (roomResponse != null) {
                    RoomInfoBean roomInfoBean = (RoomInfoBean) roomResponse.getData();
                    if (roomInfoBean != null && roomInfoBean.getRoom_id() != 0) {
                        listStateFragment.hideLoading();
                        listStateFragment.getListAdapter().setList(CollectionsKt.listOf(new RoomInfoBean[]{roomInfoBean}));
                        listStateFragment.showList();
                    }
                }
                if (listStateFragment.getListAdapter().getData().isEmpty()) {
                    listStateFragment.showEmpty();
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(listStateFragment);
                    CoroutineLauncher.launch(3, null, new DelayedTabSwitchCoroutine(listStateFragment, null), lifecycleScope);
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                ErrorToast.show((Throwable) obj);
                listStateFragment.hideLoading();
                return unit;
        }
    }
}
