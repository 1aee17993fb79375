/*
 * Handles the bulletin dialog's buttons: kind 0 closes it, and any other kind toggles the left
 * icon's selected state and, when the dialog has content, stores that state in two places keyed by
 * the room id.
 */
package app.chatroom.ui2;

import android.view.View;

import app.parcel.CompanionFactory;
import com.prilevio.common.net.bean.LoginUserBean;
import util.ApiEnvHolder;
import app.ui.binding.CounterItemBinding;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

public final class ToggleClickListener extends DebouncingClickListener {
    public final int kind;
    public final BulletinDialog dialog;

    public ToggleClickListener(BulletinDialog bulletinDialog, int i) {
        this.kind = i;
        this.dialog = bulletinDialog;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                BulletinDialog bulletinDialog = this.dialog;
                // The new value is the opposite of the icon's current selection.
                boolean z = !((CounterItemBinding) bulletinDialog.getBinding()).leftIcon.isSelected();
                ((CounterItemBinding) bulletinDialog.getBinding()).leftIcon.setSelected(z);
                String str = bulletinDialog.content;
                // With null content only the icon changes and nothing is stored.
                if (str != null) {
                    BulletinDialog.saveDismissedState(bulletinDialog.roomId, str, z);
                    LoginUserBean user = CompanionFactory.getLoginUser();
                    // The store name includes the login user's id, or the text "null" when nobody
                    // is logged in, so flags are kept per user and per room.
                    ApiEnvHolder.getInstance("GroupBulletinBoardDialog-" + (user != null ? Integer.valueOf(user.getId()) : null)).putBoolean(String.valueOf(bulletinDialog.roomId), z);
                    return;
                }
                return;
        }
    }
}
