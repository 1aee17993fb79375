/*
 * Relays IM SDK conversation events to one of three screens, chosen by the type code given at
 * construction: 0 sends every event to a TribeDetailFragment2, 1 drives a GroupChatManager, and
 * other codes treat the target as a ConversationFragment. The target is held as Object and cast
 * inside each callback, so the type code and the target's class must match or the first event
 * throws ClassCastException. For type 1, changed and new conversations update group attributes and
 * unread state, pass through deleteAdminConversations, and then the unread count is recomputed.
 */
package app.tribe;

import app.api.UserApi;
import app.chat.ChatSession;
import app.chat.FriendCheckTask;
import app.chat.GroupChatManager;
import app.conversation.ConversationFragment;
import app.core.AppServiceLocator;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

import maps.MapBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import util.Logger2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationListener extends V2TIMConversationListener {
    /**
     * Selects the routing branch in every callback; each override's switch shows which codes it
     * handles.
     */
    public final int type;
    public final Object target;

    public ConversationListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Deletes, through the SDK conversation manager, each conversation whose peer user ID equals
     * "administrator". A null list is a no-op, and no completion callback is passed, so deletion
     * results are not observed. Both changed and new conversation events of type 1 use it.
     */
    public static void deleteAdminConversations(List list) {
        if (list != null) {
            for (Object o : list) {
                V2TIMConversation next = (V2TIMConversation) o;
                boolean areEqual = Intrinsics.areEqual(next.getUserID(), "administrator");
                if (areEqual) {
                    V2TIMManager.getConversationManager().deleteConversation(next.getConversationID(), null);
                }
            }
        }
    }

    @Override
    public final void onConversationChanged(List list) {
        Collection collection = null;
        Object target = this.target;
        switch (type) {
            case 0:
                TribeDetailFragment2.onConversationsUpdated((TribeDetailFragment2) target);
                break;
            case 1:
                // Throws if the SDK delivers a null list, unlike the default branch, which
                // tolerates null.
                Intrinsics.checkNotNullParameter(list, "conversationList");
                Logger2.debug(MapBuilder.concat(list.size(), "onConversationChanged:"));
                GroupChatManager groupChatManager = (GroupChatManager) target;
                // Attributes and unread clearing run on the full list before admin conversations
                // are deleted, and refreshUnreadCount runs last so the count reflects both.
                GroupChatManager.fetchGroupAttributes(groupChatManager, list);
                GroupChatManager.clearGroupUnread(groupChatManager, list);
                deleteAdminConversations(list);
                groupChatManager.refreshUnreadCount();
                // For each conversation with a non-admin peer who is not yet a friend in the
                // cached data, requests that user's details and hands the result to
                // FriendCheckTask. Conversations with a null user ID are skipped.
                for (Object o : list) {
                    V2TIMConversation next = (V2TIMConversation) o;
                    if (next.getUserID() != null) {
                        if (!Intrinsics.areEqual(next.getUserID(), "administrator")) {
                            String groupId = ChatSession.currentGroupId;
                            ChatSession dataCache = AppServiceLocator.getDataCache();
                            String userID = next.getUserID();
                            Intrinsics.checkNotNullExpressionValue(userID, "getUserID(...)");
                            if (!dataCache.isFriend(userID)) {
                                String userID2 = next.getUserID();
                                Intrinsics.checkNotNullExpressionValue(userID2, "getUserID(...)");
                                UserApi userApi = UserApi.INSTANCE;
                                // parseInt requires a numeric user ID; a non-numeric one throws
                                // NumberFormatException out of this callback.
                                userApi.request(userApi.getUserDetails(Integer.parseInt(userID2)), new FriendCheckTask(userID2, null, 0));
                            }
                        }
                    }
                }
                break;
            default:
                if (list != null) {
                    // Builds a list of display names only for the log line; with a null list the
                    // log prints "null".
                    collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Object o : list) {
                        collection.add(((V2TIMConversation) o).getShowName());
                    }
                }
                Logger2.info("onConversationChanged:" + collection);
                ConversationFragment fragment = (ConversationFragment) target;
                // After logging, the fragment refreshes its tribe view and starts friend and group
                // syncs on every change.
                fragment.refreshTribeView();
                fragment.launchFriendSync();
                fragment.launchGroupSync();
                break;
        }
    }

    @Override
    public void onConversationDeleted(List conversationIDList) {
        // Only codes 0 and 2 react to deletions; code 1 and any other code fall through to the SDK
        // default.
        switch (type) {
            case 0:
                TribeDetailFragment2.onConversationsUpdated((TribeDetailFragment2) this.target);
                return;
            case 2:
                ConversationFragment fragment = (ConversationFragment) this.target;
                fragment.launchFriendSync();
                fragment.launchGroupSync();
                return;
            default:
                super.onConversationDeleted(conversationIDList);
                return;
        }
    }

    @Override
    public final void onNewConversation(List list) {
        // Stays null for a null list, so the debug line logs a null size instead of throwing.
        Integer size = null;
        Object target = this.target;
        switch (type) {
            case 0:
                TribeDetailFragment2.onConversationsUpdated((TribeDetailFragment2) target);
                break;
            case 1:
                if (list != null) {
                    size = Integer.valueOf(list.size());
                }
                Logger2.debug(MapBuilder.withPrefix(size, "onNewConversation:"));
                GroupChatManager groupChatManager = (GroupChatManager) target;
                GroupChatManager.fetchGroupAttributes(groupChatManager, list);
                GroupChatManager.clearGroupUnread(groupChatManager, list);
                deleteAdminConversations(list);
                groupChatManager.refreshUnreadCount();
                break;
            default:
                ArrayList arrayList = null;
                if (list != null) {
                    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Object o : list) {
                        names.add(((V2TIMConversation) o).getShowName());
                    }
                    arrayList = names;
                }
                Logger2.info("onNewConversation:" + arrayList);
                ConversationFragment fragment = (ConversationFragment) target;
                fragment.refreshTribeView();
                fragment.launchFriendSync();
                fragment.launchGroupSync();
                break;
        }
    }

    /**
     * Only the GroupChatManager route recomputes unread counts on total-count changes; other codes
     * defer to the SDK default.
     */
    @Override
    public void onTotalUnreadMessageCountChanged(long count) {
        switch (type) {
            case 1:
                ((GroupChatManager) this.target).refreshUnreadCount();
                return;
            default:
                super.onTotalUnreadMessageCountChanged(count);
                return;
        }
    }
}
