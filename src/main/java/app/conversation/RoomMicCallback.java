package app.conversation;

import net.ellazo.ResponseCallbacks;
import app.ui.binding.SearchPanelBinding;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.RoomMicCmd;
import com.prilevio.common.net.bean.UserBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import util.ErrorToast;
import kotlin.collections.CollectionsKt;

public final class RoomMicCallback implements Function1 {
    public final int action;
    public final CreateGroupFragment fragment;

    public RoomMicCallback(CreateGroupFragment createGroupFragment, int action) {
        this.action = action;
        this.fragment = createGroupFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new RoomMicCallback(this.fragment, 1);
                responseCallbacks.onError = new RoomMicCallback(this.fragment, 2);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                CreateGroupFragment createGroupFragment = this.fragment;
                ((SearchPanelBinding) createGroupFragment.getBinding()).recyclerView.clear();
                ((SearchPanelBinding) createGroupFragment.getBinding()).recyclerView.state.loading = false;
                if (apiResponse != null) {
                    RoomDetailBean roomDetailBean = (RoomDetailBean) apiResponse.getData();
                    if (roomDetailBean != null) {
                        Iterable iterable = roomDetailBean.getMiclist();
                        if (iterable != null) {
                            // Keep the seats that are on the mic and not taken by the logged-in user.
                            ArrayList arrayList = new ArrayList();
                            for (Object micItem : iterable) {
                                RoomMicCmd roomMicCmd = (RoomMicCmd) micItem;
                                if (roomMicCmd != null && roomMicCmd.isOnMic()) {
                                    UserBean micUser = roomMicCmd.getUser();
                                    Integer micUserId = micUser != null ? Integer.valueOf(micUser.userId()) : null;
                                    LoginUserBean loginUser = (LoginUserBean) createGroupFragment.currentUser.getValue();
                                    Integer loginUserId = null;
                                    if (loginUser != null) {
                                        loginUserId = loginUser.getId();
                                    }
                                    if (!Intrinsics.areEqual(micUserId, loginUserId)) {
                                        arrayList.add(micItem);
                                    }
                                }
                            }
                            UserSelectAdapter adapter = createGroupFragment.getAdapter();
                            ArrayList users = new ArrayList();
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                RoomMicCmd micCmd = (RoomMicCmd) it.next();
                                UserBean userBean;
                                if (micCmd != null) {
                                    userBean = micCmd.getUser();
                                } else {
                                    userBean = null;
                                }
                                if (userBean != null) {
                                    users.add(userBean);
                                }
                            }
                            ArrayList userList = new ArrayList<>();
                            CollectionsKt.toCollection(users, userList);
                            adapter.setList(userList);
                        }
                    }
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                CreateGroupFragment failedFragment = this.fragment;
                ((SearchPanelBinding) failedFragment.getBinding()).recyclerView.clear();
                ErrorToast.show((Throwable) obj);
                return unit;
        }
    }
}
