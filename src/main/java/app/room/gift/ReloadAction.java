package app.room.gift;

import android.view.View;

import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import app.base.BaseDialog;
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
 * 1 and 2 (LoginManager requests of VipSubscribeFragment and EvnoTiaFragment, told the reloaded login user):
 * 1 hands it to RoomViewModel.loginUser, which the page collects to redraw (as AboutFragment 1 does); 2 takes
 * the user's relation of the page's type (index 0..2 = type 1..3) and the prop of that type, shows the names and
 * shows the page, hidden until then.
 * Known by their callers but not written yet (their behaviour is not known here): 0 (the shared registrar
 * instance of DiagnosticsDispatcher kind 14), 5 (TaskRunnable's dialog action), 20 (RoomMicSeatController's user detail answer), 21
 * (MediaListFragment's row taps), 22 (TribeDetailFragment2's group conversations), 24 (TribeInfoClickListener's
 * join method sheet), 26 (GameCoreManagerBase's download callback).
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

    @Override
    public void onSuccess(List<V2TIMConversation> conversations) {
    }

    @Override
    public void onError(int code, String desc) {
    }

    @Override
    public void onItemClick(BaseDialog dialog, Object item, int position) {
    }

    /** The game object of GameCoreManagerBase's bridge is ready (kind 26). */
    public void notifyGameObjectReady() {
    }
}
