/*
 * Handles the request and result callbacks of the relationship prop panel as one Function1 whose
 * behaviour depends on the action number. Action 3 fills a ResponseCallbacks with the first-page
 * pair, 9 on success and 0 on error. Action 4 fills it with the next-page pair, 7 and 8, which
 * append to and page the user list in the fragment's recycler view. Action 1 checks whether the
 * first user of a list appears in the login user's cp info and, if so, opens the cp dialog. Action
 * 6 fetches that user's info and passes it on to action 2, which asks for confirmation before a
 * prop gift. State is kept on the shared CpPropListFragment fields user, prop and page.
 */
package app.game;

import android.content.Context;

import androidx.annotation.NonNull;

import app.chat.ChatSession;
import app.chat.AsyncExecutor;
import app.chat.LoginManager;
import app.chat.SaveStoreRelationshipListTask;
import app.compat.BitmapUtils;
import util.JsonUtils;
import app.core.AppServiceLocator;
import coroutines.CoroutineLauncher;
import app.dialog2.MessageDialog;
import app.parcel.CompanionFactory;
import app.ui.binding.RefreshContentBinding;
import app.util.CollectionUtils;
import com.bumptech.glide.ErrorHandler;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import util.ResourceUtils;

import java.util.ArrayList;

/**
 * Callbacks of the relationship prop panel, selected by {@code action}:
 * paging of the user list, picking the receiving user and confirming the prop gift.
 */
public final class GiftDialogCallback implements Function1 {

    /**
     * Selects the branch of invoke; any value other than 0 to 8 runs the default branch, which
     * handles the first page result.
     */
    public final int action;
    public final CpPropListFragment fragment;

