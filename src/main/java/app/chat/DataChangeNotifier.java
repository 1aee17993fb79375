/*
 * Pushes the current contents of a ChatSession to listeners registered on it, run as a Runnable.
 * The kind picks both the listener set and the data. Kinds 0, 1 and 5 send friendUids to the
 * ConversationFragments in recentUids. Kind 2 refreshes the HomeGameFragments in unusedTribeIds,
 * and kind 3 sends tribes to the ListCallbacks in tribeIds. Kinds 4, 6 and 7, and any other kind,
 * append a gift list to the GiftListFragments in pendingUids. Listener sets are read at run time,
 * so registrations made after construction are included.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.chatroom.ui2.HomeGameFragment;
import app.conversation.ConversationFragment;
import app.gift2.GiftListFragment;
import maps.MapBuilder;
import kotlin.collections.CollectionsKt;
import util.Logger2;

public final class DataChangeNotifier implements Runnable {
    public final int kind;
    public final ChatSession cache;

    /**
     * Takes the session first and the kind second.
     */
    public DataChangeNotifier(ChatSession appDataCache, int i) {
        this.kind = i;
        this.cache = appDataCache;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ChatSession appDataCache = this.cache;
        switch (i) {
            case 0:
                Iterator it = appDataCache.recentUids.iterator();
                while (it.hasNext()) {
                    ConversationFragment fragment = (ConversationFragment) it.next();
                    LinkedHashSet friendUids = appDataCache.friendUids;
                    // Each fragment gets its own ArrayList filled from the set in insertion order,
                    // so a fragment that changes its list cannot alter friendUids or what the next
                    // fragment receives.
                    ArrayList list = new ArrayList();
                    CollectionsKt.toCollection(friendUids, list);
                    fragment.onFriendsChanged(list);
                }
                return;
            case 1:
                Iterator it2 = appDataCache.recentUids.iterator();
                while (it2.hasNext()) {
                    ConversationFragment fragment2 = (ConversationFragment) it2.next();
                    LinkedHashSet friendUids2 = appDataCache.friendUids;
                    ArrayList list2 = new ArrayList();
                    CollectionsKt.toCollection(friendUids2, list2);
                    fragment2.onFriendsChanged(list2);
                }
                return;
            case 2:
                Iterator it3 = appDataCache.unusedTribeIds.iterator();
                while (it3.hasNext()) {
                    Object listener = it3.next();
                    // copyGames is called inside the loop, once per fragment, before the prefix is
                    // added.
                    ArrayList games = appDataCache.copyGames();
                    HomeGameFragment homeGameFragment = (HomeGameFragment) listener;
                    Logger2.info(MapBuilder.key(games.size(), "onGameListChanged:"));
                    // The sheet's own two entries (Lucky Jet, Dice), put in front by its initData, stay
                    // ahead of the loaded games.
                    games.addAll(0, homeGameFragment.getGameAdapter().getData().subList(0, 2));
                    // subList(0, 2) needs at least two items already in the adapter, or it throws
                    // IndexOutOfBoundsException. Because those two are reread from the current
                    // data on each run, repeated runs keep a single copy of them at the front; for
                    // example, 2 kept plus 10 loaded gives 12 rows.
                    homeGameFragment.getGameAdapter().setList(games);
                }
                return;
            case 3:
                Iterator it4 = appDataCache.tribeIds.iterator();
                while (it4.hasNext()) {
                    ListCallback callback = (ListCallback) it4.next();
                    LinkedHashSet tribes = appDataCache.tribes;
                    ArrayList list3 = new ArrayList();
                    // Same pattern as the friend lists: each callback receives a new list filled
                    // from tribes.
                    CollectionsKt.toCollection(tribes, list3);
                    callback.onResult(list3);
                }
                return;
            case 4:
                Iterator it5 = appDataCache.pendingUids.iterator();
                // The data method is called once per fragment, so each fragment appends what
                // copyGiftsPageThree returns at that moment.
                while (it5.hasNext()) {
                    ((GiftListFragment) it5.next()).appendData(appDataCache.copyGiftsPageThree());
                }
                return;
            case 5:
                Iterator it6 = appDataCache.recentUids.iterator();
                while (it6.hasNext()) {
                    ConversationFragment fragment3 = (ConversationFragment) it6.next();
                    LinkedHashSet friendUids3 = appDataCache.friendUids;
                    ArrayList list4 = new ArrayList();
                    CollectionsKt.toCollection(friendUids3, list4);
                    fragment3.onFriendsChanged(list4);
                }
                return;
            case 6:
                Iterator it7 = appDataCache.pendingUids.iterator();
                while (it7.hasNext()) {
                    ((GiftListFragment) it7.next()).appendData(appDataCache.copyDeselectedGiftsA());
                }
                return;
            case 7:
                Iterator it8 = appDataCache.pendingUids.iterator();
                while (it8.hasNext()) {
                    ((GiftListFragment) it8.next()).appendData(appDataCache.copyBackpackGifts());
                }
                return;
            // Any kind not listed above, such as 8, appends copyGiftsPageTwo.
            default:
                Iterator it9 = appDataCache.pendingUids.iterator();
                while (it9.hasNext()) {
                    ((GiftListFragment) it9.next()).appendData(appDataCache.copyGiftsPageTwo());
                }
                return;
        }
    }
}
