/*
 * Handles clicks in the edit-content dialog: kind 0 closes it, and any other kind starts
 * UpdateRoomBoardCoroutine on the main dispatcher within the dialog's lifecycle scope.
 */
package app.chatroom.ui2;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

public final class CoroutineClickListener extends DebouncingClickListener {
    /**
     * 0 closes the dialog; every other value launches the board update.
     */
    public final int kind;
    public final EditContentDialog dialog;

    public CoroutineClickListener(EditContentDialog editContentDialog, int i) {
        this.kind = i;
        this.dialog = editContentDialog;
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
                EditContentDialog editContentDialog = this.dialog;
                editContentDialog.getClass();
                // Launching in the lifecycle scope cancels the update if the dialog's lifecycle is
                // destroyed before it completes.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(editContentDialog);
                CoroutineLauncher.launch(2, Dispatchers.getMain(), new UpdateRoomBoardCoroutine(editContentDialog, null), lifecycleScope);
                return;
        }
    }
}
