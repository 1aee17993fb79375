/*
 * Reacts to soft-keyboard height changes and to long presses on mic-seat items for the room
 * screen, reading and writing RoomFragment fields directly. A keyboard event counts only while the
 * text input has focus. A closing keyboard either gives way to the emoji panel or hides the input
 * bar. An opening keyboard records its height, hides the emoji panel and the bottom controls, and
 * puts back any saved draft. The emojiShown, sourceIndex and draftText fields on the fragment
 * carry state between these calls, and a long press opens the user card for whoever sits in the
 * pressed seat.
 */
package app.room;

import android.view.View;
import android.widget.EditText;

import com.prilevio.common.net.bean.RoomMicCmd;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.DefaultFaceManager;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.face.FaceFragment;

import adapter.BaseListAdapter;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ui.listener.ItemChildLongClickListener;
import util.KeyboardHeightListener;
import util.Logger2;
import util.ResourceUtils;
import app.room2.RoomChatFragment;

public final class ChatInputHandler implements KeyboardHeightListener, ItemChildLongClickListener {
    public final RoomFragment fragment;

    public ChatInputHandler(RoomFragment roomFragment) {
        this.fragment = roomFragment;
    }

    @Override
    public void onKeyboardHeightChanged(int i) {
        Object result;
        RoomFragment roomFragment = this.fragment;
        try {
            // Keyboard changes that happen while another view has focus are ignored, so the input
            // bar is left as it is.
            boolean z = ((HomeBinding) roomFragment.getBinding()).etInput.isFocused();
            if (!z) {
                return;
            }
            // A height of 0 means the keyboard was closed
            if (i == 0) {
                // The cursor position is saved so that a later reopen can put the caret back where
                // it was.
                roomFragment.sourceIndex = ((HomeBinding) roomFragment.getBinding()).etInput.getSelectionStart();
                ((HomeBinding) roomFragment.getBinding()).etInput.setLineSpacing(0.0f, 1.0f);
                // With emojiShown set, the emoji panel takes the keyboard's place: it is shown,
                // the face fragment is told it is no longer hidden, and ivKey replaces ivEmoji. A
                // visibility of 0 is View.VISIBLE and 8 is View.GONE.
                if (roomFragment.emojiShown) {
                    View view = ((HomeBinding) roomFragment.getBinding()).emojiView;
                    Intrinsics.checkNotNullExpressionValue(view, "emojiView");
                    view.setVisibility(0);
                    FaceFragment faceFragment = roomFragment.getFaceFragment();
                    if (faceFragment != null) {
                        faceFragment.onHiddenChanged(false);
                    }
                    View view2 = ((HomeBinding) roomFragment.getBinding()).ivKey;
                    Intrinsics.checkNotNullExpressionValue(view2, "ivKey");
                    view2.setVisibility(0);
                    View view3 = ((HomeBinding) roomFragment.getBinding()).ivEmoji;
                    Intrinsics.checkNotNullExpressionValue(view3, "ivEmoji");
                    view3.setVisibility(8);
                } else {
                    // Otherwise the keyboard was only dismissed, and the whole input bar is
                    // hidden.
                    roomFragment.hideInputBar();
                }
            } else {
                ((HomeBinding) roomFragment.getBinding()).etInput.setLineSpacing(ResourceUtils.dp(6), 1.0f);
                // An open keyboard clears emojiShown, so a later close hides the bar unless the
                // flag is set again in between.
                roomFragment.inputBarVisible = true;
                roomFragment.emojiShown = false;
                roomFragment.keyboardVisible = true;
                // Only non-zero heights are stored, because the closing branch never writes
                // keyboardHeight, so the last open height survives a close.
                roomFragment.keyboardHeight = i;
                View view4 = ((HomeBinding) roomFragment.getBinding()).ivKey;
                Intrinsics.checkNotNullExpressionValue(view4, "ivKey");
                view4.setVisibility(8);
                View view5 = ((HomeBinding) roomFragment.getBinding()).ivEmoji;
                Intrinsics.checkNotNullExpressionValue(view5, "ivEmoji");
                view5.setVisibility(0);
                View view6 = ((HomeBinding) roomFragment.getBinding()).emojiView;
                Intrinsics.checkNotNullExpressionValue(view6, "emojiView");
                view6.setVisibility(8);
                FaceFragment faceFragment2 = roomFragment.getFaceFragment();
                if (faceFragment2 != null) {
                    faceFragment2.onHiddenChanged(true);
                }
                View view7 = ((HomeBinding) roomFragment.getBinding()).ivExit;
                Intrinsics.checkNotNullExpressionValue(view7, "ivExit");
                view7.setVisibility(8);
                View view8 = ((HomeBinding) roomFragment.getBinding()).lyBottomControl;
                Intrinsics.checkNotNullExpressionValue(view8, "lyBottomControl");
                view8.setVisibility(8);
                // While the keyboard is up, the game panel's visibility follows gameActive.
                RoomChatFragment gameFragment = roomFragment.getGameFragment();
                if (gameFragment != null) {
                    gameFragment.setPanelVisible(roomFragment.gameActive);
                }
                // A non-empty draft is written back into the field, and the field's current text
                // is then passed to DefaultFaceManager.handlerEmojiText.
                CharSequence charSequence = roomFragment.draftText;
                if (charSequence != null && charSequence.length() != 0) {
                    Logger2.info("inputText->恢复之前输入的内容:" + roomFragment.draftText);
                    ((HomeBinding) roomFragment.getBinding()).etInput.setText(roomFragment.draftText);
                    DefaultFaceManager.Companion companion = DefaultFaceManager.Companion;
                    EditText editText = ((HomeBinding) roomFragment.getBinding()).etInput;
                    Intrinsics.checkNotNullExpressionValue(editText, "etInput");
                    companion.handlerEmojiText(editText, ((HomeBinding) roomFragment.getBinding()).etInput.getText(), true);
                }
                // The saved caret index is applied whenever a draft exists, even an empty one. Any
                // exception thrown here is caught below.
                if (roomFragment.draftText != null) {
                    ((HomeBinding) roomFragment.getBinding()).etInput.setSelection(roomFragment.sourceIndex);
                }
                roomFragment.showKeyboardPadding();
            }
            // The try block and Result.Failure follow Kotlin's runCatching shape: any Throwable
            // from the view work is printed and swallowed, so it never reaches the listener's
            // caller.
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable th3 = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (th3 != null) {
            th3.printStackTrace();
        }
    }

    @Override
    public void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        RoomFragment roomFragment = this.fragment;
        // Position i indexes the mic adapter. An empty seat has no user, so showUserCard receives
        // null instead of an id.
        UserBean user = ((RoomMicCmd) roomFragment.getMicAdapter().getItem(i)).getUser();
        roomFragment.showUserCard(user != null ? Integer.valueOf(user.userId()) : null);
    }
}
