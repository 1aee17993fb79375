package app.room.gift;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import app.base.BaseDialog;
import app.dialog2.ItemClickListener;
import app.evnotia.CpInfoDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import refresh.RefreshListener;

/**
 * Merged callbacks, switched on kind; target is the object the callback acts on. Written kinds:
 * 3 (UserSelectFragment), 14 (RoomUserListFragment) and 29 (ItemGridFragment, the backpack gift tab): a retry asks the list page for its first page again
 * (RefreshListener.loadData); 9 (CpRequestCallback, posted): the CP info dialog is refreshed.
 * Known by their callers but not written yet (their behaviour is not known here): 0 (the shared registrar
 * instance of DiagnosticsDispatcher kind 14), 1 and 2 (LoginManager requests of VipSubscribeFragment and
 * EvnoTiaFragment), 5 (TaskRunnable's dialog action), 20 (RoomMicSeatController's user detail answer), 21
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
        run();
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
