/*
 * Fills an invitation card message from a room and a user that earlier steps put into two shared
 * Ref.ObjectRef holders. It then stores the filled message in ObjectCache under its message id and
 * hands it to the UI kit callback. It works only when both holders are set; otherwise it returns
 * without touching the message or calling back. The body never suspends, so it can run inside a
 * coroutine through invoke or synchronously through send.
 */
package app.gift;

import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInvitationCardMessage;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import util.ResourceUtils;
import common.ObjectCache;

public final class InvitationCardSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommonUIKitEventProxy.Callback $callback;
    public final CustomInvitationCardMessage $message;
    /**
     * Read when the body runs, not at construction, so a value placed in either holder after this
     * object is made is still seen.
     */
    public final Ref.ObjectRef<RoomDetailBean> $roomRef;
    public final Ref.ObjectRef<UserBean> $userRef;

    public InvitationCardSender(Ref.ObjectRef<RoomDetailBean> objectRef, Ref.ObjectRef<UserBean> objectRef2, CustomInvitationCardMessage customInvitationCardMessage, CommonUIKitEventProxy.Callback callback, Continuation continuation) {
        super(2, continuation);
        this.$roomRef = objectRef;
        this.$userRef = objectRef2;
        this.$message = customInvitationCardMessage;
        this.$callback = callback;
    }

    /** The same step without a parent coroutine, run at once by {@link #send()} (InvitationCardSender2). */
    public InvitationCardSender(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, CustomInvitationCardMessage customInvitationCardMessage, CommonUIKitEventProxy.Callback callback) {
        this(objectRef, objectRef2, customInvitationCardMessage, callback, null);
    }

    /**
     * Runs the body on the calling thread with Unit as the prior result. It returns Unit whether
     * or not the card was filled.
     */
    public final Object send() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvitationCardSender(this.$roomRef, this.$userRef, this.$message, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvitationCardSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.$roomRef.element != null && this.$userRef.element != null) {
            RoomDetailBean roomDetailBean = (RoomDetailBean) this.$roomRef.element;
            CustomInvitationCardMessage customInvitationCardMessage = this.$message;
            customInvitationCardMessage.setRoom_id(roomDetailBean.getRoom_id());
            RoomDetailBean roomDetailBean2 = (RoomDetailBean) this.$roomRef.element;
            // Each read of the holder is checked again, so if another thread cleared it after the
            // test above, this throws NullPointerException instead of writing null fields.
            Intrinsics.checkNotNull(roomDetailBean2);
            customInvitationCardMessage.setRoom_name(roomDetailBean2.getRoom_name());
            UserBean userBean = (UserBean) this.$userRef.element;
            Intrinsics.checkNotNull(userBean);
            customInvitationCardMessage.setCreator_avatar(userBean.getAvatar());
            RoomDetailBean roomDetailBean3 = (RoomDetailBean) this.$roomRef.element;
            Intrinsics.checkNotNull(roomDetailBean3);
            // The room's favorite count becomes the card's likes.
            customInvitationCardMessage.setRoom_likes(roomDetailBean3.getFavorite_number());
            // The cache key is the message id as text, for example "42" for id 42. The entry is
            // stored before the callback runs, so it is already present when the callback sees the
            // message.
            ObjectCache.getInstance().put(String.valueOf(customInvitationCardMessage.getMsgId()), customInvitationCardMessage);
            this.$callback.onCallback(this.$message);
        }
        return Unit.INSTANCE;
    }
}
