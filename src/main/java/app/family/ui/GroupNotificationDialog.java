/*
 * Bottom sheet for editing a group's notification: it prefills an edit field and wires Cancel and
 * OK to NotificationSaveClickListener, which reads the text straight from the field. Unlike the
 * name sheet it keeps no pending copy, so initData has nothing to set up. createBinding inflates
 * its own layout and throws if a required child view is missing.
 */
package app.family.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.common.base.ViewProvider;
import app.level.TextInputWatcher;
import app.ui.BottomDialogFragment;
import app.ui.binding.GroupNotificationBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

public final class GroupNotificationDialog extends BottomDialogFragment {
    public Function1 callback;
    public final String groupId;
    /**
     * Despite its name, this is the text placed in the edit field when the sheet opens.
     */
    public final String groupName;

    public GroupNotificationDialog(String groupId, String groupName) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.groupId = groupId;
        this.groupName = groupName;
    }

    @Override
    public final void initData() {}

    @Override
    public final void initView() {
        TextView textView = ((GroupNotificationBinding) getBinding()).etContent;
        Intrinsics.checkNotNullExpressionValue(textView, "etContent");
        // The watcher is added before setText, so it also sees the prefilled text.
        textView.addTextChangedListener(new TextInputWatcher(this, 23));
        ((GroupNotificationBinding) getBinding()).etContent.setText(this.groupName);
        View view = ((GroupNotificationBinding) getBinding()).btnCancel;
        Intrinsics.checkNotNullExpressionValue(view, "btnCancel");
        view.setOnClickListener(new NotificationSaveClickListener(this, 0));
        View view2 = ((GroupNotificationBinding) getBinding()).btnOk;
        Intrinsics.checkNotNullExpressionValue(view2, "btnOk");
        view2.setOnClickListener(new NotificationSaveClickListener(this, 1));
    }

    @Override
    public final ViewProvider createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The root view is cast to FrameLayout when the binding is built, so the layout must have
        // a FrameLayout at its root.
        View inflate = layoutInflater.inflate(2131558558, null, false);
        // Each lookup first stores its ID in i, so the thrown message names whichever required
        // view is missing first; all four views must be present.
        int i = 2131361966;
        TextView textView = (TextView) ViewFinder.findChildViewById(2131361966, inflate);
        if (textView != null) {
            i = 2131361978;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(2131361978, inflate);
            if (textView2 != null) {
                i = 2131362194;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(2131362194, inflate);
                if (appCompatEditText != null) {
                    i = 2131363749;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(2131363749, inflate);
                    if (textView3 != null) {
                        return new GroupNotificationBinding((FrameLayout) inflate, textView, textView2, appCompatEditText, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
