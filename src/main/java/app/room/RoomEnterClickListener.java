/*
 * Debounced click handler tied to a RoomFragment and a possibly null UserBean. When a user is
 * present, a click opens a RoomRankTabsFragment for the owner's roomId on its first tab through
 * rootStart; with no user the click does nothing.
 */
package app.room;

import android.os.Bundle;
import android.view.View;

import com.prilevio.common.net.bean.UserBean;

import app.gift2.RoomRankTabsFragment;

import util.DebouncingClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class RoomEnterClickListener extends DebouncingClickListener {
    public final int mode;
    public final RoomFragment owner;
    public final UserBean user;

    /**
     * The mode only selects a switch branch; all three branches run identical code, so every mode
     * gives the same result.
     */
    public RoomEnterClickListener(UserBean userBean, RoomFragment roomChatFragment, int i) {
        this.mode = i;
        this.user = userBean;
        this.owner = roomChatFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int i = this.mode;
        RoomFragment roomChatFragment = this.owner;
        switch (i) {
            case 0:
                // A null user turns the click into a no-op rather than an error.
                if (this.user != null) {
                    // roomId is read at click time, so the rank screen gets the owner's current
                    // room, not the value it had when this listener was built.
                    int i2 = roomChatFragment.roomId;
                    RoomRankTabsFragment roomRankTabsFragment = new RoomRankTabsFragment();
                    Bundle bundle = new Bundle();
                    // Arguments are stored under "roomId" and "index"; with roomId 57 the bundle
                    // holds roomId=57 and index=0, and index is always 0 here.
                    bundle.putInt("roomId", i2);
                    bundle.putInt("index", 0);
                    roomRankTabsFragment.setArguments(bundle);
                    roomChatFragment.rootStart(roomRankTabsFragment);
                    return;
                }
                return;
            case 1:
                if (this.user != null) {
                    int i3 = roomChatFragment.roomId;
                    RoomRankTabsFragment roomRankTabsFragment2 = new RoomRankTabsFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("roomId", i3);
                    bundle2.putInt("index", 0);
                    roomRankTabsFragment2.setArguments(bundle2);
                    roomChatFragment.rootStart(roomRankTabsFragment2);
                    return;
                }
                return;
            default:
                if (this.user != null) {
                    int i4 = roomChatFragment.roomId;
                    RoomRankTabsFragment roomRankTabsFragment3 = new RoomRankTabsFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("roomId", i4);
                    bundle3.putInt("index", 0);
                    roomRankTabsFragment3.setArguments(bundle3);
                    roomChatFragment.rootStart(roomRankTabsFragment3);
                    return;
                }
                return;
        }
    }
}
