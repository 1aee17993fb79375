/*
 * Coroutine body that tears down a chat room session held by ChatRoomRtcController in one pass. It
 * stops the music and media player, leaves the RTC channel, releases the video player and cancels
 * the music loading job. It then sends leave requests for game, mic seat and room, quits the IM
 * group and resets the user status. Last it drops the bus registration, caches, views, listeners
 * and fields and cancels the controller's scope. The server requests are built before roomGameCmd
 * is nulled and the static references are cleared, since they read the controller's fields.
 */
package app.liveroom;

import app.api.GameApi;
import app.api.MicApi;
import app.api.RoomApi;
import app.chat.ImCallback;
import app.chat.UserStatusCallback;
import app.chat.GroupChatManager;
import topic.bus.EventBus2;
import app.im.ImHelper;
import app.room.RoomFragment;
import app.ui.binding.ProfileHeaderBinding;
import util.Logger2;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.prilevio.common.im.cmd.RoomGameCmd;
import com.prilevio.common.net.bean.LoginUserBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.rtc2.RtcEngine;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import com.google.android.exoplayer2.ExoPlayer;

import app.user.LoginUserStore;

public final class RoomReleaseHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatRoomRtcController controller;

    public RoomReleaseHandler(ChatRoomRtcController chatRoomRtcController, Continuation continuation) {
        super(2, continuation);
        this.controller = chatRoomRtcController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RoomReleaseHandler(this.controller, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RoomReleaseHandler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatRoomRtcController chatRoomRtcController = this.controller;
        // Each step below checks mediaPlayer and rtcEngine for null, so a controller that never
        // created them passes through these calls.
        chatRoomRtcController.stopPlayback();
        IMediaPlayer mediaPlayer = chatRoomRtcController.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        IMediaPlayer mediaPlayer2 = chatRoomRtcController.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.destroy();
        }
        IMediaPlayer mediaPlayer3 = chatRoomRtcController.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.unRegisterPlayerObserver(chatRoomRtcController.playerObserver);
        }
        RtcEngine rtcEngine = chatRoomRtcController.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.stopAudioMixing();
        }
        RtcEngine rtcEngine2 = chatRoomRtcController.rtcEngine;
        if (rtcEngine2 != null) {
            rtcEngine2.stopAllEffects();
        }
        RtcEngine rtcEngine3 = chatRoomRtcController.rtcEngine;
        if (rtcEngine3 != null) {
            rtcEngine3.leaveChannel();
        }
        // Marks the channel as left right after leaveChannel is issued.
        chatRoomRtcController.channelState = 0;
        Logger2.debug("releaseRtc");
        chatRoomRtcController.releaseVideo();
        ExoPlayer videoPlayer = chatRoomRtcController.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        ExoPlayer videoPlayer2 = chatRoomRtcController.videoPlayer;
        if (videoPlayer2 != null) {
            videoPlayer2.release();
        }
        // Cleared after release so the released ExoPlayer is not reused.
        chatRoomRtcController.videoPlayer = null;
        Job job = chatRoomRtcController.musicLoadJob;
        if (job != null) {
            job.cancel(null);
        }
        RoomGameCmd roomGame = chatRoomRtcController.roomGameCmd;
        // Only sent while a game is active; the leaveGame request takes room id, game id and game
        // type, and its reply is ignored because the callback is null.
        if (roomGame != null) {
            GameApi gameApi = GameApi.instance;
            int roomId = chatRoomRtcController.roomId;
            int game_id = roomGame.getGame_id();
            RoomGameCmd roomGame2 = chatRoomRtcController.roomGameCmd;
            Intrinsics.checkNotNull(roomGame2);
            gameApi.executeAsync(gameApi.leaveGame(roomId, game_id, roomGame2.getGame_type()), null);
        }
        LoginUserBean.Companion.getClass();
        LoginUserBean bean = LoginUserStore.get();
        Integer userId;
        if (bean != null) {
            int id = bean.getId();
            userId = new Integer(id);
        } else {
            userId = null;
        }
        // Leave the mic seat if the local user still holds one
        if (chatRoomRtcController.isOnMic(userId)) {
            MicApi micApi = MicApi.instance;
            LoginUserBean bean2 = LoginUserStore.get();
            Integer userId2;
            if (bean2 != null) {
                int id = bean2.getId();
                userId2 = new Integer(id);
            } else {
                userId2 = null;
            }
            // The seat index is looked up for the same user id that isOnMic checked; the reply is
            // ignored.
            micApi.executeAsync(micApi.downMic(chatRoomRtcController.getMicIndex(userId2), chatRoomRtcController.roomId), null);
        }
        int roomId2 = chatRoomRtcController.roomId;
        // The request carries method leave_room and room_id; RoomEventHandler 19 handles the reply.
        RoomApi.INSTANCE.executeAsync(RoomApi.INSTANCE.leaveRoom(roomId2), new RoomEventHandler(chatRoomRtcController, 19));
        // After removal, incoming IM messages no longer reach this controller's listener.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(chatRoomRtcController.msgListener);
        kotlin.Lazy lazyInstance = GroupChatManager.lazyInstance;
        ImHelper.getGroupChatManager().getClass();
        V2TIMUserStatus status = new V2TIMUserStatus();
        status.setCustomStatus(null);
        // Sets the logged-in user's own status to one with a null custom status.
        V2TIMManager.getInstance().setSelfStatus(status, new UserStatusCallback(status, 0));
        GroupChatManager groupChatManager = ImHelper.getGroupChatManager();
        int groupId = chatRoomRtcController.roomId;
        groupChatManager.getClass();
        // The IM group id is the room id as text, e.g. room 1024 quits group "1024".
        V2TIMManager.getInstance().quitGroup(String.valueOf(groupId), new ImCallback(0, null));
        EventBus2.post(0L, "CLOSE_CHAT_ROOM_MIN_VIEW");
        // Ends bus delivery to the controller so events no longer reach a released room.
        EventBus2.unregisterForever(chatRoomRtcController);
        HashMap bitmapCache = chatRoomRtcController.bitmapCache;
        // Every cached value is cast to Bitmap and recycled before the map is emptied, so entries
        // must be non-null Bitmaps.
        for (Map.Entry entry : (Set<Map.Entry>) bitmapCache.entrySet()) {
            ((Bitmap) entry.getValue()).recycle();
        }
        bitmapCache.clear();
        // Room data is dropped so nothing from this session is read through the controller
        // afterward.
        chatRoomRtcController.crystalInfo = null;
        chatRoomRtcController.roomDetail = null;
        chatRoomRtcController.localMedia = null;
        chatRoomRtcController.roomGameCmd = null;
        chatRoomRtcController.uiConfig = null;
        chatRoomRtcController.videoInfo = null;
        chatRoomRtcController.user = null;
        chatRoomRtcController.roomEventListeners.clear();
        HashMap seatJobs = chatRoomRtcController.seatJobs;
        for (Map.Entry entry : (Set<Map.Entry>) seatJobs.entrySet()) {
            ((Job) entry.getValue()).cancel(null);
        }
        seatJobs.clear();
        HashMap seatViews = chatRoomRtcController.micSeatViews;
        for (Map.Entry entry : (Set<Map.Entry>) seatViews.entrySet()) {
            // The whole parent container of each seat view is emptied, not just that view; a view
            // without a ViewGroup parent is left alone.
            ViewParent parent = ((ProfileHeaderBinding) entry.getValue()).rootView.getParent();
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            if (group != null) {
                group.removeAllViews();
            }
        }
        seatViews.clear();
        chatRoomRtcController.micSeatSet.clear();
        chatRoomRtcController.speakingUsers.clear();
        chatRoomRtcController.micUserSet.clear();
        chatRoomRtcController.roomListeners.clear();
        chatRoomRtcController.micQueueSet.clear();
        chatRoomRtcController.micListeners.clear();
        chatRoomRtcController.playerStateListeners.clear();
        // Nulled after the release calls above, so later null-checked uses of the controller skip
        // them.
        chatRoomRtcController.rtcEngine = null;
        chatRoomRtcController.mediaPlayer = null;
        // A room entered meanwhile has put its own controller there: that one stays.
        if (RoomFragment.roomState == chatRoomRtcController) RoomFragment.roomState = null;
        if (ChatRoomRtcController.instance == chatRoomRtcController) ChatRoomRtcController.instance = null;
        // Cancelled last; this also stops coroutines still running in the scope, such as the
        // handlers RtcEventHandler launches.
        CoroutineScopeKt.cancel(chatRoomRtcController.coroutineContext, null);
        Logger2.debug("releaseData ok");
        return Unit.INSTANCE;
    }
}
