package level;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.blankj.utilcode.util.PermissionUtils;

import app.chatroom.ui2.LoadUserListCoroutine;
import app.chatroom.ui2.RoomDetailFragment;
import app.ui.binding.RoomDetailBinding;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

/**
 * Permission callbacks of the dialogs; kind picks the dialog. Kind 15: the room invite sheet's
 * contacts permission (PermissionClickListener): once granted, the tip hides and the contacts load
 * as on ShareInviteCallback's granted path; when denied the tip stays.
 */
public final class DialogCallback implements PermissionUtils.SimpleCallback {
    public final Object dialog;
    public final int kind;

    public DialogCallback(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onGranted() {
        switch (kind) {
            case 15:
                RoomDetailFragment fragment = (RoomDetailFragment) dialog;
                ((RoomDetailBinding) fragment.getBinding()).lyPermissionTip.setVisibility(View.GONE);
                fragment.dispatchOnMain();
                CoroutineLauncher.launch(2, Dispatchers.getIO(), new LoadUserListCoroutine(fragment, null), LifecycleOwnerKt.getLifecycleScope(fragment));
                return;
            default:
                return;
        }
    }

    @Override
    public void onDenied() {
    }
}
