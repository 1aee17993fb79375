/*
 * Debounced click handler shared by the music player dialog's controls, where the kind given at
 * construction selects the action. Playback actions go through the shared RoomFragment.roomState
 * controller and are skipped when it is null. Track actions also require the dialog's
 * currentMedia. Other kinds close the dialog, open the music picker, set volume to 0 or 100, or
 * cycle the play mode.
 */
package app.chatroom.ui2;

import app.room.MusicPickerFragment;

import app.chat.MusicLibrary;

import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.binding.MusicPlayerBinding;
import app.util.SdkUtils;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.ui.BaseFragment;
import util.DebouncingClickListener;

public final class PlayerControlClickListener extends DebouncingClickListener {

    public final int kind;

    public final MusicPlayerFragment dialog;

    public PlayerControlClickListener(MusicPlayerFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncingClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                LocalMedia localMedia = dialog.currentMedia;
                if (localMedia != null) {
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    // A play position of exactly -3 after the int cast restarts the current media
                    // with playMusic. Any other position, or no controller, takes the resume
                    // branch, which then needs a controller.
                    if (chatRoomRtcController == null || (int) chatRoomRtcController.getPlayPosition() != -3) {
                        ChatRoomRtcController chatRoomRtcController4 = RoomFragment.roomState;
                        if (chatRoomRtcController4 != null) {
                            chatRoomRtcController4.resumeMusic();
                            return;
                        }
                        return;
                    }
                    ChatRoomRtcController chatRoomRtcController5 = RoomFragment.roomState;
                    if (chatRoomRtcController5 != null) {
                        chatRoomRtcController5.playMusic(localMedia);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                LocalMedia localMedia2 = dialog.currentMedia;
                if (localMedia2 != null) {
                    ChatRoomRtcController chatRoomRtcController6 = RoomFragment.roomState;
                    if (chatRoomRtcController6 != null) {
                        // Pausing does nothing unless a current media is set.
                        chatRoomRtcController6.pauseMusic(true);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                MusicPlayerFragment musicPlayerFragment = dialog;
                // The dialog is dismissed before the picker opens, and the picker opens only if
                // playerManager is set.
                musicPlayerFragment.dismiss();
                BaseFragment baseFragment = musicPlayerFragment.playerManager;
                if (baseFragment != null) {
                    MusicPickerFragment musicPickerFragment = new MusicPickerFragment();
                    Bundle bundle = new Bundle();
                    // The picker is given type 0 through its arguments bundle before rootStart
                    // shows it.
                    bundle.putInt("type", 0);
                    musicPickerFragment.setArguments(bundle);
                    baseFragment.rootStart(musicPickerFragment);
                    return;
                }
                return;
            case 4:
                LocalMedia localMedia3 = dialog.currentMedia;
                if (localMedia3 != null) {
                    long id = localMedia3.getId();
                    // The playlist is reloaded on each click and searched for the first entry
                    // whose id matches the current media.
                    ArrayList<LocalMedia> loadPlaylist = MusicLibrary.loadPlaylist();
                    Iterator<LocalMedia> iterator = loadPlaylist.iterator();
                    int i = 0;
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = i + 1;
                            // Index overflow guard: i turns negative only after counting past
                            // Integer.MAX_VALUE items.
                            if (i < 0) {
                                SdkUtils.throwIndexOverflow();
                                throw null;
                            }
                            if (((LocalMedia) next).getId() == id) {
                                // Step back to the previous track, wrapping to the last one
                                if (i != 0) {
                                    next = loadPlaylist.get(i - 1);
                                } else {
                                    next = loadPlaylist.get(SdkUtils.lastIndex(loadPlaylist));
                                }
                                LocalMedia media = (LocalMedia) next;
                                if (media != null) {
                                    ChatRoomRtcController chatRoomRtcController7 = RoomFragment.roomState;
                                    if (chatRoomRtcController7 != null) {
                                        chatRoomRtcController7.playMusic(media);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            i = nextIndex;
                        } else {
                            // If the current id is not in the playlist, the loop ends without
                            // playing anything.
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 5:
                LocalMedia localMedia4 = dialog.currentMedia;
                if (localMedia4 != null) {
                    // Choosing the following track is left to MusicLibrary. A null result means
                    // nothing is played.
                    LocalMedia nextMusic = MusicLibrary.getNextMusic(localMedia4.getId());
                    if (nextMusic != null) {
                        ChatRoomRtcController chatRoomRtcController8 = RoomFragment.roomState;
                        if (chatRoomRtcController8 != null) {
                            chatRoomRtcController8.playMusic(nextMusic);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                ((MusicPlayerBinding) dialog.getBinding()).volumeBar.setProgress(0);
                ChatRoomRtcController chatRoomRtcController9 = RoomFragment.roomState;
                if (chatRoomRtcController9 != null) {
                    chatRoomRtcController9.adjustPlayoutVolume(0);
                    return;
                }
                return;
            case 7:
                ((MusicPlayerBinding) dialog.getBinding()).volumeBar.setProgress(100);
                ChatRoomRtcController chatRoomRtcController10 = RoomFragment.roomState;
                if (chatRoomRtcController10 != null) {
                    chatRoomRtcController10.adjustPlayoutVolume(100);
                    return;
                }
                return;
            default:
                // The mode is toggled first so updatePlayerState redraws the dialog with the new
                // mode.
                MusicLibrary.togglePlayMode();
                dialog.updatePlayerState();
                return;
        }
    }
}
