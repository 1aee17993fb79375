/*
 * A Function1 with three unrelated jobs, chosen by kind, working over four untyped Object fields
 * whose meaning changes with kind. Kind 0, built by the four-argument constructor, handles a
 * click. It compares the current user's gold balance with the fragment's prop price, then either
 * sends an applyCp request handled by a CpApplyHandler or shows an insufficient-balance dialog.
 * Kind 1 fills a user-info request's ResponseCallbacks with a UserInfoCacheCallback and a
 * RoomErrorCallback. Any other kind stores a file path under a key and plays that file in an
 * AnimView.
 */
package app.level;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import anim.player.AnimPlayer;
import anim.player.DispatchingAnimListener;
import app.api.GameApi;
import app.api.UserApi;
import app.base.BaseDialog;
import app.chat.ChatSession;
import app.chat.UserInfoCacheCallback;
import app.dialog2.MessageDialog;
import app.parcel.CompanionFactory;
import app.room.RoomErrorCallback;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.ellazo.ApiClient;
import net.ellazo.ResponseCallbacks;
import request.RequestLauncher;
import result.Results;
import util.ResourceUtils;

import java.io.File;

public final class PropPurchaseHandler implements Function1 {
    public final int kind;
    /**
     * The four fields mean different things per kind. For kind 0, fragment and host are
     * EvnoTiaFragments, dialog is a MessageDialog and prop is a PropBean. For kind 1, they are the
     * ChatSession, the cache key String, the success Function1 and the error Function1. For other
     * kinds, they are the key String, the AnimPlayer, the AnimView and the IAnimListener. Each
     * branch casts the fields, so a mismatch throws ClassCastException.
     */
    public final Object fragment;
    public final Object host;
    public final Object dialog;
    public final Object prop;

    /**
     * This constructor always builds kind 0.
     */
    public PropPurchaseHandler(EvnoTiaFragment evnoTiaFragment, MessageDialog messageDialog, PropBean propBean, EvnoTiaFragment hostFragment) {
        this.kind = 0;
        this.fragment = evnoTiaFragment;
        this.dialog = messageDialog;
        this.prop = propBean;
        this.host = hostFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object prop = this.prop;
        Object host = this.host;
        Object dialog = this.dialog;
        Object fragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                EvnoTiaFragment evnoTiaFragment = (EvnoTiaFragment) fragment;
                evnoTiaFragment.getClass();
                // Leaving this block shows the insufficient-balance dialog.
                checkBalance: {
                    // Any throw in here, such as a null current user or null prop failing its
                    // check, is turned into a failure result and then leads to the
                    // insufficient-balance dialog, the same as a low balance.
                    try {
                        LoginUserBean.Companion.getClass();
                        LoginUserBean loginUser = CompanionFactory.currentUser();
                        Intrinsics.checkNotNull(loginUser);
                        int goldBalance = loginUser.getGold_balance();
                        // The price checked is the fragment's own prop, while the request below
                        // sends the prop field held by this handler.
                        PropBean propBean = evnoTiaFragment.prop;
                        Intrinsics.checkNotNull(propBean);
                        // For example, a balance of 90 against a price of 100 goes to the dialog,
                        // while 100 against 100 goes on to the request.
                        if (goldBalance < propBean.getProp_price()) {
                            break checkBalance;
                        }
                    } catch (Throwable error) {
                        Results.createFailure(error);
                        break checkBalance;
                    }
                    MessageDialog purchaseDialog = (MessageDialog) dialog;
                    BaseDialog.getPresenter(purchaseDialog);
                    ApiClient apiClient = GameApi.instance;
                    UserApi userApi = UserApi.INSTANCE;
                    UserBean userBean = evnoTiaFragment.selectedUser;
                    Intrinsics.checkNotNull(userBean);
                    int userId = userBean.userId();
                    PropBean propBean2 = (PropBean) prop;
                    // The request is tied to the host fragment through RequestLauncher; its
                    // callbacks come from a kind-0 CpApplyHandler over the same dialog, fragment
                    // and prop, and that handler later sends the card.
                    RequestLauncher.attach(apiClient.requestAsync(userApi.applyCp(userId, propBean2.getId(), propBean2.getType()), new CpApplyHandler(purchaseDialog, evnoTiaFragment, propBean2, 0)), (EvnoTiaFragment) host);
                    return unit;
                }
                try {
                    Context requireContext = evnoTiaFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    MessageDialog messageDialog = new MessageDialog(requireContext);
                    messageDialog.setTitleText(ResourceUtils.getString(2131887015, (Object[]) null));
                    messageDialog.setMessage(ResourceUtils.getString(2131887016, (Object[]) null));
                    messageDialog.setOkText(ResourceUtils.getString(2131886958, (Object[]) null));
                    messageDialog.onOkClick = new ActionHandler(18);
                    messageDialog.show();
                } catch (Throwable error) {
                    Results.createFailure(error);
                }
                return unit;
            case 1:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                ChatSession appDataCache = (ChatSession) fragment;
                String key = (String) host;
                Function1 callback = (Function1) dialog;
                // The success handler is kind 1 of UserInfoCacheCallback over the session, the key
                // and the caller's callback; errors go to the caller's error Function1 through a
                // kind-14 RoomErrorCallback.
                responseCallbacks.onSuccess = new UserInfoCacheCallback(appDataCache, key, callback, 1);
                Function1 errorCallback = (Function1) prop;
                responseCallbacks.onError = new RoomErrorCallback(14, errorCallback);
                return unit;
            default:
                String path = (String) obj;
                // The path is saved under the key held in fragment before the context check, so it
                // is stored even when playback is skipped.
                ResourceUtils.putString((String) fragment, path);
                AnimView animView = (AnimView) dialog;
                Context context = animView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                AnimPlayer animPlayer = AnimPlayer.INSTANCE;
                ((AnimPlayer) host).getClass();
                // Playback is skipped only when the view's context is an Activity that is already
                // destroyed; any other context plays.
                if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                    File file = new File(path);
                    animView.setScaleType(ScaleType.FIT_CENTER);
                    animView.setLoop(1);
                    IAnimListener listener = (IAnimListener) prop;
                    // The caller's listener is wrapped in a DispatchingAnimListener before being
                    // set, and the listener is in place before startPlay.
                    animView.setAnimListener(new DispatchingAnimListener(listener));
                    animView.startPlay(file);
                }
                return unit;
        }
    }

    /**
     * General constructor: the caller gives kind and all four fields, and the field types must
     * match what that kind's branch casts to.
     */
    public PropPurchaseHandler(Object fragment, Object host, Object dialog, Object prop, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.host = host;
        this.dialog = dialog;
        this.prop = prop;
    }
}
