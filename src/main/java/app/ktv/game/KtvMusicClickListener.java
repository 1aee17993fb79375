/*
 * Handles taps and long presses on child views of the fragment's song list rows. A tap on the
 * video action button starts a video download for that row's song, and a long press on any child
 * opens the room's user card for the song's singer. Both look the item up by position in the
 * fragment's own song adapter, not in the adapter passed to the callback.
 */
package app.ktv.game;

import android.view.View;

import app.room.RoomFragment;

import com.prilevio.app.R;
import com.prilevio.app.ui.ktv.sub.KtvGameFragment;
import com.prilevio.common.net.bean.KtvMusicBean;
import com.prilevio.common.net.bean.UserBean;

import adapter.BaseListAdapter;
import ui.listener.ItemChildClickListener;
import ui.listener.ItemChildLongClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class KtvMusicClickListener implements ItemChildClickListener, ItemChildLongClickListener {
    public final KtvGameFragment fragment;

    public KtvMusicClickListener(KtvGameFragment ktvGameFragment) {
        this.fragment = ktvGameFragment;
    }

    @Override // ui.listener.ItemChildClickListener
    public void onItemChildClick(BaseListAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        KtvMusicBean ktvMusicBean = (KtvMusicBean) this.fragment.getSongAdapter().getItemOrNull(i);
        // Taps on any other child view of the row are ignored.
        if (view.getId() == R.id.video_action_button) {
            KtvGameFragment.downloadVideo(ktvMusicBean);
        }
    }

    @Override // ui.listener.ItemChildLongClickListener
    public void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        KtvGameFragment ktvGameFragment = this.fragment;
        KtvMusicBean ktvMusicBean = (KtvMusicBean) ktvGameFragment.getSongAdapter().getItemOrNull(i);
        // Nothing happens when no item is found or the fragment has no room; a song without a user
        // passes a null id to showUserCard.
        if (ktvMusicBean != null) {
            RoomFragment roomFragment = ktvGameFragment.chatRoom;
            if (roomFragment != null) {
                UserBean userBean = ktvMusicBean.getUser();
                roomFragment.showUserCard(userBean != null ? Integer.valueOf(userBean.userId()) : null);
            }
        }
    }
}
