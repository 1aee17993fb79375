/*
 * Drives paged loading of a room's online member list in UserSelectFragment2, as one Function1
 * whose kind picks its role. Kinds 0 and 1 configure a request's ResponseCallbacks: 0 routes a
 * first-page load to kinds 2 and 3, and 1 routes a load-more to kinds 4 and 5. The success
 * handlers feed RoomMemberBean.online_list into the binding's listRecycler, mark members already
 * in the fragment's selectedUsers, and call updateAllCheckbox so the select-all box follows the
 * list. An empty or missing page calls setLoadEnd on the recycler.
 */
package app.room;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomMemberBean;
import com.prilevio.common.net.bean.UserBean;

import app.ui.binding.ListPanelBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

import java.util.ArrayList;
import java.util.Collection;
import util.ErrorToast;

public final class OnlineMemberLoader implements Function1 {
    /**
     * Picks the role in invoke: 0 and 1 set callbacks, 2 and 3 handle a first-page result, and 4
     * and any higher value handle a load-more result.
     */
    public final int kind;
    public final UserSelectFragment2 owner;

    public OnlineMemberLoader(UserSelectFragment2 userSelectFragment2, int i) {
        this.kind = i;
        this.owner = userSelectFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        UserSelectFragment2 userSelectFragment2 = this.owner;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new OnlineMemberLoader(userSelectFragment2, 2);
                responseCallbacks.onError = new OnlineMemberLoader(userSelectFragment2, 3);
                return unit;
            case 1:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                responseCallbacks2.onSuccess = new OnlineMemberLoader(userSelectFragment2, 4);
                responseCallbacks2.onError = new OnlineMemberLoader(userSelectFragment2, 5);
                return unit;
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                // The page counter advances on every successful first-page response, even when the
                // response or its data is null.
                userSelectFragment2.page++;
                ListPanelBinding listPanelBinding = (ListPanelBinding) userSelectFragment2.getBinding();
                Collection collection = null;
                ArrayList<UserBean> arrayList = null;
                if (apiResponse != null) {
                    RoomMemberBean roomMemberBean = (RoomMemberBean) apiResponse.getData();
                    if (roomMemberBean != null) {
                        arrayList = roomMemberBean.getOnline_list();
                    }
                }
                // setData replaces the whole list; a null response or null data passes null here.
                listPanelBinding.listRecycler.setData(arrayList);
                if (apiResponse != null) {
                    RoomMemberBean roomMemberBean2 = (RoomMemberBean) apiResponse.getData();
                    if (roomMemberBean2 != null) {
                        ArrayList<UserBean> online_list = roomMemberBean2.getOnline_list();
                        if (online_list != null) {
                            for (UserBean userBean : online_list) {
                                // Matching uses selectedUsers.contains, so it follows UserBean's
                                // equals; members loaded fresh from the server get their flag back
                                // only if they compare equal to a stored selection.
                                if (userSelectFragment2.selectedUsers.contains(userBean)) {
                                    userBean.setSelected(true);
                                }
                            }
                        }
                    }
                }
                if (apiResponse != null) {
                    RoomMemberBean roomMemberBean3 = (RoomMemberBean) apiResponse.getData();
                    if (roomMemberBean3 != null) {
                        collection = roomMemberBean3.getOnline_list();
                    }
                }
                // For example, a null response leaves collection null, so setLoadEnd is called
                // right after setData(null); a page with members skips it.
                if (collection == null || collection.isEmpty()) {
                    ((ListPanelBinding) userSelectFragment2.getBinding()).listRecycler.setLoadEnd();
                }
                userSelectFragment2.updateAllCheckbox();
                return unit;
            case 3:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // A first-page failure both shows a toast and switches the recycler to its error
                // state.
                ErrorToast.show(th);
                ((ListPanelBinding) userSelectFragment2.getBinding()).listRecycler.showError();
                return unit;
            // Appends the next page and marks the chosen users; an empty or missing page ends the list.
            case 4:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                ((ListPanelBinding) userSelectFragment2.getBinding()).listRecycler.finishLoading();
                ListPanelBinding listPanelBinding2 = (ListPanelBinding) userSelectFragment2.getBinding();
                ArrayList<UserBean> arrayList2 = null;
                if (apiResponse2 != null) {
                    RoomMemberBean roomMemberBean4 = (RoomMemberBean) apiResponse2.getData();
                    if (roomMemberBean4 != null) {
                        arrayList2 = roomMemberBean4.getOnline_list();
                    }
                }
                listPanelBinding2.listRecycler.appendData(arrayList2);
                if (arrayList2 == null || arrayList2.isEmpty()) {
                    ((ListPanelBinding) userSelectFragment2.getBinding()).listRecycler.setLoadEnd();
                }
                if (apiResponse2 != null) {
                    RoomMemberBean roomMemberBean5 = (RoomMemberBean) apiResponse2.getData();
                    if (roomMemberBean5 != null) {
                        ArrayList<UserBean> online_list2 = roomMemberBean5.getOnline_list();
                        if (online_list2 != null) {
                            for (UserBean userBean2 : online_list2) {
                                if (userSelectFragment2.selectedUsers.contains(userBean2)) {
                                    userBean2.setSelected(true);
                                }
                            }
                        }
                    }
                }
                userSelectFragment2.updateAllCheckbox();
                return unit;
            // Any kind above 4 handles a load-more failure: the error is toasted and loading is
            // finished, but the rows already shown stay and no error state is set.
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                ErrorToast.show(th2);
                ((ListPanelBinding) userSelectFragment2.getBinding()).listRecycler.finishLoading();
                return unit;
        }
    }
}
