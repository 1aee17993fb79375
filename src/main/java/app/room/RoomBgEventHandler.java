/*
 * Handles keyboard-height changes and item long-clicks for a RoomMicFragment's room editing form.
 * On a keyboard change it scrolls the form so the focused input sits just above the keyboard, or
 * scrolls back to the top. On a long-click, kind 0 works on the background list (country adapter,
 * rvBackground) and any other kind on the avatar list (member adapter, rvAvatar). A camera entry
 * opens the image picker; any other entry records its URL and id on the fragment, marks it
 * selected, scrolls to it and revalidates the form.
 */
package app.room;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.prilevio.common.net.bean.RoomBgBean;

import java.util.Iterator;

import anim.player.ImagePickerHelper;
import adapter.BaseListAdapter;
import app.ui.binding.RoomBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.listener.ItemChildLongClickListener;
import util.KeyboardHeightListener;
import util.ResourceUtils;

public final class RoomBgEventHandler implements ItemChildLongClickListener, KeyboardHeightListener {
    // Selects which list (background or avatar) this instance handles.
    public final int kind;
    public final RoomMicFragment fragment;

    public RoomBgEventHandler(RoomMicFragment roomMicFragment, int i) {
        this.kind = i;
        this.fragment = roomMicFragment;
    }

    @Override
    public void onKeyboardHeightChanged(int i) {
        RoomMicFragment fragment = this.fragment;
        // A height of 0 means the keyboard closed; dropping focus here sends the code into the
        // else branch, which scrolls back to the top.
        if (i == 0) {
            ((RoomBinding) fragment.getBinding()).etInput.clearFocus();
        }
        if (((RoomBinding) fragment.getBinding()).etInput.hasFocus()) {
            int[] iArr = new int[2];
            ((RoomBinding) fragment.getBinding()).etInput.getLocationOnScreen(iArr);
            ((RoomBinding) fragment.getBinding()).scrollView.smoothScrollBy(0, (iArr[1] + ((RoomBinding) fragment.getBinding()).etInput.getHeight()) - (ResourceUtils.getScreenHeight() - i));
        } else {
            NestedScrollView nestedScrollView = ((RoomBinding) fragment.getBinding()).scrollView;
            // Scrolling by the negative of the current offsets returns the view to (0, 0).
            nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY());
        }
    }

    @Override
    public void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, final int i) {
        final RoomMicFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                final RoomBgBean roomBgBean = (RoomBgBean) fragment.getCountryAdapter().getItem(i);
                // Other rows are cleared only when the tapped row is not already selected; tapping
                // a selected row leaves the rest untouched.
                if (!roomBgBean.isSelected()) {
                    Iterator it = fragment.getCountryAdapter().getData().iterator();
                    while (it.hasNext()) {
                        ((RoomBgBean) it.next()).setSelected(false);
                    }
                }
                if (roomBgBean.isCamera()) {
                    // Camera entry: the picker is opened with a 9:16 aspect ratio, and
                    // RoomBgPickCallback kind 1 handles the result. The fragment fields and the
                    // selection are not changed here.
                    ImagePickerHelper.launch(9.0f, 16.0f, true, null, new RoomBgPickCallback(fragment, roomBgBean, 1), 8);
                } else {
                    // The background URL goes into fragment.nickname and its id into pendingIndex;
                    // RoomBgHandler's default branch fills the same two fields from the room
                    // detail.
                    fragment.nickname = roomBgBean.getUrl();
                    fragment.pendingIndex = roomBgBean.getId();
                    roomBgBean.setSelected(true);
                    ((RoomBinding) fragment.getBinding()).rvBackground.smoothScrollToPosition(i);
                    fragment.checkFormValid();
                    // A full refresh is needed because the loop above may have unselected any
                    // number of rows.
                    fragment.getCountryAdapter().notifyDataSetChanged();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                final RoomBgBean roomBgBean2 = (RoomBgBean) fragment.getMemberAdapter().getItem(i);
                if (!roomBgBean2.isSelected()) {
                    Iterator it2 = fragment.getMemberAdapter().getData().iterator();
                    while (it2.hasNext()) {
                        ((RoomBgBean) it2.next()).setSelected(false);
                    }
                }
                if (roomBgBean2.isCamera()) {
                    // The avatar picker uses a 1:1 ratio and hands the result to
                    // RoomBgPickCallback kind 0.
                    ImagePickerHelper.launch(1.0f, 1.0f, true, null, new RoomBgPickCallback(fragment, roomBgBean2, 0), 8);
                } else {
                    // Avatar choices are stored in avatarUrl and pendingCount, the same fields
                    // RoomBgHandler kind 0 fills.
                    fragment.avatarUrl = roomBgBean2.getUrl();
                    fragment.pendingCount = roomBgBean2.getId();
                    roomBgBean2.setSelected(true);
                    ((RoomBinding) fragment.getBinding()).rvAvatar.smoothScrollToPosition(i);
                    fragment.checkFormValid();
                    fragment.getMemberAdapter().notifyDataSetChanged();
                }
                break;
        }
    }
}
