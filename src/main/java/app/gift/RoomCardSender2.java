/*
 * Fills a room card message from the room detail in one shared Ref.ObjectRef and the mic list in
 * another. It then caches the message in ObjectCache under its message id and passes it to the UI
 * kit callback. Without a room it does nothing and never calls back; a missing mic list alone only
 * leaves room_mic_list null. The body never suspends and can run directly through send.
 */
package app.gift;

import com.prilevio.common.net.bean.RoomDetailBean;
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRoomCardMessage;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import app.util.CollectionUtils;
import util.ResourceUtils;

import java.util.List;
import common.ObjectCache;
import java.util.ArrayList;

public final class RoomCardSender2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommonUIKitEventProxy.Callback $callback;
    public final CustomRoomCardMessage $message;
    /**
     * Untyped holder whose element is cast to List at run time; any other type throws
     * ClassCastException in invokeSuspend.
     */
    public final Ref.ObjectRef $micRef;
    public final Ref.ObjectRef<RoomDetailBean> $roomRef;

    public RoomCardSender2(Ref.ObjectRef<RoomDetailBean> objectRef, CustomRoomCardMessage customRoomCardMessage, Ref.ObjectRef objectRef2, CommonUIKitEventProxy.Callback callback, Continuation continuation) {
        super(2, continuation);
        this.$roomRef = objectRef;
        this.$message = customRoomCardMessage;
        this.$micRef = objectRef2;
        this.$callback = callback;
    }

    /** The same step without a parent coroutine, run at once by {@link #send()} (RoomCardMessageSender). */
    public RoomCardSender2(Ref.ObjectRef objectRef, CustomRoomCardMessage customRoomCardMessage, Ref.ObjectRef objectRef2, CommonUIKitEventProxy.Callback callback) {
        this(objectRef, customRoomCardMessage, objectRef2, callback, null);
    }

    /**
     * Runs the body at once with Unit and returns Unit.
     */
    public final Object send() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RoomCardSender2(this.$roomRef, this.$message, this.$micRef, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomCardSender2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The room is read once into a local, so all room fields come from the same object even if
        // the holder changes meanwhile.
        RoomDetailBean roomDetailBean = (RoomDetailBean) this.$roomRef.element;
        if (roomDetailBean != null) {
            CustomRoomCardMessage customRoomCardMessage = this.$message;
            customRoomCardMessage.setRoom_id(roomDetailBean.getRoom_id());
            customRoomCardMessage.setRoom_name(roomDetailBean.getRoom_name());
            customRoomCardMessage.setRoom_avatar(roomDetailBean.getRoom_avatar());
            customRoomCardMessage.setRoom_tag(roomDetailBean.getRoom_tag());
            customRoomCardMessage.setRoom_type(roomDetailBean.getRoom_type());
            customRoomCardMessage.setBackground(roomDetailBean.getBackground());
            customRoomCardMessage.setOnline_number(roomDetailBean.getOnline_number());
            List list = (List) this.$micRef.element;
            // The message gets its own ArrayList, so adding to or removing from the source list
            // later leaves the card unchanged; the elements themselves are shared.
            customRoomCardMessage.setRoom_mic_list(list != null ? new ArrayList(CollectionUtils.toList((Iterable) list)) : null);
            // The key is the message id as text, and the entry is in place before the callback
            // sees the message.
            ObjectCache.getInstance().put(String.valueOf(customRoomCardMessage.getMsgId()), customRoomCardMessage);
            this.$callback.onCallback(this.$message);
        }
        return Unit.INSTANCE;
    }
}
