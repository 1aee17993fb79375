package app.room.gift;

import android.view.View;

import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import app.api.GiftApi;
import app.api.RoomApi;
import app.base.BaseDialog;
import app.tribe.TribeDetailFragment;
import app.tribe.TribeDetailFragment2;
import app.tribe.adapter.GroupListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.prilevio.common.net.bean.TribeInfoBean;
import request.RequestLauncher;
import app.dialog2.ItemClickListener;
import app.evnotia.CpInfoDialog;
import app.level.EvnoTiaFragment;
import app.level.RoomViewModel;
import app.ui.binding.EvnoTiaBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import refresh.RefreshListener;

/**
 * Merged callbacks, switched on kind; target is the object the callback acts on. Written kinds:
 * 3 (UserSelectFragment), 14 (RoomUserListFragment) and 29 (ItemGridFragment, the backpack gift tab): a retry asks the list page for its first page again
 * (RefreshListener.loadData); 9 (CpRequestCallback, posted): the CP info dialog is refreshed.
 * 24 (TribeInfoClickListener's join mode sheet) sends the chosen mode and shows it; 22 (TribeDetailFragment2's group
 * conversations) hands them to the page's group rows.
 * 1 and 2 (LoginManager requests of VipSubscribeFragment and EvnoTiaFragment, told the reloaded login user):
 * 1 hands it to RoomViewModel.loginUser, which the page collects to redraw (as AboutFragment 1 does); 2 takes
 * the user's relation of the page's type (index 0..2 = type 1..3) and the prop of that type, shows the names and
 * shows the page, hidden until then.
 * Known by their callers but not written yet (their behaviour is not known here): 0 (the shared registrar
 * instance of DiagnosticsDispatcher kind 14), 5 (TaskRunnable's dialog action), 20 (RoomMicSeatController's user detail answer), 21
 * (MediaListFragment's row taps), 26 (GameCoreManagerBase's download callback).
 */
public final class ReloadAction implements Function0<Unit>, Function1<Object, Unit>, Runnable,
        V2TIMValueCallback<List<V2TIMConversation>>, ItemClickListener {
    /** The shared instance DiagnosticsDispatcher creates once (kind 0). */
    public static ReloadAction instance;

    public final Object target;
    public final int kind;

    public ReloadAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ReloadAction(int kind) {
        this(null, kind);
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 1:
                RoomViewModel.getInstance().getLoginUser().setValue((LoginUserBean) value);
                break;
            case 2: {
                EvnoTiaFragment page = (EvnoTiaFragment) target;
                CpInfoBean cpInfo = null;
                LoginUserBean user = (LoginUserBean) value;
                if (user != null && user.getCp_info() != null) {
                    for (CpInfoBean item : user.getCp_info()) {
                        if (item.getType() == page.index + 1) cpInfo = item;
                    }
                }
                page.setCpInfo(cpInfo);
                page.setInCpMode(cpInfo != null);
                // the prop that makes this page's relation (the relation tab's props, type = index + 1), sent with
                // an invite
                List<PropBean> props = page.getViewModel().getValue().getProps();
                if (props != null) {
                    for (PropBean prop : props) {
                        if (prop.getType() == page.index + 1) {
                            page.prop = prop;
                            break;
                        }
                    }
                }
                EvnoTiaBinding views = page.getBinding();
                views.tvSelfName.setText(user != null ? user.getNickname() : null);
                views.tvOtherName.setText(cpInfo != null ? cpInfo.getNickname() : null);
                page.getBinding().getRoot().setVisibility(View.VISIBLE);
                break;
            }
            default:
                run();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
            case 14:
            case 29:
                ((RefreshListener) target).loadData();
                break;
            case 9:
                ((CpInfoDialog) target).refresh();
                break;
            default:
                break;
        }
    }

    /** Kind 22: the conversations of the tribe's groups (last message, unread count), shown on the page's group rows. */
    @Override
    public void onSuccess(List<V2TIMConversation> conversations) {
        if (kind != 22) return;
        TribeDetailFragment2 page = (TribeDetailFragment2) target;
        page.roomList = new java.util.ArrayList<>(ConversationUtils.convertV2TIMConversationList(conversations));
        ((GroupListAdapter) page.getGroupAdapter().getValue()).notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String desc) {
    }

    /** Kind 24: the tribe settings' join mode sheet (0 approval required, 1 none), sent as update_family type 5. */
    @Override
    public void onItemClick(BaseDialog dialog, Object item, int position) {
        if (kind != 24) return;
        TribeDetailFragment page = (TribeDetailFragment) target;
        int auth = position == 0 ? TribeInfoBean.JOIN_MODE_NEED_APPROVAL : TribeInfoBean.JOIN_MODE_NO_APPROVAL;
        RequestLauncher.launch(GiftApi.instance.executeAsync(RoomApi.INSTANCE.updateFamily(page.tribeId, 5, String.valueOf(auth)), callbacks -> {
            callbacks.onSuccess = response -> {
                TribeInfoBean info = page.tribeDetail != null ? page.tribeDetail.getFamily_info() : null;
                if (info != null) info.setReview_auth(auth);
                page.bindTribeData();
                return Unit.INSTANCE;
            };
            return Unit.INSTANCE;
        }), page);
    }

    /** The game object of GameCoreManagerBase's bridge is ready (kind 26). */
    public void notifyGameObjectReady() {
    }
}
