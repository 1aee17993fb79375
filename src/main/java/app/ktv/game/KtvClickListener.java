/*
 * Debouncing click listener for the KTV game screen, where the kind code chosen at construction
 * selects the handler that runs. The handlers work on the owning fragment. Depending on the kind,
 * they replace dialogs whose references the fragment keeps (loadingDialog, alertDialog), forward
 * the click to other buttons in its binding, request the microphone permission before opening
 * dialogs, or show the current singer's user card in the room. Kinds 3, 5 and 8 catch any
 * throwable and wrap it in a Result failure that is then discarded.
 */
package app.ktv.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.dialog2.MessageDialog;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.ui.BaseDialogFragment;
import app.ktv2.KtvChatFragment;

import com.prilevio.app.ui.ktv.sub.KtvGameFragment;
import com.prilevio.common.net.bean.KtvMusicBean;
import com.prilevio.common.net.bean.UserBean;

import permission.PermissionRequest;
import kotlin.ResultKt;
import app.chat2.ConversationListCallback;
import util.DebouncingClickListener;
import util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class KtvClickListener extends DebouncingClickListener {

    public final int kind;

    public final KtvGameFragment fragment;

    public KtvClickListener(KtvGameFragment ktvGameFragment, int i) {
        this.kind = i;
        this.fragment = ktvGameFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        // Kinds 0 to 8 each have their own case; any other value falls to the default, which shows
        // the user card.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                this.fragment.hideSoftInput();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                KtvGameFragment ktvGameFragment = this.fragment;
                // A dialog already held in loadingDialog is dismissed first, so only one is shown;
                // the new KtvChatFragment then takes its place in the same field.
                BaseDialogFragment baseDialogFragment = ktvGameFragment.loadingDialog;
                if (baseDialogFragment != null) {
                    baseDialogFragment.dismiss();
                }
                KtvChatFragment ktvChatFragment = new KtvChatFragment();
                ktvChatFragment.setArguments(new Bundle());
                ktvGameFragment.loadingDialog = ktvChatFragment;
                ktvChatFragment.showSafely();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                // Delegates to the back button, so both controls share whatever click handling
                // that button has.
                this.fragment.getBinding().backButton.performClick();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                KtvGameFragment ktvGameFragment2 = this.fragment;
                try {
                    // Closing the previous alert before showing a new one keeps at most one
                    // MessageDialog referenced by alertDialog.
                    Dialog dialog = ktvGameFragment2.alertDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Context requireContext = ktvGameFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    MessageDialog messageDialog = new MessageDialog(requireContext);
                    messageDialog.setMessage(ResourceUtils.getString(2131886791, null));
                    messageDialog.setOkText(ResourceUtils.getString(2131886663, null));
                    // The OK action is wired before show(), so the dialog is complete when it
                    // appears; confirming runs KtvGameActions with code 1 on this fragment.
                    messageDialog.onOkClick = new KtvGameActions(ktvGameFragment2, 1);
                    messageDialog.show();
                    ktvGameFragment2.alertDialog = messageDialog;
                    return;
                } catch (Throwable th) {
                    // createFailure only wraps the throwable and the result is dropped, so an
                    // exception here ends the click silently, with no log.
                    ResultKt.createFailure(th);
                    return;
                }
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                this.fragment.onMusicCompleted();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                KtvGameFragment ktvGameFragment3 = this.fragment;
                try {
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    // When the shared room state exists and its audioProfile equals 1, the confirm
                    // dialog opens directly. A null room state or any other profile goes through
                    // the microphone request instead.
                    if (!(chatRoomRtcController != null && chatRoomRtcController.audioProfile == 1)) {
                        Context requireContext2 = ktvGameFragment3.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                        KtvDialogAction ktvDialogAction = new KtvDialogAction(ktvGameFragment3, 0);
                        KtvDialogAction ktvDialogAction2 = new KtvDialogAction(ktvGameFragment3, 1);
                        // The request asks for RECORD_AUDIO and hands ConversationListCallback
                        // code 26 both actions: openSongList (kind 0) and refreshSongs (kind 1).
                        PermissionRequest permissionRequest = new PermissionRequest(requireContext2);
                        permissionRequest.addPermission("android.permission.RECORD_AUDIO");
                        permissionRequest.setCallback(new ConversationListCallback(26, ktvDialogAction, ktvDialogAction2));
                        return;
                    }
                    ktvGameFragment3.showConfirmDialog();
                    return;
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                    return;
                }
            case 6:
                Intrinsics.checkNotNullParameter(view, "v");
                KtvGameFragment ktvGameFragment4 = this.fragment;
                Context requireContext3 = ktvGameFragment4.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                // Same permission flow as kind 5, but without the profile check. It uses
                // KtvDialogAction kinds 2 and 3, which open the effect dialog and the room's leave
                // dialog.
                KtvDialogAction ktvDialogAction3 = new KtvDialogAction(ktvGameFragment4, 2);
                KtvDialogAction ktvDialogAction4 = new KtvDialogAction(ktvGameFragment4, 3);
                PermissionRequest permissionRequest2 = new PermissionRequest(requireContext3);
                permissionRequest2.addPermission("android.permission.RECORD_AUDIO");
                permissionRequest2.setCallback(new ConversationListCallback(26, ktvDialogAction3, ktvDialogAction4));
                return;
            case 7:
                Intrinsics.checkNotNullParameter(view, "v");
                // Forwards to the confirm button, so this view behaves exactly like it.
                this.fragment.getBinding().confirmButton.performClick();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(view, "v");
                KtvGameFragment ktvGameFragment5 = this.fragment;
                try {
                    Context requireContext4 = ktvGameFragment5.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    MessageDialog messageDialog2 = new MessageDialog(requireContext4);
                    messageDialog2.setMessage(ResourceUtils.getString(2131886611, null));
                    // Unlike kind 3, this dialog is not stored in alertDialog and gets no custom
                    // OK text, so opening another alert does not dismiss it.
                    messageDialog2.onOkClick = new KtvGameActions(ktvGameFragment5, 7);
                    messageDialog2.show();
                    return;
                } catch (Throwable th3) {
                    ResultKt.createFailure(th3);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                KtvGameFragment ktvGameFragment6 = this.fragment;
                // Without a room fragment nothing happens. With one, the current song's user id is
                // passed, or null when there is no current song or that song has no user.
                RoomFragment roomFragment = ktvGameFragment6.chatRoom;
                if (roomFragment != null) {
                    KtvMusicBean ktvMusicBean = ktvGameFragment6.currentSong;
                    UserBean userBean;
                    Integer valueOf = (ktvMusicBean == null || (userBean = ktvMusicBean.getUser()) == null) ? null : Integer.valueOf(userBean.userId());
                    roomFragment.showUserCard(valueOf);
                    return;
                }
                return;
        }
    }
}
