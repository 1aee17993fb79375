/*
 * Reacts to the result of creating a group chat and drives the loading indicator of the fragment's
 * list. On failure it only logs the code and description. On success it closes the fragment and
 * posts a custom "group_create" message into the new group. The message is built as JSON, encoded
 * as UTF-8 bytes and sent through the IM SDK's message manager. Delivery results go to a
 * SendMessageCallback that wraps a GroupMessageCallback for the same group.
 */
package app.conversation;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import app.chat.GroupChatManager;
import app.im.SendMessageCallback;
import util.JsonUtils;
import app.message.GroupMessageCallback;
import app.params.KeyParamsBuilder;
import text.StringFormat;
import app.ui.binding.SearchPanelBinding;
import util.Logger2;
import util.ResourceUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class GroupCreateCallback implements V2TIMValueCallback, app.widget.LoadStateListener {
    /**
     * The hosting fragment; its binding supplies the list whose loading state onLoadStart and
     * onLoadEnd toggle.
     */
    public final CreateGroupFragment activity;

    public GroupCreateCallback(CreateGroupFragment createGroupFragment) {
        this.activity = createGroupFragment;
    }

    @Override
    public final void onError(int code, String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        // Failure only logs, so the fragment stays open and no message is sent.
        JsonUtils.logError(desc);
        Logger2.error(StringFormat.join("|", desc, new StringBuilder("createGroup onError:").append(code)));
    }

    @Override
    public final void onLoadEnd() {
        ((SearchPanelBinding) this.activity.getBinding()).recyclerView.hideLoading();
    }

    @Override
    public final void onLoadStart() {
        ((SearchPanelBinding) this.activity.getBinding()).recyclerView.showLoading();
    }

    @Override
    public final void onSuccess(Object obj) {
        // On success the SDK delivers the new group's id as the value.
        String groupID = (String) obj;
        Intrinsics.checkNotNullParameter(groupID, "groupID");
        // Closes the create screen first; nothing after this line uses the fragment.
        this.activity.onBackPressed();
        MessageCustom messageCustom = new MessageCustom();
        messageCustom.businessID = "group_create";
        messageCustom.opUser = TUILogin.getLoginUser();
        messageCustom.content = ResourceUtils.getString(R.string.create_group_chat, null);
        String json = JsonUtils.toJson(messageCustom);
        Lazy managerLazy = GroupChatManager.lazyInstance;
        GroupChatManager groupChatManager = GroupChatManager.getInstance();
        GroupMessageCallback callback = new GroupMessageCallback(groupID, 7);
        groupChatManager.getClass();
        Intrinsics.checkNotNullParameter(json, "message");
        V2TIMMessageManager messageManager = V2TIMManager.getMessageManager();
        // The custom message payload is the JSON text as UTF-8 bytes.
        byte[] bytes = json.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        V2TIMMessage message = messageManager.createCustomMessage(bytes);
        // The receiver user is null and the group id is set, so the message goes to the group.
        // Priority is 0, the message is not online-only, and there is no offline push info.
        V2TIMManager.getMessageManager().sendMessage(message, null, groupID, 0, false, null, new SendMessageCallback(25, callback, groupID));
    }
}
