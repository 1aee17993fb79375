/*
 * After the text view has been laid out, counts the lines its text takes and shows or hides an
 * expand control on one of three screens: room info, tribe detail or user info. The kind must
 * match the concrete fragment type, because each branch casts the fragment and reads that screen's
 * binding. Each branch logs the count, sets the control's visibility and unregisters itself, so
 * the check runs on a single layout pass.
 */
package app.chatroom.ui2;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.family.ui.BaseUserInfoFragment;
import app.tribe.TribeDetailFragment2;
import app.ui.BaseDialogFragment;
import app.ui.binding.RoomInfoBinding;
import kotlin.jvm.internal.Intrinsics;
import util.Logger2;
import text.StringFormat;

public final class LineCountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 for RoomInfoFragment, 1 for TribeDetailFragment2, anything else for BaseUserInfoFragment;
     * a mismatch fails the cast with ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;
    public final TextView textView;

    public LineCountLayoutListener(Fragment fragment, TextView textView, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.textView = textView;
    }

    // Shows the "more" control only when the text needs more than two lines, then stops listening.
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int lineCount;
        int lineCount2;
        int lineCount3;
        int i = this.kind;
        TextView textView = this.textView;
        Fragment fragment = this.fragment;
        // i2 starts as "needs more" (1) and i3 as View.GONE (8); each branch clears them as the
        // line count requires.
        int i2 = 1;
        int i3 = 8;
        switch (i) {
            case 0:
                BaseDialogFragment roomInfoFragment = (RoomInfoFragment) fragment;
                roomInfoFragment.getClass();
                Layout layout = textView.getLayout();
                // Without a layout the text counts as zero lines, so the control is hidden.
                if (layout != null) {
                    lineCount3 = layout.getLineCount();
                } else {
                    lineCount3 = 0;
                }
                Logger2.log("TextViewLines", StringFormat.withNumber(lineCount3, "Number of lines: "));
                View view = ((RoomInfoBinding) roomInfoFragment.getBinding()).lyBoardMore;
                Intrinsics.checkNotNullExpressionValue(view, "lyBoardMore");
                // Example: 3 lines keep i2 at 1, so i3 becomes 0 (View.VISIBLE); 2 lines set i2 to
                // 0, which leaves i3 at 8 (View.GONE).
                if (lineCount3 <= 2) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    i3 = 0;
                }
                view.setVisibility(i3);
                // Removing the listener stops the check from repeating on later layout passes, so
                // later text changes no longer update the control.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 1:
                TribeDetailFragment2 tribeDetailFragment2 = (TribeDetailFragment2) fragment;
                tribeDetailFragment2.getClass();
                Layout layout2 = textView.getLayout();
                if (layout2 != null) {
                    lineCount = layout2.getLineCount();
                } else {
                    lineCount = 0;
                }
                Logger2.log("TextViewLines", StringFormat.withNumber(lineCount, "Number of lines: "));
                // The same two-line rule drives the tribe screen's ivBoardMore.
                View view2 = tribeDetailFragment2.getBinding4().ivBoardMore;
                Intrinsics.checkNotNullExpressionValue(view2, "ivBoardMore");
                if (lineCount <= 2) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    i3 = 0;
                }
                view2.setVisibility(i3);
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            default:
                BaseUserInfoFragment baseUserInfoFragment = (BaseUserInfoFragment) fragment;
                baseUserInfoFragment.getClass();
                Layout layout3 = textView.getLayout();
                if (layout3 != null) {
                    lineCount2 = layout3.getLineCount();
                } else {
                    lineCount2 = 0;
                }
                Logger2.log("TextViewLines", StringFormat.withNumber(lineCount2, "Number of lines: "));
                // The same two-line rule drives the user info screen's ivBoardMore.
                View view3 = baseUserInfoFragment.getBinding3().ivBoardMore;
                Intrinsics.checkNotNullExpressionValue(view3, "ivBoardMore");
                if (lineCount2 <= 2) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    i3 = 0;
                }
                view3.setVisibility(i3);
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
        }
    }
}
