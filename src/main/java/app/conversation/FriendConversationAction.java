/*
 * Reacts to IM and UI events for the message tabs fragment, and kind picks one of three handlers.
 * Kind 0 takes a BecomeFriendsCmd, finds the matching conversation among those the friends list
 * presenter has loaded, and clears its greeting-sent and greeting-received marks through
 * GroupChatManager. Kind 1 asks the host to recompute dot visibility. Any other kind takes a user
 * id string and resets every matching row in both the friends and the recent conversation lists.
 */
package app.conversation;

import com.prilevio.common.im.cmd.BecomeFriendsCmd;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.page.TUIConversationMinimalistFragment;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.List;

import app.chat.GroupChatManager;
import text.StringFormat;
import app.params.KeyParamsBuilder;
import text.StringUtils;
import util.Logger2;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FriendConversationAction implements Function1 {
    // Selects which of the merged actions this instance runs.
    public final int kind;
    public final MessageTabsFragment host;

    public FriendConversationAction(MessageTabsFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MessageTabsFragment messageTabsFragment = this.host;
        switch (this.kind) {
            case 0:
                BecomeFriendsCmd becomeFriendsCmd = (BecomeFriendsCmd) obj;
                // A null command throws NullPointerException here, before any lookup or logging.
                Intrinsics.checkNotNullParameter(becomeFriendsCmd, "it");
                messageTabsFragment.getClass();
                Logger2.log(StringUtils.concat(becomeFriendsCmd.friendId(), "onBecomeFriends:"));
                // Each null in the chain of layout, presenter and loaded list ends the handler
                // with no change, for example before the friends list has loaded any
                // conversations.
                ConversationLayout conversationLayout = ((TUIConversationMinimalistFragment) messageTabsFragment.friendsFragment.getValue()).getConversationLayout();
                if (conversationLayout != null) {
                    ConversationPresenter conversationPresenter = conversationLayout.presenter;
                    if (conversationPresenter != null) {
                        List<ConversationInfo> loadedList = conversationPresenter.loadedConversationInfoList;
                        if (loadedList != null) {
                            Object match = null;
                            for (Object next : loadedList) {
                                // Conversation ids are compared as strings, so the numeric
                                // friendId becomes its decimal text. For friendId 1042 the match
                                // is the item whose getId() equals "1042", and only the first such
                                // item is used.
                                if (Intrinsics.areEqual(((ConversationInfo) next).getId(), String.valueOf(becomeFriendsCmd.friendId()))) {
                                    match = next;
                                    break;
                                }
                            }
                            ConversationInfo friendConversation = (ConversationInfo) match;
                            if (friendConversation != null) {
                                Logger2.log(StringFormat.concat("onMakeFriend:", friendConversation.getConversationId()));
                                // Each mark is cleared only when it is set, so GroupChatManager is
                                // called at most twice, and not at all for a conversation with
                                // neither mark.
                                if (friendConversation.isMarkGreetingSend()) {
                                    Lazy lazy = GroupChatManager.sharedLazy;
                                    GroupChatManager.getInstance().getClass();
                                    // markGreetingSend and markGreetingReceive are called
                                    // statically with false to clear the mark on this
                                    // conversation.
                                    GroupChatManager.markGreetingSend(friendConversation, false);
                                }
                                if (friendConversation.isMarkGreetingReceive()) {
                                    Lazy lazy2 = GroupChatManager.sharedLazy;
                                    GroupChatManager.getInstance().getClass();
                                    GroupChatManager.markGreetingReceive(friendConversation, false);
                                }
                            }
                        }
                    }
                }
                return unit;
            case 1:
                // Kind 1 accepts any non-null value, and the value itself is not read.
                Intrinsics.checkNotNullParameter(obj, "it");
                messageTabsFragment.updateDotVisibility();
                return unit;
            default:
                // The cast is unchecked at this point, so a non-String argument throws
                // ClassCastException before any list is touched.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                messageTabsFragment.getClass();
                // Like kind 0, a missing layout, list or adapter skips the friends list quietly,
                // and the recent list below is still handled.
                ConversationLayout friendsLayout = ((TUIConversationMinimalistFragment) messageTabsFragment.friendsFragment.getValue()).getConversationLayout();
                if (friendsLayout != null) {
                    ConversationListLayout friendsList = friendsLayout.getConversationList();
                    if (friendsList != null) {
                        ConversationListAdapter friendsAdapter = friendsList.getAdapter();
                        if (friendsAdapter != null) {
                            List<ConversationInfo> friendsData = friendsAdapter.getDataSource();
                            Intrinsics.checkNotNullExpressionValue(friendsData, "getDataSource(...)");
                            // index follows each item's position for onItemChanged. The negative
                            // check can only trigger after int overflow, and it then throws rather
                            // than notifying a wrong row.
                            int index = 0;
                            for (Object item : friendsData) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ConversationInfo info = (ConversationInfo) item;
                                // Every row whose id equals the string is updated, not just the
                                // first. Its icon URL list and title are cleared, and
                                // onItemChanged is called with its position.
                                if (Intrinsics.areEqual(info.getId(), str)) {
                                    info.getIconUrlList().clear();
                                    info.setTitle(null);
                                    friendsAdapter.onItemChanged(index);
                                }
                                index = nextIndex;
                            }
                        }
                    }
                }
                // The same reset runs on the recent conversation list, whether or not the friends
                // list was available.
                ConversationLayout recentLayout = ((TUIConversationMinimalistFragment) messageTabsFragment.recentFragment.getValue()).getConversationLayout();
                if (recentLayout != null) {
                    ConversationListLayout recentList = recentLayout.getConversationList();
                    if (recentList != null) {
                        ConversationListAdapter recentAdapter = recentList.getAdapter();
                        if (recentAdapter != null) {
                            List<ConversationInfo> recentData = recentAdapter.getDataSource();
                            Intrinsics.checkNotNullExpressionValue(recentData, "getDataSource(...)");
                            int index = 0;
                            for (Object item : recentData) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ConversationInfo info = (ConversationInfo) item;
                                if (Intrinsics.areEqual(info.getId(), str)) {
                                    info.getIconUrlList().clear();
                                    info.setTitle(null);
                                    recentAdapter.onItemChanged(index);
                                }
                                index = nextIndex;
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
