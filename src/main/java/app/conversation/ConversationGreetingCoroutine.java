package app.conversation;

import com.prilevio.app.R;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;

import app.ui.binding.InfoRowBinding;
import com.tencent.qcloud.tuikit.tuiconversation.ConversationUIKitEventProxy;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.params.KeyParamsBuilder;
import util.ResourceUtils;

import java.util.List;
import kotlin.Lazy;

public final class ConversationGreetingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $attentionedUsers;
    public final List $attentionedRooms;
    public final ConversationFragment this$0;

    public ConversationGreetingCoroutine(List list, List rooms, ConversationFragment conversationFragment, Continuation continuation) {
        super(2, continuation);
        this.$attentionedUsers = list;
        this.$attentionedRooms = rooms;
        this.this$0 = conversationFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationGreetingCoroutine(this.$attentionedUsers, this.$attentionedRooms, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        ConversationGreetingCoroutine conversationGreetingCoroutine = (ConversationGreetingCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        conversationGreetingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TUIConversationService service = TUIConversationService.get();
        if (service != null) {
            ConversationUIKitEventProxy conversationUIKitEventProxy = service.conversationUIKitEventProxy;
            if (conversationUIKitEventProxy != null) {
                View conversationGreetingView = conversationUIKitEventProxy.getConversationGreetingView();
                if (conversationGreetingView != null) {
                    InfoRowBinding bind = InfoRowBinding.bind(conversationGreetingView);
                    ConversationFragment conversationFragment = this.this$0;
                    Context context = conversationFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    bind.icon.setColorFilter(ResourceUtils.resolveColor(KeyParamsBuilder.attrValue(context, R.attr.icon_tint_color)), PorterDuff.Mode.SRC_IN);
                    // The greeting row is hidden when there are neither followed users nor followed rooms.
                    List list = this.$attentionedUsers;
                    if (list == null || list.isEmpty()) {
                        List rooms = this.$attentionedRooms;
                        if (rooms == null || rooms.isEmpty()) {
                            conversationGreetingView.getLayoutParams().height = 0;
                            conversationGreetingView.requestLayout();
                            return Unit.INSTANCE;
                        }
                    }
                    conversationGreetingView.getLayoutParams().height = ResourceUtils.dp(70.0f);
                    conversationGreetingView.setOnClickListener(new ActionClickListener(conversationFragment, 8));
                    conversationGreetingView.requestLayout();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
