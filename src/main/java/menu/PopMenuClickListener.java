package menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.messagepopmenu.ChatPopActivity;
import util.ResourceUtils;

/**
 * The community message pop-up menu's actions (R8 lambdas of ChatCardEventHandler.onCommunityMessageLongClick):
 * copy (built with its menu action and the chat initializer) puts the message text on the clipboard;
 * kind 25 (built with the chat view) deletes the message.
 */
public final class PopMenuClickListener implements ChatPopActivity.ChatPopMenuAction.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;
    public final TUIMessageBean message;

    public PopMenuClickListener(ChatPopActivity.ChatPopMenuAction action, Object owner, TUIMessageBean message) {
        this.kind = 0;
        this.target = action;
        this.owner = owner;
        this.message = message;
    }

    public PopMenuClickListener(int kind, Object target, TUIMessageBean message) {
        this.kind = kind;
        this.target = target;
        this.owner = null;
        this.message = message;
    }

    @Override
    public void onClick() {
        if (kind == 25) {
            ((ChatView) target).deleteMessage(message);
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) ResourceUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("message", message.onGetDisplayString()));
        }
    }
}
