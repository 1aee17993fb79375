/*
 * One suspend lambda class carries six click handlers, picked by type, that each act on the object
 * held in target, whose required class changes with type. invoke receives a scope, a view and a
 * continuation, builds a fresh instance with the same target and type, and runs its body once with
 * Unit. Types 0, 1, 2, 4 and the default copy a number or a caption to the clipboard and show a
 * toast from one string resource, while type 3 shows a popup for a room creator or admin. No
 * branch of the body suspends, and each ends by returning Unit.
 */
package app.level;

import android.view.View;

import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.UserBean;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import util.ResourceUtils;
import util.JsonUtils;
import app.ui.binding.CardBinding;
import app.chatroom.ui2.UserCardFragment;
import app.room.RoomFragment;
import app.liveroom.ChatRoomRtcController;
import app.conversation.FriendInfoFragment;
import app.family.ui.BaseUserInfoFragment;

public final class CopyGamaNumberAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the handler in both invoke and invokeSuspend; any value other than 0–4 takes the
     * default branch, which expects a BaseUserInfoFragment as target.
     */
    public final int type;
    /**
     * Receiver of the handler, cast per type (a MineFragment for 0, a CardBinding for 1, a
     * UserCardFragment for 2, and so on); a target of the wrong class makes invokeSuspend throw
     * ClassCastException.
     */
    public final Object target;

    public CopyGamaNumberAction(Object obj, Continuation continuation2, int i) {
        // Arity 3 matches the scope, view and continuation that invoke receives.
        super(3, continuation2);
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.type;
        CoroutineScope n = (CoroutineScope) obj;
        View v = (View) obj2;
        // The new instance is built from target, type and this continuation alone; the scope and
        // the clicked view play no further part.
        Continuation p = (Continuation) obj3;
        switch (i) {
            case 0:
                // A new instance per call gives each click its own continuation; the default
                // branch builds type 5, which invokeSuspend also handles as its default.
                return ((CopyGamaNumberAction)
                        new CopyGamaNumberAction(this.target, p, 0)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CopyGamaNumberAction)
                        new CopyGamaNumberAction(this.target, p, 1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CopyGamaNumberAction)
                        new CopyGamaNumberAction(this.target, p, 2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CopyGamaNumberAction)
                        new CopyGamaNumberAction(this.target, p, 3)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CopyGamaNumberAction)
                        new CopyGamaNumberAction(this.target, p, 4)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CopyGamaNumberAction)
                        new CopyGamaNumberAction(this.target, p, 5)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.type) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value passed in is a failure result; with Unit it passes
                // straight through.
                ResultKt.throwOnFailure(obj);
                LoginUserBean loginUserBean = ((MineFragment) obj2).user;
                // A null user still reaches copyText, with null as the text, and the toast below
                // is shown regardless.
                ResourceUtils.copyText(loginUserBean != null ? loginUserBean.getGama_number() : null);
                String message = ResourceUtils.getStr(2131886672, null);
                JsonUtils.toast(message);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CardBinding cardBinding = (CardBinding) obj2;
                // Copies whatever text the caption view currently shows.
                ResourceUtils.copyText(cardBinding.captionText.getText());
                String message2 = ResourceUtils.getStr(2131886672, null);
                JsonUtils.toast(message2);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                UserCardFragment userCardFragment = (UserCardFragment) obj2;
                UserBean userBean = userCardFragment.user;
                // Unlike type 0, a missing user skips both the copy and the toast.
                if (userBean != null) {
                    String gama_number2 = userBean.getGama_number();
                    ResourceUtils.copyText(gama_number2);
                    String message3 = ResourceUtils.getStr(2131886672, null);
                    JsonUtils.toast(message3);
                }
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Reads the room controller from a static field on RoomFragment; when it is null
                // nothing happens.
                ChatRoomRtcController rtcController = RoomFragment.roomState;
                if (rtcController != null) {
                    Boolean bool = Boolean.TRUE;
                    // Boxing the result and comparing it with TRUE simply checks that
                    // isCreatorOrAdmin returned true before the popup is shown.
                    if (bool.equals(Boolean.valueOf(rtcController.isCreatorOrAdmin()))) {
                        ((app.room2.RoomChatFragment) obj2).showPopup();
                    }
                }
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FriendInfoFragment friendInfoFragment = (FriendInfoFragment) obj2;
                UserBean userBean2 = friendInfoFragment.userBean;
                // Same as type 0: a null user copies null and still shows the toast.
                String gama_number3 = userBean2 != null ? userBean2.getGama_number() : null;
                ResourceUtils.copyText(gama_number3);
                String message4 = ResourceUtils.getStr(2131886672, null);
                JsonUtils.toast(message4);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                BaseUserInfoFragment baseUserInfoFragment = (BaseUserInfoFragment) obj2;
                UserBean userBean3 = baseUserInfoFragment.user;
                // As in type 2, nothing is copied or shown without a user.
                if (userBean3 != null) {
                    String gama_number4 = userBean3.getGama_number();
                    ResourceUtils.copyText(gama_number4);
                    String message5 = ResourceUtils.getStr(2131886672, null);
                    JsonUtils.toast(message5);
                }
                return unit;
        }
    }
}
