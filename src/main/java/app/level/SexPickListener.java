/*
 * Dialog item handler for the edit-profile sex picker. Positions 0 and 1 set the fragment's
 * ageValue and sex icon, and every pick copies the chosen item's text into the sex label.
 */
package app.level;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.base.BaseDialog;
import app.ui.binding.ProfileBinding2;
import app.dialog2.ItemClickListener;
import app.dialog2.TextWithId;

/** 性别选择回调 */
public final class SexPickListener implements ItemClickListener {
    public final EditProfileFragment owner;
    public SexPickListener(EditProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseDialog dialog, Object item, int position) {
        // The cast runs before the null checks, so an item of the wrong type throws
        // ClassCastException, while a null item passes the cast and then fails the check below.
        TextWithId data = (TextWithId) item;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(data, "data");
        // Position 0 stores 2 and position 1 stores 1. Any other position leaves both ageValue and
        // the icon as they were.
        if (position == 0) {
            final EditProfileFragment fragment = owner;
            fragment.ageValue = 2;
            ImageView ivSexIcon = ((ProfileBinding2) fragment.getBinding()).ivSexIcon;
            Intrinsics.checkNotNullExpressionValue(ivSexIcon, "ivSexIcon");
            ivSexIcon.setImageResource(2131232115);
        } else if (position == 1) {
            final EditProfileFragment fragment = owner;
            fragment.ageValue = 1;
            ImageView imageView = ((ProfileBinding2) fragment.getBinding()).ivSexIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivSexIcon");
            imageView.setImageResource(2131232409);
        }
        // Runs for every position, so the label text can change even when ageValue and the icon do
        // not.
        TextView textView = ((ProfileBinding2) owner.getBinding()).tvSex;
        textView.setText(((TextWithId) data).text);
    }
}
