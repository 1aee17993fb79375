/*
 * Handles debounced taps on the invite editor screen, with the kind fixed at construction choosing
 * the action. Kind 0 hides the keyboard. Kind 1 opens a user picker preloaded with the current
 * selection and wires its result back through SelectionCallback. Kind 2 builds an invite card
 * preview from the editor's content, image and loaded user and room data. Any other kind starts a
 * submit coroutine, and the editor's type decides which of the two coroutines runs.
 */
package app.room;

import coroutines.CoroutineLauncher;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.chatroom.ui2.InviteCardFragment;
import app.level.SelectionCallback;
import app.level.UserSelectFragment;
import com.prilevio.app.R;
import com.prilevio.app.ui.room.InviteEditorFragment;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.UserBean;
import util.DebouncingClickListener;
import util.ResourceUtils;

public final class InviteClickListener extends DebouncingClickListener {
    public final int kind;
    public final InviteEditorFragment fragment;

    public InviteClickListener(InviteEditorFragment inviteEditorFragment, int i) {
        this.kind = i;
        this.fragment = inviteEditorFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.hideSoftInput();
                return;
            case 1:
                InviteEditorFragment inviteEditorFragment = this.fragment;
                UserSelectFragment selectFragment = app.dialog.DialogFactory.newConfirm(ResourceUtils.getString(R.string.title_select, null), null, null, 0, 0);
                // The current selection is passed under "selectedUser" so the picker opens with
                // those users already chosen. The cast throws if getSelectedUsers returns a List
                // that is not an ArrayList.
                selectFragment.requireArguments().putParcelableArrayList("selectedUser", (java.util.ArrayList) inviteEditorFragment.getSelectedUsers());
                // Picked users come back through SelectionCallback kind 10, bound to this editor.
                selectFragment.setSelectionListener(new SelectionCallback(inviteEditorFragment, 10));
                inviteEditorFragment.rootStart(selectFragment);
                return;
            case 2:
                InviteEditorFragment inviteEditorFragment2 = this.fragment;
                UserBean userBean = inviteEditorFragment2.user;
                // Each value falls back when its source is not loaded yet: avatar and room name
                // become null, and the favorite count becomes 0. This lets the preview open before
                // the user and room requests have returned.
                String avatar = userBean != null ? userBean.getAvatar() : null;
                RoomDetailBean roomDetailBean2 = inviteEditorFragment2.roomDetail;
                String room_name = roomDetailBean2 != null ? roomDetailBean2.getRoom_name() : null;
                RoomDetailBean roomDetailBean3 = inviteEditorFragment2.roomDetail;
                InviteEditorFragment.InviteInfoBean inviteInfoBean = new InviteEditorFragment.InviteInfoBean(inviteEditorFragment2.content, inviteEditorFragment2.imageUrl, avatar, room_name, roomDetailBean3 != null ? roomDetailBean3.getFavorite_number() : 0);
                InviteCardFragment inviteCardFragment = new InviteCardFragment();
                Bundle bundle = new Bundle();
                // The card reads everything from the "inviteInfoBean" argument, so the key must
                // match on both sides.
                bundle.putParcelable("inviteInfoBean", inviteInfoBean);
                inviteCardFragment.setArguments(bundle);
                inviteCardFragment.showSafely();
                return;
            default:
                // Type 0 runs InviteSubmitOneCoroutine and any other type runs
                // InviteSubmitTwoCoroutine. Both are launched on the main dispatcher in the
                // editor's lifecycle scope, with a fresh instance on every tap.
                if (this.fragment.type == 0) {
                    LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
                    CoroutineLauncher.launch(2, kotlinx.coroutines.Dispatchers.getMain(), new InviteSubmitOneCoroutine(this.fragment, null), coroutineScope);
                    return;
                }
                LifecycleCoroutineScope coroutineScope2 = LifecycleOwnerKt.getLifecycleScope(this.fragment);
                CoroutineLauncher.launch(2, kotlinx.coroutines.Dispatchers.getMain(), new InviteSubmitTwoCoroutine(this.fragment, null), coroutineScope2);
                return;
        }
    }
}
