/*
 * Debounced click handler for GroupMemberSelectFragment. Action 0 applies the header checkbox to
 * every member the adapter lists, rebuilding the selectedMembers set and each bean's selected
 * flag. It then redraws the list and updates the confirm button. Any other action empties the
 * search input. When memberType is 1, members in GroupSettingsFragment.blockCache are left out of
 * the bulk change.
 */
package app.conversation;

import android.view.View;

import app.ui.binding.SearchPanelBinding;
import com.prilevio.common.net.bean.UserBean;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MemberSelectAllListener extends DebouncingClickListener {
    public final int action;
    public final GroupMemberSelectFragment page;

    public MemberSelectAllListener(GroupMemberSelectFragment groupMemberSelectFragment, int i) {
        this.action = i;
        this.page = groupMemberSelectFragment;
    }

    // action 0 selects or deselects every listed member; any other action clears the search input
    @Override
    public final void onDebouncingClick(View view) {
        int i = this.action;
        GroupMemberSelectFragment page = this.page;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // Takes the checkbox state as it stands when the click is handled and makes the
                // list match it.
                boolean isChecked = ((SearchPanelBinding) page.getBinding()).checkBox.isChecked();
                HashSet<UserBean> hashSet = page.selectedMembers;
                if (isChecked) {
                    int i2 = page.memberType;
                    // Cleared first, so after a select-all the set holds exactly the eligible
                    // listed members and nothing chosen earlier. Example: data A, B, C with
                    // blockCache holding B and memberType 1 gives A and C selected and a set of
                    // {A, C}, while B keeps its old flag.
                    hashSet.clear();
                    if (i2 == 1) {
                        Iterator it = CollectionsKt.minus((Iterable) page.getAdapter().getData(), CollectionsKt.toSet(GroupSettingsFragment.blockCache)).iterator();
                        while (it.hasNext()) {
                            UserBean userBean = (UserBean) it.next();
                            userBean.setSelected(true);
                            hashSet.add(userBean);
                        }
                    } else {
                        Iterator it2 = ((List) page.getAdapter().getData()).iterator();
                        while (it2.hasNext()) {
                            UserBean userBean2 = (UserBean) it2.next();
                            userBean2.setSelected(true);
                            hashSet.add(userBean2);
                        }
                    }
                } else {
                    int i3 = page.memberType;
                    // The set is already empty here, so the loop's effect is to reset every
                    // eligible bean's selected flag to false.
                    hashSet.clear();
                    if (i3 == 1) {
                        Iterator it3 = CollectionsKt.minus((Iterable) page.getAdapter().getData(), CollectionsKt.toSet(GroupSettingsFragment.blockCache)).iterator();
                        while (it3.hasNext()) {
                            UserBean userBean3 = (UserBean) it3.next();
                            userBean3.setSelected(false);
                            hashSet.remove(userBean3);
                        }
                    } else {
                        Iterator it4 = ((List) page.getAdapter().getData()).iterator();
                        while (it4.hasNext()) {
                            UserBean userBean4 = (UserBean) it4.next();
                            userBean4.setSelected(false);
                            hashSet.remove(userBean4);
                        }
                    }
                }
                // A full refresh is used because any number of rows may have changed; the confirm
                // button is updated after the set is final.
                page.getAdapter().notifyDataSetChanged();
                page.updateConfirmButton();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                ((SearchPanelBinding) page.getBinding()).inputEdit.setText((CharSequence) null);
                return;
        }
    }
}
