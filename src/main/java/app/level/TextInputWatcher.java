/*
 * Reacts to text edits on many screens through one TextWatcher, with kind choosing the screen and
 * target holding that screen's object. In afterTextChanged most branches store the new text on the
 * target, show a clear or send icon only while text is present, update an "n/max" counter, and
 * then refilter a list or recheck a button. Kind 4 is handled in onTextChanged instead, and
 * beforeTextChanged does nothing for any kind. Each branch casts target to its own type, so a kind
 * paired with the wrong target throws ClassCastException at the first edit.
 */
package app.level;

import app.room.MediaListAdapter;
import app.room.MusicPickerFragment;
import app.room.CreateRoomFragment;
import app.room.RoomFragment;
import app.room.RoomMicFragment;
import app.room2.RoomVideoFragment;
import app.chatroom.ui2.EditContentDialog;
import app.tribe.TribeMemberFragment;
import app.tribe.detail.TextInputDialog;
import app.tribe.detail.EditTextDialog;
import app.game.AgentFragment;
import app.conversation.SearchFragment;
import app.ktv.MusicSearchFragment;
import app.ktv.MediaTabFragment;
import app.ktv.TextEditFragment;
import app.conversation.GroupMemberSelectFragment;
import app.conversation.MemberSelectFragment;
import app.conversation.TribeMembersFragment;
import app.conversation.GroupSettingsFragment;
import app.conversation.TribeDetailFragment;
import app.family.ui.GroupNameDialog;
import app.family.ui.GroupNotificationDialog;
import app.family.ui.SendCommentFragment;
import app.room.HomeBinding;
import databinding.EventItemBinding;
import app.ui.binding.SearchTabBinding;
import app.ui.binding.FragmentRoomCreateBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.FragmentMusicPickerBinding;
import app.ui.binding.CreateRoomBinding;
import app.ui.binding.RoomBinding;
import app.ui.binding.EditContentBinding;
import app.ui.binding.TribeSettingsBinding;
import app.ui.binding.InputDialogBinding;
import app.ui.binding.EditDialogBinding;
import app.ui.binding.MusicSearchBinding;
import app.ui.binding.FragmentMediaTabBinding;
import app.ui.binding.TribeMembersBinding;
import app.ui.binding.SearchPanelBinding;
import app.ui.binding.GroupNameBinding;
import app.ui.binding.GroupNotificationBinding;
import app.ui.binding.JoinDialogBinding;
import databinding.InviteEditorBinding;
import com.prilevio.app.ui.room.InviteEditorFragment;
import com.luck.picture.lib.entity.LocalMedia;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class TextInputWatcher implements TextWatcher {
    // selects which screen this watcher serves and how target is cast
    public final int kind;
    /**
     * Screen object cast in each branch; set once by the constructor and never replaced.
     */
    public final Object target;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // Kinds 0 through 23 have their own branches; every other value, negatives included, runs
        // the comment-button branch at the end.
        switch (this.kind) {
            case 0:
                // String.valueOf turns a null Editable into the text "null", so userName is never
                // set to null here.
                String msg = String.valueOf(s);
                RegisterProfileFragment registerFragment = (RegisterProfileFragment) this.target;
                registerFragment.userName = msg;
                ProfileBinding profileBinding = (ProfileBinding) registerFragment.getBinding();
                View view = profileBinding.ivClear;
                Intrinsics.checkNotNullExpressionValue(view, "ivClear");
                // 0 and 8 are View.VISIBLE and View.GONE, so the clear icon shows only for
                // non-empty text.
                view.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                return;
            case 1:
                RoomFragment chatFragment = (RoomFragment) this.target;
                View view2 = ((HomeBinding) chatFragment.getBinding()).ivSend;
                Intrinsics.checkNotNullExpressionValue(view2, "ivSend");
                view2.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                // The draft is kept only while the keyboard is showing; otherwise the previous
                // draftText stays.
                if (chatFragment.keyboardVisible) {
                    chatFragment.draftText = s;
                    return;
                }
                return;
            case 2:
                CreateRoomFragment createFragment = (CreateRoomFragment) this.target;
                CreateRoomBinding createRoomBinding = (CreateRoomBinding) createFragment.getBinding();
                TextView textView = createRoomBinding.countText;
                // The counter shows the length over a 30 limit, so "hello" gives "5/30" and a null
                // Editable gives "null/30". The text itself is not cut to 30 here.
                textView.setText((s != null ? Integer.valueOf(s.length()) : null) + "/30");
                createFragment.roomDesc = String.valueOf(s);
                // Runs after roomDesc is set, so the button check sees the new text.
                createFragment.updateCreateButton();
                return;
            case 3:
                RoomMicFragment micFragment = (RoomMicFragment) this.target;
                RoomBinding inviteCodeBinding = (RoomBinding) micFragment.getBinding();
                TextView textView2 = inviteCodeBinding.countText;
                textView2.setText((s != null ? Integer.valueOf(s.length()) : null) + "/30");
                micFragment.inviteCode = String.valueOf(s);
                // checkFormValid is called after inviteCode is stored, so it judges the new value.
                micFragment.checkFormValid();
                return;
            case 4:
                // Kind 4 is handled in onTextChanged, so nothing is done here.
                return;
            case 5:
                String text = String.valueOf(s);
                MusicPickerFragment pickerFragment = (MusicPickerFragment) this.target;
                pickerFragment.keyword = text;
                FragmentMusicPickerBinding fragmentMusicPickerBinding = (FragmentMusicPickerBinding) pickerFragment.getBinding();
                View view3 = fragmentMusicPickerBinding.ivClear;
                Intrinsics.checkNotNullExpressionValue(view3, "ivClear");
                view3.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                MediaListAdapter adapter = pickerFragment.getAdapter();
                CharSequence charSequence = pickerFragment.keyword;
                // showUp follows the stored keyword and is true for any non-empty text.
                adapter.showUp = charSequence != null && charSequence.length() != 0;
                CharSequence charSequence2 = pickerFragment.keyword;
                // A non-empty keyword filters the list; an empty one reloads the full data through
                // initData.
                if (charSequence2 != null && charSequence2.length() != 0) {
                    MusicPickerFragment.filterList(pickerFragment);
                    return;
                } else {
                    pickerFragment.initData();
                    return;
                }
            case 6:
                // A null Editable leaves the counter and content unchanged; otherwise the counter
                // reads the length over 140.
                if (s != null) {
                    EditContentDialog contentDialog = (EditContentDialog) this.target;
                    EditContentBinding editContentBinding = (EditContentBinding) contentDialog.getBinding();
                    editContentBinding.countText.setText(s.length() + "/140");
                    contentDialog.content = String.valueOf(s);
                    return;
                }
                return;
            case 7:
                RoomVideoFragment videoFragment = (RoomVideoFragment) this.target;
                View view4 = ((EventItemBinding) videoFragment.getBinding()).ivClear;
                Intrinsics.checkNotNullExpressionValue(view4, "ivClear");
                view4.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                EventItemBinding roomStageBinding = (EventItemBinding) videoFragment.getBinding();
                // The play button is enabled only for non-empty input, the same rule the clear
                // icon follows.
                roomStageBinding.ivGoToPlay.setEnabled(!(s == null || s.length() == 0));
                View view5 = ((EventItemBinding) videoFragment.getBinding()).ivCopy;
                Intrinsics.checkNotNullExpressionValue(view5, "ivCopy");
                // the copy icon is shown only while the input is empty
                view5.setVisibility(s == null || s.length() == 0 ? 0 : 8);
                return;
            case 8:
                String searchText = String.valueOf(s);
                TribeMemberFragment tribeFragment = (TribeMemberFragment) this.target;
                tribeFragment.searchKeyword = searchText;
                FragmentRoomCreateBinding fragmentRoomCreateBinding = (FragmentRoomCreateBinding) tribeFragment.getBinding();
                View view6 = fragmentRoomCreateBinding.ivClear;
                Intrinsics.checkNotNullExpressionValue(view6, "ivClear");
                view6.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                CharSequence charSequence3 = tribeFragment.searchKeyword;
                // With a keyword the members are filtered; with none, both the member and apply
                // lists are restored from the fragment's full lists and their counts refreshed.
                if (charSequence3 != null && charSequence3.length() != 0) {
                    TribeMemberFragment.filterUsers(tribeFragment);
                    return;
                }
                tribeFragment.memberAdapter().setList(tribeFragment.memberUsers);
                tribeFragment.updateMemberCount();
                tribeFragment.applyAdapter().setList(tribeFragment.applyUsers);
                tribeFragment.updateApplyCount();
                return;
            case 9:
                TextInputDialog inputDialog = (TextInputDialog) this.target;
                // text and the 100-limit counter change only for non-null input, but
                // updateOkButton runs in both cases.
                if (s != null) {
                    inputDialog.text = s.toString();
                    ((TribeSettingsBinding) inputDialog.getBinding()).countText.setText(s.length() + "/100");
                }
                inputDialog.updateOkButton();
                return;
            case 10:
                // Same steps with a 500 limit; a null Editable leaves inputText and the counter as
                // they were.
                if (s != null) {
                    String str = s.toString();
                    EditTextDialog longEditDialog = (EditTextDialog) this.target;
                    longEditDialog.inputText = str;
                    InputDialogBinding longEditTextBinding = (InputDialogBinding) longEditDialog.getBinding();
                    longEditTextBinding.countText.setText(s.length() + "/500");
                    return;
                }
                return;
            case 11:
                EditTextDialog shortEditDialog = (EditTextDialog) this.target;
                // 30-limit counter; updateOkButton runs even when s is null.
                if (s != null) {
                    shortEditDialog.inputText = s.toString();
                    ((EditDialogBinding) shortEditDialog.getBinding()).countText.setText(s.length() + "/30");
                }
                shortEditDialog.updateOkButton();
                return;
            case 12:
                AgentFragment agentFragment = (AgentFragment) this.target;
                // Empty or null input counts as 0. Any text that is not a plain int makes parseInt
                // throw NumberFormatException, for example a value over 2147483647 or a lone "-",
                // which is caught here, and then coinAmount and the button stay as they were.
                int parsed;
                try {
                    parsed = (s == null || s.length() == 0) ? 0 : Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                int amount = parsed;
                // Stored before updateTransferButton runs, so the button is judged on the new
                // amount, e.g. "250" gives 250.
                agentFragment.coinAmount = amount;
                agentFragment.updateTransferButton();
                return;
            case 13:
                // Kinds 13 and 21 run the same steps on a SearchFragment: store the keyword and
                // toggle the clear icon, with no filtering in this class.
                String text2 = String.valueOf(s);
                SearchFragment searchFragment = (SearchFragment) this.target;
                searchFragment.keyword = text2;
                SearchTabBinding searchBinding = (SearchTabBinding) searchFragment.getBinding();
                View view7 = searchBinding.ivClear;
                Intrinsics.checkNotNullExpressionValue(view7, "ivClear");
                view7.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                return;
            case 14:
                // Here target is not a fragment: its field e is cast to ImageView and shown only
                // while text is present.
                ImageView imageView = (ImageView) ((com.google.firebase.messaging.n_2) this.target).e;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivSend");
                imageView.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                return;
            case 15:
                String text3 = String.valueOf(s);
                MusicSearchFragment musicFragment = (MusicSearchFragment) this.target;
                MusicSearchBinding musicSearchBinding = (MusicSearchBinding) musicFragment.getBinding();
                View view8 = musicSearchBinding.ivClear;
                Intrinsics.checkNotNullExpressionValue(view8, "ivClear");
                view8.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                musicFragment.getAdapter();
                // An empty query shows all selected items. Otherwise each item whose file name
                // contains the query, case ignored, is kept, in the original order. The
                // second length check can never be reached.
                if (text3.length() == 0) {
                    musicFragment.getAdapter().setList(musicFragment.selectedItems);
                    return;
                } else if (text3.length() == 0) {
                    musicFragment.getAdapter().setList(musicFragment.selectedItems);
                    return;
                } else {
                    ArrayList result = new ArrayList();
                    for (Object item : musicFragment.selectedItems) {
                        LocalMedia it = (LocalMedia) item;
                        String fileName = it.getFileName();
                        Intrinsics.checkNotNullExpressionValue(fileName, "getFileName(...)");
                        // The match ignores case, so the query "rain" keeps a file named
                        // "Rain.mp3".
                        if (StringsKt.contains(fileName, text3, true)) {
                            result.add(it);
                        }
                    }
                    musicFragment.getAdapter().setList(result);
                    return;
                }
            case 16:
                FragmentMediaTabBinding fragmentMediaTabBinding = (FragmentMediaTabBinding) ((MediaTabFragment) this.target).getBinding();
                View view9 = fragmentMediaTabBinding.ivClear;
                Intrinsics.checkNotNullExpressionValue(view9, "ivClear");
                view9.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                return;
            case 17:
                String text4 = String.valueOf(s);
                TextEditFragment textEditFragment = (TextEditFragment) this.target;
                textEditFragment.content = text4;
                textEditFragment.updateConfirmState();
                return;
            case 18:
                String keyword = String.valueOf(s);
                GroupMemberSelectFragment groupMemberFragment = (GroupMemberSelectFragment) this.target;
                groupMemberFragment.searchKey = keyword;
                SearchPanelBinding searchPanelBinding = (SearchPanelBinding) groupMemberFragment.getBinding();
                View ivClear = searchPanelBinding.ivClear;
                Intrinsics.checkNotNullExpressionValue(ivClear, "ivClear");
                ivClear.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                CharSequence charSequence4 = groupMemberFragment.searchKey;
                // A keyword filters; an empty one restores the full list only when memberType is
                // 2, from the class-level GroupSettingsFragment.memberCache. Type 1 and other
                // types leave the adapter's current list in place.
                if (charSequence4 != null && charSequence4.length() != 0) {
                    GroupMemberSelectFragment.filterMembers(groupMemberFragment);
                    return;
                } else if (groupMemberFragment.memberType == 1) {
                    return;
                } else {
                    if (groupMemberFragment.memberType == 2) {
                        groupMemberFragment.getAdapter().setList(GroupSettingsFragment.memberCache);
                        return;
                    } else {
                        return;
                    }
                }
            case 19:
                String searchText2 = String.valueOf(s);
                TribeMembersFragment tribeMembersFragment = (TribeMembersFragment) this.target;
                tribeMembersFragment.setKeyword(searchText2);
                TribeMembersBinding tribeMembersBinding = (TribeMembersBinding) tribeMembersFragment.getBinding();
                View view10 = tribeMembersBinding.ivClear;
                Intrinsics.checkNotNullExpressionValue(view10, "ivClear");
                view10.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                CharSequence charSequence5 = tribeMembersFragment.getKeyword();
                // An empty keyword restores the full list from TribeDetailFragment.memberCache,
                // the same cache kind 20 uses.
                if (charSequence5 != null && charSequence5.length() != 0) {
                    tribeMembersFragment.filterMembers();
                    return;
                } else {
                    tribeMembersFragment.getMemberAdapter().setList(TribeDetailFragment.memberCache);
                    return;
                }
            case 20:
                String searchText3 = String.valueOf(s);
                MemberSelectFragment memberSelectFragment = (MemberSelectFragment) this.target;
                memberSelectFragment.searchKeyword = searchText3;
                SearchPanelBinding searchPanelBinding2 = (SearchPanelBinding) memberSelectFragment.getBinding();
                View ivClear2 = searchPanelBinding2.ivClear;
                Intrinsics.checkNotNullExpressionValue(ivClear2, "ivClear");
                ivClear2.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                CharSequence charSequence6 = memberSelectFragment.searchKeyword;
                if (charSequence6 != null && charSequence6.length() != 0) {
                    MemberSelectFragment.filterMembers(memberSelectFragment);
                    return;
                }
                // Empty keyword: selectType 1 shows selectedUsers, 2 shows
                // TribeDetailFragment.memberCache, and any other type leaves the list as it is.
                int selectType = memberSelectFragment.selectType;
                if (selectType == 1) {
                    memberSelectFragment.getAdapter().setList(memberSelectFragment.selectedUsers);
                    return;
                } else if (selectType != 2) {
                    return;
                } else {
                    memberSelectFragment.getAdapter().setList(TribeDetailFragment.memberCache);
                    return;
                }
            case 21:
                String keyword2 = String.valueOf(s);
                SearchFragment conversationSearchFragment = (SearchFragment) this.target;
                conversationSearchFragment.keyword = keyword2;
                SearchTabBinding searchTabBinding = (SearchTabBinding) conversationSearchFragment.getBinding();
                View view11 = searchTabBinding.ivClear;
                Intrinsics.checkNotNullExpressionValue(view11, "ivClear");
                view11.setVisibility(s != null && s.length() != 0 ? 0 : 8);
                return;
            case 22:
                String text5 = String.valueOf(s);
                GroupNameDialog groupNameDialog = (GroupNameDialog) this.target;
                // pendingName is stored even for null input, as "null"; only the counter needs a
                // non-null Editable.
                groupNameDialog.pendingName = text5;
                if (s != null) {
                    GroupNameBinding groupNameBinding = (GroupNameBinding) groupNameDialog.getBinding();
                    groupNameBinding.countText.setText(s.length() + "/30");
                    return;
                }
                return;
            case 23:
                // Only the 240-limit counter is updated; this branch does not store the text.
                if (s != null) {
                    GroupNotificationDialog notificationDialog = (GroupNotificationDialog) this.target;
                    GroupNotificationBinding groupNotificationBinding = (GroupNotificationBinding) notificationDialog.getBinding();
                    groupNotificationBinding.countText.setText(s.length() + "/240");
                    return;
                }
                return;
            default:
                String text6 = String.valueOf(s);
                SendCommentFragment commentFragment = (SendCommentFragment) this.target;
                commentFragment.message = text6;
                // Submit is enabled at full opacity for any non-empty text and disabled at 0.3
                // alpha when empty, so the look and the enabled state always change together.
                if (s != null && s.length() != 0) {
                    ((JoinDialogBinding) commentFragment.getBinding()).submitButton.setAlpha(1.0f);
                    ((JoinDialogBinding) commentFragment.getBinding()).submitButton.setEnabled(true);
                    return;
                } else {
                    ((JoinDialogBinding) commentFragment.getBinding()).submitButton.setAlpha(0.3f);
                    ((JoinDialogBinding) commentFragment.getBinding()).submitButton.setEnabled(false);
                    return;
                }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No kind does anything before a change.
        switch (this.kind) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only kind 4 acts here; every other kind, listed or not, returns at once.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return;
            case 4:
                InviteEditorFragment inviteFragment = (InviteEditorFragment) this.target;
                InviteEditorBinding inviteEditorBinding = (InviteEditorBinding) inviteFragment.getBinding();
                TextView textView = inviteEditorBinding.countText;
                // Counted during the change rather than after it. A null sequence counts as 0 and
                // gives "0/140", while content would become "null".
                textView.setText((s != null ? s.length() : 0) + "/140");
                inviteFragment.content = String.valueOf(s);
                // updateButtonStates runs after content is stored, so it sees the new text.
                inviteFragment.updateButtonStates();
                return;
        }
    }

    /**
     * Argument order is target first, then kind, the reverse of the field order.
     */
    public TextInputWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