    public GiftDialogCallback(@NonNull CpPropListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object param) {
        switch (action) {
            case 0: {
                // On a first page failure, the list switches to its error view before the error
                // handler runs.
                Throwable it = (Throwable) param;
                Intrinsics.checkNotNullParameter(it, "it");
                ((RefreshContentBinding)fragment.getBinding()).recyclerView.showError();
                ErrorHandler.handle(it);
                return Unit.INSTANCE;
            }

            case 1: {
                ArrayList<UserBean> it = (ArrayList<UserBean>) param;
                Intrinsics.checkNotNullParameter(it, "it");
                // Only the first user of the list is considered; an empty list stores null, which
                // matches no cp entry and so leads to the toast.
                fragment.user = (UserBean) CollectionUtils.firstOrNull(it);
                LoginUserBean loginUser = CompanionFactory.getLoginUser();
                Iterable<CpInfoBean> iterable;
                CpInfoBean selectedCp = null;
                if (loginUser != null && (iterable = loginUser.getCp_info()) != null) {
                    // The first cp entry whose user id equals the selected user's id wins; a
                    // missing login user or cp_info list skips the search.
                    for (CpInfoBean cp : iterable) {
                        UserBean selectedUser = fragment.user;
                        if (selectedUser != null && cp.getUser_id() == selectedUser.userId()) {
                            selectedCp = cp;
                            break;
                        }
                    }
                }
                if (selectedCp == null) {
                    JsonUtils.showToast(ResourceUtils.getString(R.string.not_cp_hint, null));
                } else {
                    fragment.showCpDialog(selectedCp);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                UserBean user = (UserBean) param;
                Intrinsics.checkNotNullParameter(user, "user");
                // The chosen user replaces any earlier selection before the dialog is built from
                // it.
                fragment.user = user;
                try {
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    MessageDialog messageDialog = new MessageDialog(requireContext);
                    PropBean propBean = fragment.prop;
                    // prop must already be set on the fragment; a null prop throws here and is
                    // swallowed by the catch below, so no dialog appears.
                    Intrinsics.checkNotNull(propBean);
                    String prop_name = propBean.getProp_name();
                    UserBean selectedUser = fragment.user;
                    String nickName = (selectedUser != null) ? selectedUser.getNickname() : null;
                    PropBean propBean2 = fragment.prop;
                    Intrinsics.checkNotNull(propBean2);
                    int type = propBean2.getType();
                    String string;
                    // The relationship label follows the prop type: 1 gives bestie, 2 couple, 3
                    // close friend, and any other value the generic confirm text.
                    switch (type) {
                        case 1:
                            string = ResourceUtils.getString(R.string.bestie, null);
                            break;
                        case 2:
                            string = ResourceUtils.getString(R.string.couple, null);
                            break;
                        case 3:
                            string = ResourceUtils.getString(R.string.close_friend, null);
                            break;
                        default:
                            string = ResourceUtils.getString(R.string.confirm_gift, null);
                            break;
                    }
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The message combines the prop name, the receiver's nickname (null if no user
                    // is selected) and that label; for example, type 2 fills in the couple text.
                    messageDialog.setMessage(ResourceUtils.getString(R.string.send_leve_gift, new Object[]{prop_name, nickName, string}));
                    messageDialog.setOkTextRes(R.string.info_send);
                    // Confirming the dialog runs DialogCallbackHandler action 1, which receives
                    // the fragment in two argument slots along with this dialog.
                    messageDialog.onOkClick = new DialogCallbackHandler(
                            fragment,
                            messageDialog,
                            fragment,
                            1
                    );
                    messageDialog.show();
                } catch (Throwable throwable) {
                    // The failure value is built and discarded, so any exception here, including
                    // requireContext on a detached fragment, ends the branch without output.
                    ResultKt.createFailure(throwable);
                }

                return Unit.INSTANCE;
            }

            case 3: {
                ResponseCallbacks $this$requestAsync = (ResponseCallbacks) param;
                Intrinsics.checkNotNullParameter($this$requestAsync, "$this$requestAsync");
                // First page request wiring: success goes to the default branch (action 9) and
                // errors go to action 0.
                $this$requestAsync.onSuccess = new GiftDialogCallback(fragment, 9);
                $this$requestAsync.onError = new GiftDialogCallback(fragment, 0);
                return Unit.INSTANCE;
            }

            case 4: {
                ResponseCallbacks $this$requestAsync = (ResponseCallbacks) param;
                Intrinsics.checkNotNullParameter($this$requestAsync, "$this$requestAsync");
                // Next page request wiring: success goes to action 7 and errors go to action 8.
                $this$requestAsync.onSuccess = new GiftDialogCallback(fragment, 7);
                $this$requestAsync.onError = new GiftDialogCallback(fragment, 8);
                return Unit.INSTANCE;
            }

            case 5: {
                Object it = param;
                Intrinsics.checkNotNullParameter(it, "it");
                Lazy lazyLogin = LoginManager.lazyInstance;
                MultiTypeHandler multiTypeHandler = new MultiTypeHandler(fragment, 3);
                // The login user is loaded again and handed to MultiTypeHandler 3 (not written: nothing starts kind 5).
                BitmapUtils.getInstance().submit(multiTypeHandler);
                return Unit.INSTANCE;
            }

            case 6: {
                ArrayList<UserBean> it = (ArrayList<UserBean>) param;
                Intrinsics.checkNotNullParameter(it, "it");
                fragment.user = (UserBean) CollectionUtils.firstOrNull(it);
                String userId = ChatSession.currentGroupId;
                ChatSession appDataCache = AppServiceLocator.getDataCache();
                UserBean selectedUser = fragment.user;
                // The user id is sent as a string, so a null selection becomes the text "null"
                // through String.valueOf; the fetched user comes back through action 2.
                ChatSession.fetchUserInfo(
                        appDataCache,
                        String.valueOf((selectedUser != null) ? Integer.valueOf(selectedUser.userId()) : null),
                        0,
                        new GiftDialogCallback(fragment, 2),
                        null,
                        null,
                        26
                );
                return Unit.INSTANCE;
            }

            case 7: {
                ApiResponse<ArrayList<UserBean>> response = (ApiResponse) param;
                ((RefreshContentBinding)fragment.getBinding()).recyclerView.finishRefresh();
                // Data is appended and page advanced whenever the response carries a list, even an
                // empty one; for example, an empty page 3 advances page to 4 and then ends
                // load-more below.
                if (response != null) {
                    ArrayList<UserBean> data = response.getData();
                    if (data != null) {
                        ((RefreshContentBinding)fragment.getBinding()).recyclerView.addData(data);
                        fragment.page++;
                    }
                }
                ArrayList<UserBean> data = (response != null) ? (ArrayList<UserBean>) response.getData() : null;
                // A null response, null data or an empty list all mark the end of paging.
                if (data == null || data.isEmpty()) {
                    ((RefreshContentBinding)fragment.getBinding()).recyclerView.loadMoreEnd();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Throwable it = (Throwable) param;
                Intrinsics.checkNotNullParameter(it, "it");
                // page is left unchanged here, unlike after a successful next-page load.
                ErrorHandler.handle(it);
                ((RefreshContentBinding)fragment.getBinding()).recyclerView.finishRefresh();
                return Unit.INSTANCE;
            }

            default: {
                ApiResponse<ArrayList<UserBean>> response = (ApiResponse) param;
                LoginUserBean loginUser = CompanionFactory.getLoginUser();
                String userId = ChatSession.currentGroupId;
                ChatSession appDataCache = AppServiceLocator.getDataCache();
                if (loginUser != null) {
                    loginUser.getId();
                }
                ArrayList<UserBean> dataList = (response != null) ? response.getData() : null;
                // getClass throws NullPointerException if the data cache is null, before the save
                // task is created.
                appDataCache.getClass();
                // The received list, possibly null, is saved in the background on
                // AsyncExecutor.scope while the same list is shown at once.
                CoroutineLauncher.launch(3, null, new SaveStoreRelationshipListTask(appDataCache, dataList, null), AsyncExecutor.scope);
                RefreshContentBinding binding = (RefreshContentBinding)fragment.getBinding();
                ArrayList<UserBean> list = (response != null) ? response.getData() : null;
                // setData replaces the list rather than appending to it, which is what separates
                // the first page from action 7.
                binding.recyclerView.setData(list);
                ArrayList<UserBean> data = (response != null) ? response.getData() : null;
                // Load-more is enabled for any non-null list, including an empty one; a null list
                // leaves the setting as it was.
                if(data != null) {
                    ((RefreshContentBinding)fragment.getBinding()).recyclerView.setEnableLoadMore(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
