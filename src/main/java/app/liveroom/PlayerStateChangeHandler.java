/*
 * Coroutine body run for each media player state change. It first tells every registered
 * PlayerStateListener, logs the state and reason, and then acts on the new state. It shares state
 * with the controller: it sets audioEffectReady, which AudioVolumeHandler2 reads to decide whether
 * the local user counts as speaking, and it reads musicStarted and localMedia. When a track ends
 * it picks the next one by the stored play mode and calls playMusic. The bus events
 * PLAY_MUSIC_PLAYING and PLAY_MUSIC_COMPLETED are posted for other parts of the app.
 */
package app.liveroom;

import app.chat.MusicLibrary;
import app.chatroom.ui2.MusicPlayerFragment;
import topic.bus.EventBus2;
import app.room.RoomFragment;
import util.Logger2;

import com.luck.picture.lib.entity.LocalMedia;

import io.agora.mediaplayer.Constants;
import io.agora.mediaplayer.IMediaPlayer;

import java.util.Collection;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import kotlinx.coroutines.CoroutineScope;

public final class PlayerStateChangeHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Its position is reset to 0 each time playback enters PLAYING.
     */
    public final PlayerPositionHolder positionHolder;
    public final Constants.MediaPlayerReason reason;
    public final Constants.MediaPlayerState state;
    public final ChatRoomRtcController controller;

    public PlayerStateChangeHandler(ChatRoomRtcController chatRoomRtcController, Constants.MediaPlayerState mediaPlayerState, Constants.MediaPlayerReason mediaPlayerReason, PlayerPositionHolder playerPositionHolder, Continuation continuation) {
        super(2, continuation);
        this.controller = chatRoomRtcController;
        this.state = mediaPlayerState;
        this.reason = mediaPlayerReason;
        this.positionHolder = playerPositionHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerStateChangeHandler(this.controller, this.state, this.reason, this.positionHolder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlayerStateChangeHandler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatRoomRtcController chatRoomRtcController = this.controller;
        // Listeners run before the switch below, so during their callback audioEffectReady still
        // holds its old value.
        Iterator<PlayerStateListener> it = chatRoomRtcController.playerStateListeners.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            PlayerStateListener next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            next.onPlayerStateChanged(this.state, this.reason);
        }
        StringBuilder sb2 = new StringBuilder("onPlayerStateChanged:");
        sb2.append(this.state);
        sb2.append('|');
        sb2.append(this.reason);
        Logger2.debug(sb2.toString());
        switch (this.state) {
            case PLAYER_STATE_OPEN_COMPLETED:
                {
                    // Opening a track does not start it; play() is issued here once the open
                    // completes, and a null player skips it.
                    IMediaPlayer iMediaPlayer = chatRoomRtcController.mediaPlayer;
                    if (iMediaPlayer != null) {
                        iMediaPlayer.play();
                    }
                    break;
                }
            case PLAYER_STATE_PLAYING:
                this.positionHolder.position = 0L;
                // Stays true until a STOPPED, FAILED or PAUSED state clears it.
                chatRoomRtcController.audioEffectReady = true;
                // The animation and player panel are only touched when musicStarted is set; the
                // bus event after this block is posted in every case.
                if (chatRoomRtcController.musicStarted) {
                    RoomFragment chatRoom = chatRoomRtcController.getChatRoom();
                    if (chatRoom != null) {
                        chatRoom.startMusicAnim();
                    }
                    RoomFragment chatRoom2 = chatRoomRtcController.getChatRoom();
                    if (chatRoom2 != null) {
                        MusicPlayerFragment musicPlayerFragment = chatRoom2.musicPlayerFragment;
                        // The panel is refreshed only while it is visible; a hidden panel keeps
                        // its old state.
                        if (musicPlayerFragment != null && musicPlayerFragment.isVisible()) {
                            musicPlayerFragment.updatePlayerState();
                        }
                    }
                }
                EventBus2.post(0L, "PLAY_MUSIC_PLAYING");
                break;
            case PLAYER_STATE_STOPPED:
            case PLAYER_STATE_FAILED:
                // These states clear the flag and update no UI.
                chatRoomRtcController.audioEffectReady = false;
                break;
            case PLAYER_STATE_PAUSED:
                chatRoomRtcController.audioEffectReady = false;
                if (chatRoomRtcController.musicStarted) {
                    RoomFragment chatRoom3 = chatRoomRtcController.getChatRoom();
                    if (chatRoom3 != null) {
                        MusicPlayerFragment musicPlayerFragment2 = chatRoom3.musicPlayerFragment;
                        if (musicPlayerFragment2 != null && musicPlayerFragment2.isVisible()) {
                            musicPlayerFragment2.updatePlayerState();
                        }
                    }
                }
                break;
            case PLAYER_STATE_PLAYBACK_COMPLETED:
            case PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED:
                // Only with musicStarted set does playback continue to another track;
                // PLAY_MUSIC_COMPLETED is posted either way.
                if (chatRoomRtcController.musicStarted) {
                    // 1: next in list, 2: random, 3: repeat current
                    String string = MusicLibrary.getPlaylistStore().preferences.getString("playMusicMode", "1");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // A stored value that is not a number makes parseInt throw out of
                    // invokeSuspend; any number other than 1, 2 or 3 plays nothing.
                    int playMode = Integer.parseInt(string);
                    LocalMedia randomMusic = null;
                    if (playMode != 1) {
                        if (playMode != 2) {
                            if (playMode == 3) {
                                LocalMedia localMedia = chatRoomRtcController.localMedia;
                                if (localMedia != null) {
                                    // Mode 3 restarts the track held in localMedia; with none
                                    // loaded nothing plays.
                                    chatRoomRtcController.playMusic(localMedia);
                                }
                            }
                        } else {
                            LocalMedia localMedia = chatRoomRtcController.localMedia;
                            if (localMedia != null) {
                                localMedia.getId();
                            }
                            Collection collection = MusicLibrary.loadPlaylist();
                            Object picked;
                            if (collection.isEmpty()) {
                                picked = null;
                            } else {
                                int size = collection.size();
                                // Index is drawn from 0 to size-1, e.g. 0..4 for five tracks, so
                                // the track that just ended can be picked again.
                                picked = CollectionsKt.elementAt(collection, Random.Default.nextInt(size));
                            }
                            LocalMedia pickedMusic = (LocalMedia) picked;
                            if (pickedMusic != null) {
                                randomMusic = pickedMusic;
                            }
                            if (randomMusic != null) {
                                chatRoomRtcController.playMusic(randomMusic);
                            }
                        }
                    } else {
                        LocalMedia localMedia2 = chatRoomRtcController.localMedia;
                        // The current track's id, or null when nothing is loaded, is the key for
                        // finding the following track.
                        LocalMedia nextMusic = MusicLibrary.getNextMusic(localMedia2 != null ? Long.valueOf(localMedia2.getId()) : null);
                        if (nextMusic != null) {
                            chatRoomRtcController.playMusic(nextMusic);
                        }
                    }
                }
                EventBus2.post(0L, "PLAY_MUSIC_COMPLETED");
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
