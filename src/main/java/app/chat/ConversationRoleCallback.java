/*
 * Two-stage callback for checking a conversation's group role. Code 0 configures a requestAsync
 * builder by setting a code 1 instance of this class as its success handler, and code 1 handles
 * the GroupRoleBean response. When that response shows a family id above zero, the conversation is
 * marked through GroupChatManager.markConversation with both flags true.
 */
package app.chat;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.GroupRoleBean;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

public final class ConversationRoleCallback implements Function1 {
    public final int type;
    public final GroupChatManager manager;
    public final ConversationInfo conversation;

    public ConversationRoleCallback(GroupChatManager manager, ConversationInfo conversationInfo, int type) {
        this.type = type;
        this.manager = manager;
        this.conversation = conversationInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GroupChatManager groupChatManager = this.manager;
        ConversationInfo conversationInfo = this.conversation;
        switch (this.type) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // The same manager and conversation go into the success handler, so the response
                // is tied to the conversation that started the request.
                responseCallbacks.onSuccess = new ConversationRoleCallback(groupChatManager, conversationInfo, 1);
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                if (apiResponse != null) {
                    GroupRoleBean groupRoleBean = (GroupRoleBean) apiResponse.getData();
                    // A null response, null data or a family id of zero or less leaves the
                    // conversation unmarked.
                    if (groupRoleBean != null && groupRoleBean.getFamily_id() > 0) {
                        String id = conversationInfo.getId();
                        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                        Lazy lazy = GroupChatManager.lazyInstance;
                        groupChatManager.getClass();
                        GroupChatManager.markConversation(id, true, true, null);
                    }
                }
                return unit;
        }
    }
}
