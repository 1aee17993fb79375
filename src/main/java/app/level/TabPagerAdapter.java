/*
 * One FragmentStateAdapter serves seven different pager hosts, and the constructor used fixes type
 * from 0 to 7 together with the host it keeps. createFragment and getItemCount both switch on
 * type. For some hosts they build new page fragments with index arguments, and for others they
 * return ready-made fragments from the host's lazily built list. Each constructor passes the given
 * fragment to FragmentStateAdapter as owner and keeps its first argument as host, which is what
 * the page logic reads.
 */
package app.level;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.gift.box.GiftUserDialog;
import app.gift2.GiftTabFragment;
import app.gift2.RoomRankFragment;
import app.gift2.RoomRankTabsFragment;
import app.gift2.RoomTrendFragment;
import app.home.RankTabFragment;
import app.home.RanksFragment;
import app.ktv.MediaTabFragment;
import app.conversation.SearchFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Set once per constructor: 0 VipSubscribeFragment, 1 LevelPagerFragment, 2 RankTabFragment, 3
     * GiftTabFragment, 4 RoomRankTabsFragment, 5 GiftUserDialog, 6 MediaTabFragment, 7
     * SearchFragment.
     */
    public final int type;
    /**
     * Each branch casts this back to the class that matches type; the owner passed to super can be
     * a different fragment.
     */
    public final Fragment host;

    public TabPagerAdapter(VipSubscribeFragment vipSubscribeFragment, Fragment fragment) {
        super(fragment);
        this.type = 0;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.host = vipSubscribeFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        switch (this.type) {
            case 0:
                // Each VIP page is a new VipLevelFragment carrying only its position under index;
                // for example, the third page gets index 2.
                Fragment vipLevelFragment = new VipLevelFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                vipLevelFragment.setArguments(bundle);
                return vipLevelFragment;
            case 1:
                // These pages are not rebuilt: the same instance from the host's pageFragments
                // list is returned, and a position at or past the list size throws
                // IndexOutOfBoundsException.
                Object obj = ((ArrayList) ((LevelPagerFragment) this.host).pageFragments.getValue()).get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                return (Fragment) obj;
            case 2:
                RankTabFragment rankTabFragment = (RankTabFragment) this.host;
                // Three ranking pages, each a new RanksFragment with index1 set to the host's
                // tabIndex and index2 set to the position. For example, tabIndex 1 at position 2
                // gives index1 1 and index2 2; any other position gets an empty Fragment.
                if (position == 0) {
                    int tabIndex = rankTabFragment.tabIndex;
                    Fragment ranksFragment = new RanksFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("index1", tabIndex);
                    bundle2.putInt("index2", 0);
                    ranksFragment.setArguments(bundle2);
                    return ranksFragment;
                }
                if (position == 1) {
                    int tabIndex2 = rankTabFragment.tabIndex;
                    Fragment ranksFragment2 = new RanksFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("index1", tabIndex2);
                    bundle3.putInt("index2", 1);
                    ranksFragment2.setArguments(bundle3);
                    return ranksFragment2;
                }
                if (position != 2) {
                    return new Fragment();
                }
                int tabIndex3 = rankTabFragment.tabIndex;
                Fragment ranksFragment3 = new RanksFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putInt("index1", tabIndex3);
                bundle4.putInt("index2", 2);
                ranksFragment3.setArguments(bundle4);
                return ranksFragment3;
            case 3:
                GiftTabFragment giftTabFragment = (GiftTabFragment) this.host;
                // The host's initialIndex picks the page class for all three positions: 0 gives
                // RoomRankFragment and any other value gives RoomTrendFragment. Both get
                // initialIndex as index1 and the position as index2, so initialIndex 1 at position
                // 0 gives a RoomTrendFragment with index1 1 and index2 0.
                if (position == 0) {
                    int initialIndex = giftTabFragment.initialIndex;
                    if (initialIndex == 0) {
                        Fragment roomRankFragment = new RoomRankFragment();
                        Bundle bundle5 = new Bundle();
                        bundle5.putInt("index1", initialIndex);
                        bundle5.putInt("index2", 0);
                        roomRankFragment.setArguments(bundle5);
                        return roomRankFragment;
                    }
                    Fragment roomTrendFragment = new RoomTrendFragment();
                    Bundle bundle6 = new Bundle();
                    bundle6.putInt("index1", initialIndex);
                    bundle6.putInt("index2", 0);
                    roomTrendFragment.setArguments(bundle6);
                    return roomTrendFragment;
                }
                if (position == 1) {
                    int initialIndex2 = giftTabFragment.initialIndex;
                    if (initialIndex2 == 0) {
                        Fragment roomRankFragment2 = new RoomRankFragment();
                        Bundle bundle7 = new Bundle();
                        bundle7.putInt("index1", initialIndex2);
                        bundle7.putInt("index2", 1);
                        roomRankFragment2.setArguments(bundle7);
                        return roomRankFragment2;
                    }
                    Fragment roomTrendFragment2 = new RoomTrendFragment();
                    Bundle bundle8 = new Bundle();
                    bundle8.putInt("index1", initialIndex2);
                    bundle8.putInt("index2", 1);
                    roomTrendFragment2.setArguments(bundle8);
                    return roomTrendFragment2;
                }
                // Positions outside 0 to 2 fall back to a plain empty Fragment.
                if (position != 2) {
                    return new Fragment();
                }
                int initialIndex3 = giftTabFragment.initialIndex;
                if (initialIndex3 == 0) {
                    Fragment roomRankFragment3 = new RoomRankFragment();
                    Bundle bundle9 = new Bundle();
                    bundle9.putInt("index1", initialIndex3);
                    bundle9.putInt("index2", 2);
                    roomRankFragment3.setArguments(bundle9);
                    return roomRankFragment3;
                }
                Fragment roomTrendFragment3 = new RoomTrendFragment();
                Bundle bundle10 = new Bundle();
                bundle10.putInt("index1", initialIndex3);
                bundle10.putInt("index2", 2);
                roomTrendFragment3.setArguments(bundle10);
                return roomTrendFragment3;
            case 4:
                RoomRankTabsFragment roomRankTabsFragment = (RoomRankTabsFragment) this.host;
                // Two pages, each a new GiftTabFragment given its position as index plus the
                // host's roomId; positions past 1 get an empty Fragment.
                if (position == 0) {
                    int roomId = roomRankTabsFragment.roomId;
                    Fragment giftTabFragment2 = new GiftTabFragment();
                    Bundle bundle11 = new Bundle();
                    bundle11.putInt("index", 0);
                    bundle11.putInt("roomId", roomId);
                    giftTabFragment2.setArguments(bundle11);
                    return giftTabFragment2;
                }
                if (position != 1) {
                    return new Fragment();
                }
                int roomId2 = roomRankTabsFragment.roomId;
                Fragment giftTabFragment3 = new GiftTabFragment();
                Bundle bundle12 = new Bundle();
                bundle12.putInt("index", 1);
                bundle12.putInt("roomId", roomId2);
                giftTabFragment3.setArguments(bundle12);
                return giftTabFragment3;
            case 5:
                // Like type 1, the page is the existing element of the host's tabFragmentsLazy
                // list, not a new instance.
                Object obj2 = ((ArrayList) ((GiftUserDialog) this.host).tabFragmentsLazy.getValue()).get(position);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                return (Fragment) obj2;
            case 6:
                Object obj3 = ((ArrayList) ((MediaTabFragment) this.host).tabFragments.getValue()).get(position);
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                return (Fragment) obj3;
            default:
                // The page is the element at this position of the host's lazyTabTitles list, cast
                // to Fragment, so that list must hold Fragment objects.
                Object obj4 = ((ArrayList) ((SearchFragment) this.host).lazyTabTitles.getValue()).get(position);
                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                return (Fragment) obj4;
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                // The number of VIP pages equals the number of entries in vipTitles; each page is
                // told its index only.
                return ((ArrayList) ((VipSubscribeFragment) this.host).vipTitles.getValue()).size();
            case 1:
                // Counts the same pageFragments list that createFragment reads, so the two stay in
                // step.
                return ((ArrayList) ((LevelPagerFragment) this.host).pageFragments.getValue()).size();
            case 2:
                // These fixed counts match the positions createFragment handles explicitly: three
                // for the rank and gift-tab hosts, two for the room-rank tabs.
                return 3;
            case 3:
                return 3;
            case 4:
                return 2;
            case 5:
                return ((ArrayList) ((GiftUserDialog) this.host).lazyGiftPanel.getValue()).size();
            case 6:
                return ((ArrayList) ((MediaTabFragment) this.host).tabFragments.getValue()).size();
            default:
                // The search host always shows two pages, whatever its list's length.
                return 2;
        }
    }

    public TabPagerAdapter(LevelPagerFragment levelPagerFragment, Fragment fragment) {
        // As in every constructor, super runs first with the owner fragment and then type and host
        // are set; the null check on fragment runs after super has already received it.
        super(fragment);
        this.type = 1;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.host = levelPagerFragment;
    }

    public TabPagerAdapter(RankTabFragment rankTabFragment, Fragment fragment) {
        super(fragment);
        this.type = 2;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.host = rankTabFragment;
    }

    public TabPagerAdapter(GiftTabFragment giftTabFragment, Fragment fragment) {
        super(fragment);
        this.type = 3;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.host = giftTabFragment;
    }

    public TabPagerAdapter(RoomRankTabsFragment roomRankTabsFragment, Fragment fragment) {
        super(fragment);
        this.type = 4;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.host = roomRankTabsFragment;
    }

    public TabPagerAdapter(GiftUserDialog giftUserDialog, Fragment fragment) {
        super(fragment);
        this.type = 5;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.host = giftUserDialog;
    }

    public TabPagerAdapter(MediaTabFragment mediaTabFragment, Fragment fragment) {
        super(fragment);
        this.type = 6;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.host = mediaTabFragment;
    }

    public TabPagerAdapter(SearchFragment searchFragment, Fragment fragment) {
        super(fragment);
        this.type = 7;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.host = searchFragment;
    }
}
