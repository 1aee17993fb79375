/*
 * Handles clicks from the chat face panel for a RoomFragment. Custom faces are sent as messages,
 * and standard emoji are typed into the etInput field as their face key text. A delete removes
 * either a whole face key or one character before the cursor, and the send action passes the full
 * input text to sendTextMessage.
 */
package app.room;

import android.text.Editable;
import android.widget.EditText;

import com.prilevio.common.net.bean.LoginUserBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace;
import com.tencent.qcloud.tuikit.timcommon.component.face.DefaultFaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.face.FaceFragment;

import kotlin.jvm.internal.Intrinsics;
import app.liveroom.ChatRoomRtcController;
import util.ResourceUtils;
import util.JsonUtils;

public final class EmojiListener implements FaceFragment.OnEmojiClickListener{
    public final RoomFragment fragment;
    public EmojiListener(RoomFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onCustomFaceClick(int i, CustomFace customFace) {
        //发送消息
        ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
        // A custom face is sent only when a room controller exists and reports the logged-in user
        // on the mic; otherwise a toast is shown. A null face from an on-mic user is dropped
        // without a toast.
        if (chatRoomRtcController != null) {
            LoginUserBean loginUser = this.fragment.getLoginUser();
            if (chatRoomRtcController.isUserOnMic(loginUser != null ? Integer.valueOf(loginUser.getId()) : null)) {
                if (customFace != null) {
                    this.fragment.sendCustomFace(i, customFace);
                }
                return;
            }
        }
        JsonUtils.showToast(ResourceUtils.getString(2131886529, null));
    }

    @Override
    public final void onEmojiClick(Emoji emoji) {
        EditText input = ((HomeBinding)this.fragment.getBinding()).etInput;
        Intrinsics.checkNotNullExpressionValue(input, "etInput");
        String faceKey;
        if (emoji != null) {
            faceKey = emoji.faceKey;
        } else {
            faceKey = null;
        }

        int selectionStart = input.getSelectionStart();
        Editable text = input.getText();
        text.insert(selectionStart, faceKey);
        // Runs DefaultFaceManager over the whole text after the insert, not just over the new key.
        DefaultFaceManager.Companion.handlerEmojiText(input, text, true);
    }

    @Override
    public final void onEmojiDelete() {
        EditText input = ((HomeBinding)this.fragment.getBinding()).etInput;
        Intrinsics.checkNotNullExpressionValue(input, "etInput");
        int selectionStart = input.getSelectionStart();
        Editable text = input.getText();
        if (selectionStart > 0) {
            int last = selectionStart - 1;
            // 光标前若是完整的 [表情]，整体删除
            if (text.charAt(last) == ']') {
                // Scans back to the nearest '[' only. For "ab[xy]" with the cursor at 6, i goes 4,
                // 3, 2, finds '[' at 2 and tests "[xy]"; if that is a face key, 2..6 is deleted,
                // leaving "ab". Otherwise, or when no '[' is found, only the ']' is removed.
                int i = selectionStart - 2;

                while(-1 < i) {
                    if (text.charAt(i) == '[') {
                        String face = text.subSequence(i, selectionStart).toString();
                        if (DefaultFaceManager.Companion.isFaceChar(face)) {
                            text.delete(i, selectionStart);
                            return;
                        }
                        break;
                    }

                    --i;
                }
            }

            text.delete(last, selectionStart);
        }

    }

    @Override
    public final void sendEmoji() {
        RoomFragment fragment = this.fragment;
        fragment.sendTextMessage(((HomeBinding)fragment.getBinding()).etInput.getText().toString());
    }
}
