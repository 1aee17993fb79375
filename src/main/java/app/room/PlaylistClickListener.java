/*
 * Handles taps and long taps on child views of the music picker's rows, dispatching first on the
 * host's type and then on the tapped view's id. In type 0, child views resume, pause, delete or
 * move a track to the top. In type 1, they resume, pause, or stop playback and leave the screen.
 * Playlist changes are written as JSON under "musicPlaylist" in a store named after the logged-in
 * user. Every playback call goes through the static RoomFragment.roomState controller, and nothing
 * happens while it is null.
 */
package app.room;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;

import adapter.BaseListAdapter;
import util.JsonUtils;
import ui.listener.ItemChildClickListener;
import ui.listener.ItemChildLongClickListener;
import app.liveroom.ChatRoomRtcController;
import kotlin.jvm.internal.Intrinsics;
import util.ApiEnvHolder;

import java.util.ArrayList;

public final class PlaylistClickListener implements ItemChildClickListener, ItemChildLongClickListener {

    public final MusicPickerFragment host;

    public PlaylistClickListener(MusicPickerFragment musicPickerFragment) {
        this.host = musicPickerFragment;
    }

    @Override
    public void onItemChildClick(BaseListAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        MusicPickerFragment musicPickerFragment = this.host;
        musicPickerFragment.hideSoftInput();
        // The item is read before dispatch; only the delete branch in this method uses it.
        LocalMedia localMedia = (LocalMedia) musicPickerFragment.getAdapter().getItem(i);
        int i2 = musicPickerFragment.type;
        ChatRoomRtcController chatRoomRtcController;
        ChatRoomRtcController chatRoomRtcController2;
        if (i2 == 0) {
            int id = view.getId();
            if (id == 2131362617) {
                chatRoomRtcController = RoomFragment.roomState;
                if (chatRoomRtcController == null) {
                    return;
                }
                chatRoomRtcController.resumeMusic();
                return;
            }
            // The pause id skips this block and reaches the shared pause call at the end of the
            // method.
            if (id != 2131362612) {
                ArrayList selectedMusic = musicPickerFragment.selectedMusic;
                // Deletion removes the item from both the backing list and the adapter, then saves
                // the list and refreshes the empty view.
                if (id == 2131362479) {
                    selectedMusic.remove(localMedia);
                    musicPickerFragment.getAdapter().remove(localMedia);
                    // The store name joins the login user with a suffix: for user "u1" it is
                    // "u1-PlaylistManager".
                    ApiEnvHolder.of(V2TIMManager.getInstance().getLoginUser() + "-PlaylistManager")
                            .put("musicPlaylist", JsonUtils.toJson(selectedMusic), false);
                    musicPickerFragment.updateEmptyView();
                    return;
                }
                // moves the tapped entry to the top of the playlist
                if (id == 2131362716 && i > 0 && i < selectedMusic.size()) {
                    // Example with five tracks and i = 3: the track at index 3 is taken out and
                    // inserted at index 0, and the adapter does the same so both lists keep the
                    // same order.
                    Object remove = selectedMusic.remove(i);
                    Intrinsics.checkNotNullExpressionValue(remove, "removeAt(...)");
                    LocalMedia localMedia2 = (LocalMedia) remove;
                    selectedMusic.add(0, localMedia2);
                    musicPickerFragment.getAdapter().removeAt(i);
                    musicPickerFragment.getAdapter().addData(0, localMedia2);
                    // Row 1 now holds the former top track, whose up arrow depends on its
                    // position, so it is rebound.
                    musicPickerFragment.getAdapter().notifyItemChanged(1);
                    ApiEnvHolder.of(V2TIMManager.getInstance().getLoginUser() + "-PlaylistManager")
                            .put("musicPlaylist", JsonUtils.toJson(selectedMusic), false);
                    // A full refresh renumbers every row, since all positions up to i moved by
                    // one.
                    musicPickerFragment.getAdapter().notifyDataSetChanged();
                }
                return;
            }
            chatRoomRtcController2 = RoomFragment.roomState;
            if (chatRoomRtcController2 == null) {
                return;
            }
        } else {
            // Types other than 0 and 1 ignore taps.
            if (i2 != 1) {
                return;
            }
            int id = view.getId();
            if (id == 2131362617) {
                chatRoomRtcController = RoomFragment.roomState;
                if (chatRoomRtcController == null) {
                    return;
                }
                chatRoomRtcController.resumeMusic();
                return;
            }
            if (id != 2131362612) {
                // This id stops music when a controller exists, then leaves the picker even when
                // none does.
                if (id == 2131363967) {
                    ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                    if (chatRoomRtcController3 != null) {
                        chatRoomRtcController3.stopMusic();
                    }
                    musicPickerFragment.onBackPressed();
                }
                return;
            }
            chatRoomRtcController2 = RoomFragment.roomState;
            if (chatRoomRtcController2 == null) {
                return;
            }
        }
        // Reached only by the pause id in type 0 or type 1, with a controller already checked for
        // null.
        chatRoomRtcController2.pauseMusic(true);
    }

    @Override
    public void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        MusicPickerFragment musicPickerFragment = this.host;
        musicPickerFragment.hideSoftInput();
        LocalMedia localMedia = (LocalMedia) musicPickerFragment.getAdapter().getItem(i);
        int i2 = musicPickerFragment.type;
        // The condition reduces to type == 0, so long presses play a track only in type 0.
        if (i2 != 1 && i2 == 0) {
            ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
            if (chatRoomRtcController != null) {
                chatRoomRtcController.playMusic(localMedia);
            }
        }
    }
}
