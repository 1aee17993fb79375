/*
 * Handles debounced clicks in the send comment fragment. Type 0 closes the fragment, and any other
 * type sends the fragment's message text to its user id as a one-to-one IM text message. While the
 * send is pending, the send button is disabled and a loading indicator is shown. The result goes
 * to an ImCallback that wraps CallbackAdapter 17 on the same fragment.
 */
package app.family.ui;

import android.view.View;

import app.callbacks.CallbackAdapter;
import app.chat.GroupChatManager;
import app.chat.ImCallback;
import app.params.KeyParamsBuilder;
import app.ui.DialogUtils;
import app.ui.binding.JoinDialogBinding;

import com.tencent.imsdk.v2.V2TIMManager;

import util.DebouncingClickListener;

public final class InviteClickListener extends DebouncingClickListener {
    public final int type;
    public final SendCommentFragment dialog;

    public InviteClickListener(SendCommentFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncingClick(View v) {
        SendCommentFragment dialog = this.dialog;
        switch (this.type) {
            case 0:
                dialog.dismiss();
                return;
            default:
                String message = dialog.message;
                // A null or empty message does nothing, so the button stays enabled and no loading
                // indicator appears.
                if (message != null && message.length() != 0) {
                    final JoinDialogBinding binding = (JoinDialogBinding) dialog.getBinding();
                    binding.btnSend.setEnabled(false);
                    DialogUtils.showLoading(dialog);
                    GroupChatManager chatManager = GroupChatManager.getInstance();
                    String str = dialog.message;
                    int userId = dialog.userId;
                    // The text goes to the user id as a C2C message through the IM SDK.
                    V2TIMManager.getInstance().sendC2CTextMessage(str, String.valueOf(userId),
                            new ImCallback(2, new CallbackAdapter(dialog, 17)));
                }
                return;
        }
    }
}
