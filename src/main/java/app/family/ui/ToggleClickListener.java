/*
 * Handles the group notice sheet's buttons: mode 0 closes the sheet, and any other mode flips the
 * right icon's selected state. The new value is then stored in two places, keyed by the current
 * group and notice content.
 */
package app.family.ui;

import android.view.View;

import app.ui.binding.CounterItemBinding;
import kotlin.jvm.internal.Intrinsics;
import util.ApiEnvHolder;
import util.DebouncingClickListener;

public final class ToggleClickListener extends DebouncingClickListener {
    public final int mode;
    public final GroupNoticeDialogFragment dialog;

    public ToggleClickListener(GroupNoticeDialogFragment groupNoticeDialogFragment, int i) {
        this.mode = i;
        this.dialog = groupNoticeDialogFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                this.dialog.dismiss();
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    // The new state is the inverse of the icon's current state, so the view itself
                    // holds the toggle value.
                    boolean z = !((CounterItemBinding) this.dialog.getBinding()).rightIcon.isSelected();
                    ((CounterItemBinding) this.dialog.getBinding()).rightIcon.setSelected(z);
                    String b = this.dialog.content;
                    // When there is no content, the icon still flips but nothing is saved.
                    if (b != null) {
                        GroupNoticeDialogFragment.saveDismissFlag(this.dialog.groupId, b, z);
                        ApiEnvHolder m = ApiEnvHolder.of("");
                        String l = this.dialog.groupId;
                        if (l == null) {
                            // A null groupId throws UninitializedPropertyAccessException, naming
                            // groupId.
                            Intrinsics.throwUninitializedPropertyAccessException("groupId");
                            throw null;
                        }
                        m.setFlag(l, z);
                    }
                    return;
                }
        }
    }
}
