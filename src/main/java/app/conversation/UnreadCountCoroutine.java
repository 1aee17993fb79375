package app.conversation;

import android.view.View;

import app.ui.binding.InfoRowBinding;
import com.tencent.qcloud.tuikit.tuiconversation.ConversationUIKitEventProxy;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;

import topic.bus.EventBus2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UnreadCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public UnreadCountCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnreadCountCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        UnreadCountCoroutine unreadCountCoroutine = (UnreadCountCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        unreadCountCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean visible;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TUIConversationService service = TUIConversationService.get();
        if (service != null) {
            ConversationUIKitEventProxy conversationUIKitEventProxy = service.conversationUIKitEventProxy;
            if (conversationUIKitEventProxy != null) {
                View conversationGreetingView = conversationUIKitEventProxy.getConversationGreetingView();
                if (conversationGreetingView != null) {
                    View view = InfoRowBinding.bind(conversationGreetingView).tvUnread;
                    Intrinsics.checkNotNullExpressionValue(view, "tvUnread");
                    if (ConversationFragment.sPendingCount + ConversationFragment.sLoadCount > 0) {
                        visible = true;
                    } else {
                        visible = false;
                    }
                    view.setVisibility(visible ? 0 : 8);
                    conversationGreetingView.requestLayout();
                }
            }
        }
        EventBus2.post(0L, "UPDATE_UNREAD_COUNT2");
        return Unit.INSTANCE;
    }
}
