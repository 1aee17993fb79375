/*
 * Bottom sheet for renaming a group: it shows the current name in an edit field and wires Cancel
 * and OK to NameSaveClickListener. The name to submit is kept in pendingName, which initData seeds
 * from the current name. OK reads that field rather than the edit text. createBinding inflates the
 * layout and fails at once if any required child view is absent.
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
import app.ui.binding.GroupNameBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

public final class GroupNameDialog extends BottomDialogFragment {
    public Function1 callback;
    /**
     * This is the name the OK button submits; when it is null or empty, OK does nothing.
     */
    public String pendingName;
    public final String groupId;
    public final String groupName;

    public GroupNameDialog(String groupId, String groupName) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.groupId = groupId;
        this.groupName = groupName;
    }

    @Override
    public final void initData() {
        this.pendingName = this.groupName;
    }

    @Override
    public final void initView() {
        TextView textView = ((GroupNameBinding) getBinding()).etContent;
        Intrinsics.checkNotNullExpressionValue(textView, "etContent");
        // The watcher is attached before setText, so the prefilled name also passes through it,
        // because Android fires text watchers on programmatic setText.
        textView.addTextChangedListener(new TextInputWatcher(this, 22));
        ((GroupNameBinding) getBinding()).etContent.setText(this.groupName);
        View view = ((GroupNameBinding) getBinding()).btnCancel;
        Intrinsics.checkNotNullExpressionValue(view, "btnCancel");
        view.setOnClickListener(new NameSaveClickListener(this, 0));
        View view2 = ((GroupNameBinding) getBinding()).btnOk;
        Intrinsics.checkNotNullExpressionValue(view2, "btnOk");
        view2.setOnClickListener(new NameSaveClickListener(this, 1));
    }

    @Override
    public final ViewProvider createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with no parent, and its root must be a FrameLayout or the cast
        // when the binding is built fails.
        View inflate = layoutInflater.inflate(2131558557, null, false);
        // i always holds the ID being looked up, so the exception names the first missing view.
        // For example, if the first two views resolve but the edit field does not, i is 2131362194
        // and that resource name appears in the message.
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
                        return new GroupNameBinding((FrameLayout) inflate, textView, textView2, appCompatEditText, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
