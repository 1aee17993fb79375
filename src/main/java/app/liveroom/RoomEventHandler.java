/*
 * Handles room lifecycle events for one ChatRoomRtcController through a single Function1, where
 * classId selects among room-detail refresh, RTC audio setup, room-model changes, microphone seat
 * commands and shared-video sync commands. Modes 3, 6 and 19 are builders: they receive a
 * ResponseCallbacks object and install fresh RoomEventHandler instances for the same controller as
 * its handlers, so one request runs as a chain, for example 2 → 6 → 8. The branches read and
 * change the controller's shared state: roomDetail, music flags, video bookkeeping and the
 * musicLoadJob and micJob coroutine handles. Whenever a branch replaces one of those handles, it
 * cancels the old job first.
 */
package app.liveroom;

import app.room.PanelActionTask;
import app.room.RoomFragment;

import app.room2.HideViewsRoutine;
import app.room2.RoomChatFragment;
import app.room2.RoomVideoFragment;

import app.chatroom.ui2.RoomInfoDialog;

import app.api.RoomApi;
import app.api.UserApi;
import app.chat2.ConversationListCallback;
import util.JsonUtils;
import util.Logger2;
import permission.PermissionRequest;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prilevio.common.im.cmd.RoomUserCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.RoomMicCmd;
import com.prilevio.common.net.bean.UserBean;

import io.agora.rtc2.RtcEngine;

import java.io.IOException;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import net.ellazo.ResponseCallbacks;

import coroutines.CoroutineLauncher;

public final class RoomEventHandler implements Function1 {
    // Selects which of the merged callbacks invoke() runs.
    public final int classId;
    /**
     * Every branch works on this controller, and each handler chained from here receives the same
     * instance.
     */
    public final ChatRoomRtcController room;

    public RoomEventHandler(ChatRoomRtcController chatRoomRtcController, int i) {
        this.classId = i;
        this.room = chatRoomRtcController;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final ChatRoomRtcController chatRoomRtcController = this.room;
        switch (this.classId) {
            case 0:
                RoomDetailBean roomDetailBean = chatRoomRtcController.roomDetail;
                if (roomDetailBean != null && roomDetailBean.is_creator()) {
                    // Only the room creator refetches creator info. Mode 7 is passed as the
                    // callback and refreshes the room header.
                    chatRoomRtcController.fetchCreatorInfo(new RoomEventHandler(chatRoomRtcController, 7));
                }
                return unit;
            case 1:
                chatRoomRtcController.updateAudioProfile();
                // The audio profile is updated before and after the quality is logged.
                Logger2.debug("[RTC] 设置音质:" + chatRoomRtcController.audioProfile);
                chatRoomRtcController.updateAudioProfile();
                CoroutineScope coroutineContextHolder = chatRoomRtcController.coroutineContext;
                // The LeaveChannelTask job is not stored on the controller, so no later branch can
                // cancel it through a handle.
                CoroutineLauncher.launch(3, null, new LeaveChannelTask(chatRoomRtcController, null), coroutineContextHolder);
                return unit;
            case 2:
                // Room info is requested asynchronously. Mode 6 receives the builder and installs
                // mode 8, which applies the returned room model.
                UserApi.INSTANCE.requestAsync(RoomApi.INSTANCE.getRoomInfo(chatRoomRtcController.roomId), new RoomEventHandler(chatRoomRtcController, 6));
                return unit;
            case 3:
                // Builder for the room-detail refresh loop: success goes to mode 4 and failure to
                // mode 5.
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                responseCallbacks.onSuccess = new RoomEventHandler(chatRoomRtcController, 4);
                responseCallbacks.onError = new RoomEventHandler(chatRoomRtcController, 5);
                return unit;
            case 4:
                final ApiResponse apiResponse = (ApiResponse) obj;
                final RoomDetailBean roomDetailBean2 = apiResponse != null ? (RoomDetailBean) apiResponse.getData() : null;
                // The controller is updated only when the response carries data, but the next step
                // below is scheduled either way.
                if (roomDetailBean2 != null) {
                    Logger2.debug("refreshRoomDetail[" + chatRoomRtcController.roomId + "]:" + JsonUtils.toJson(roomDetailBean2));
                    // The new detail reaches the controller before remote audio is resubscribed
                    // and before the fragment reloads its room info.
                    chatRoomRtcController.refreshRoomInfo();
                    chatRoomRtcController.onRoomDetailUpdate(roomDetailBean2, chatRoomRtcController.roomTag);
                    chatRoomRtcController.subscribeRemoteAudio();
                    RoomFragment roomFragment = chatRoomRtcController.getChatRoom();
                    if (roomFragment != null) {
                        roomFragment.loadRoomInfo();
                    }
                    chatRoomRtcController.fetchCreatorInfo(new RoomEventHandler(chatRoomRtcController, 11));
                }
                // Cancelling first leaves at most one pending job under musicLoadJob. Without
                // this, every response would add another scheduled job on top of the earlier ones.
                Job coroutineJob = chatRoomRtcController.musicLoadJob;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                CoroutineScope coroutineContext = chatRoomRtcController.coroutineContext;
                chatRoomRtcController.musicLoadJob = CoroutineLauncher.launch(3, null, new TimedRoomExit(chatRoomRtcController, null), coroutineContext);
                return unit;
            case 5:
                // Failure path of the refresh loop. It logs the error, then replaces musicLoadJob
                // in the same way but launches DelayedRoomAction instead of TimedRoomExit.
                Throwable th = (Throwable) obj;
                Logger2.debug("refreshRoomDetailBeanLoop onFailure->roomId:" + chatRoomRtcController.roomId + "|" + th);
                Job coroutineJob2 = chatRoomRtcController.musicLoadJob;
                if (coroutineJob2 != null) {
                    coroutineJob2.cancel(null);
                }
                CoroutineScope coroutineContext2 = chatRoomRtcController.coroutineContext;
                chatRoomRtcController.musicLoadJob = CoroutineLauncher.launch(3, null, new DelayedRoomAction(chatRoomRtcController, null), coroutineContext2);
                return unit;
            case 6:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                // Only a success handler is installed, so this class does nothing when the
                // room-info request fails.
                responseCallbacks2.onSuccess = new RoomEventHandler(chatRoomRtcController, 8);
                return unit;
            case 7:
                // Same header refresh as mode 11. Mode 7 follows the creator check in mode 0, and
                // mode 11 follows a successful refresh in mode 4.
                RoomFragment roomFragment2 = chatRoomRtcController.getChatRoom();
                if (roomFragment2 != null) {
                    roomFragment2.updateRoomHeader();
                }
                return unit;
            case 8:
                // Reply to the room-info request from mode 2. It logs the new room_model (null
                // when there is no data), stores the detail and applies the model, then may stop
                // music.
                ApiResponse apiResponse2 = (ApiResponse) obj;
                RoomDetailBean modelDetail;
                Logger2.debug("onRoomModelChanged->room_model:" + ((apiResponse2 == null || (modelDetail = (RoomDetailBean) apiResponse2.getData()) == null) ? null : modelDetail.getRoom_model()));
                RoomDetailBean updatedDetail;
                if (apiResponse2 != null && (updatedDetail = (RoomDetailBean) apiResponse2.getData()) != null) {
                    chatRoomRtcController.onRoomDetailUpdate(updatedDetail, chatRoomRtcController.roomTag);
                    chatRoomRtcController.applyRoomModel(false);
                    // Music stops only when it is running and the model is KTV, or is video but
                    // not game. For example, a KTV room with musicStarted true reaches stopMusic.
                    // A game room lands in the empty branch and keeps playing, and a default-model
                    // room skips all of this.
                    if (!updatedDetail.isDefaultRoomModel()) {
                        if (updatedDetail.isKtvRoomModel()) {
                            if (chatRoomRtcController.musicStarted) {
                                chatRoomRtcController.stopMusic();
                            }
                        } else if (updatedDetail.isGameRoomModel() || !updatedDetail.isVideoRoomModel()) {
                        } else {
                            if (chatRoomRtcController.musicStarted) {
                                chatRoomRtcController.stopMusic();
                            }
                        }
                    }
                }
                return unit;
            case 9:
                IOException iOException = (IOException) obj;
                // IM join failure: logs the message and room id, then launches ResetRoomAfterDelay
                // without storing its job.
                Logger2.debug("joinIMChatRoom onFailure:" + iOException.getMessage() + "->roomId:" + chatRoomRtcController.roomId);
                CoroutineScope coroutineContext3 = chatRoomRtcController.coroutineContext;
                CoroutineLauncher.launch(3, null, new ResetRoomAfterDelay(chatRoomRtcController, null), coroutineContext3);
                return unit;
            case 10:
                // Mic-ban command. Commands for other rooms are ignored, and any exception inside
                // is printed instead of being thrown to the caller.
                RoomMicCmd roomMicCmd = (RoomMicCmd) obj;
                try {
                    if (roomMicCmd.getRoom_id() == chatRoomRtcController.roomId) {
                        UserBean user = roomMicCmd.getUser();
                        Logger2.debug("onBanMic uid:" + (user != null ? user.toString() : null));
                        chatRoomRtcController.onMicUpdate(roomMicCmd);
                        chatRoomRtcController.subscribeRemoteAudio();
                        UserBean user2 = roomMicCmd.getUser();
                        // The steps below run only when the banned user is the local user. Local
                        // capture is switched off at the RTC engine first.
                        if (user2 != null && user2.isSelf()) {
                            RtcEngine rtcEngine = chatRoomRtcController.rtcEngine;
                            if (rtcEngine != null) {
                                rtcEngine.enableLocalAudio(false);
                            }
                            LoginUserBean loginUser = chatRoomRtcController.getLoginUser();
                            // The ban tip is skipped when the local user issued the ban. A null
                            // login user counts as someone else, so the tip shows.
                            if (loginUser == null || roomMicCmd.getOperator() != loginUser.getId()) {
                                RoomFragment roomFragment3 = chatRoomRtcController.getChatRoom();
                                if (roomFragment3 != null) {
                                    RoomChatFragment gameFragment = roomFragment3.getGameFragment();
                                    if (gameFragment != null) {
                                        gameFragment.showBanMicTip(roomMicCmd);
                                    }
                                }
                            }
                            RoomFragment roomFragment4 = chatRoomRtcController.getChatRoom();
                            if (roomFragment4 != null) {
                                roomFragment4.getGameViewModel().onSelfMicBanned();
                            }
                            // Music pauses only when someone other than the login user issued the
                            // ban. With no login user, the comparison is against null and music
                            // pauses.
                            if (chatRoomRtcController.musicStarted) {
                                Integer operator = roomMicCmd.getOperator();
                                LoginUserBean loginUser2 = chatRoomRtcController.getLoginUser();
                                if (!operator.equals(loginUser2 != null ? Integer.valueOf(loginUser2.getId()) : null)) {
                                    chatRoomRtcController.pauseMusic(false);
                                }
                            }
                        }
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                return unit;
            case 11:
                RoomFragment roomFragment5 = chatRoomRtcController.getChatRoom();
                if (roomFragment5 != null) {
                    roomFragment5.updateRoomHeader();
                }
                return unit;
            case 12:
                CoroutineScope coroutineContext4 = chatRoomRtcController.coroutineContext;
                CoroutineLauncher.launch(3, null, new ClearRoomAfterDelay(chatRoomRtcController, null), coroutineContext4);
                return unit;
            case 13:
                // Mic-up command. Seat state and the controller's mic-up handling are applied
                // before audio is resubscribed, then the local user is asked for microphone
                // permission if they took the seat.
                RoomMicCmd roomMicCmd2 = (RoomMicCmd) obj;
                try {
                    if (roomMicCmd2.getRoom_id() == chatRoomRtcController.roomId) {
                        chatRoomRtcController.onMicUpdate(roomMicCmd2);
                        chatRoomRtcController.onMicUp(roomMicCmd2);
                        chatRoomRtcController.subscribeRemoteAudio();
                        UserBean user3 = roomMicCmd2.getUser();
                        if (user3 != null && user3.isSelf()) {
                            RoomFragment roomFragment6 = chatRoomRtcController.getChatRoom();
                            if (roomFragment6 != null) {
                                Context requireContext = roomFragment6.requireContext();
                                // The permission result goes to ConversationListCallback. It holds
                                // RoomTask mode 1 on the controller and PanelActionTask mode 15 on
                                // the fragment.
                                PanelActionTask panelActionTask = new PanelActionTask(15, roomFragment6);
                                RoomTask roomTask = new RoomTask(chatRoomRtcController, 1);
                                PermissionRequest permissionRequest = new PermissionRequest(requireContext);
                                permissionRequest.permission("android.permission.RECORD_AUDIO");
                                permissionRequest.request(new ConversationListCallback(26, roomTask, panelActionTask));
                            }
                        }
                        RoomFragment roomFragment7 = chatRoomRtcController.getChatRoom();
                        if (roomFragment7 != null) {
                            RoomInfoDialog roomInfoDialog = roomFragment7.chatDialog;
                            // The info dialog's speaker list refreshes only while that dialog is
                            // visible. Mic-down below does the same.
                            if (roomInfoDialog != null && roomInfoDialog.isVisible()) {
                                roomInfoDialog.refreshSpeakerList();
                            }
                        }
                    }
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
                return unit;
            case 14:
                // Mic-down command. The branch is wrapped so exceptions are printed rather than
                // thrown.
                RoomMicCmd roomMicCmd3 = (RoomMicCmd) obj;
                try {
                    if (roomMicCmd3.getRoom_id() == chatRoomRtcController.roomId) {
                        // The seat's owner is looked up in the stored mic list before onMicUpdate
                        // applies this command, so the lookup sees the seat as it was. It stays 0
                        // when there is no detail, no list, no matching seat or no user. For
                        // example, if seat 3 holds user 42 and the local id is 42, the local
                        // cleanup below runs.
                        int seatUserId = 0;
                        int seat_number = roomMicCmd3.getSeat_number();
                        RoomDetailBean roomDetailBean3 = chatRoomRtcController.roomDetail;
                        if (roomDetailBean3 != null) {
                            List<RoomMicCmd> miclist = roomDetailBean3.getMiclist();
                            if (miclist != null) {
                                RoomMicCmd micUser = null;
                                for (RoomMicCmd mic : miclist) {
                                    // The first entry with a matching seat number wins, and null
                                    // entries are skipped.
                                    if (mic != null && mic.getSeat_number() == seat_number) {
                                        micUser = mic;
                                        break;
                                    }
                                }
                                if (micUser != null) {
                                    UserBean seatUser = micUser.getUser();
                                    if (seatUser != null) {
                                        seatUserId = seatUser.userId();
                                    }
                                }
                            }
                        }
                        chatRoomRtcController.onMicUpdate(roomMicCmd3);
                        chatRoomRtcController.subscribeRemoteAudio();
                        LoginUserBean loginUser3 = chatRoomRtcController.getLoginUser();
                        // Local cleanup runs only when the vacated seat belonged to the login
                        // user. publishEnabled is set just before stopMusic, and only if music was
                        // playing.
                        if (loginUser3 != null && seatUserId == loginUser3.getId()) {
                            if (chatRoomRtcController.musicStarted) {
                                chatRoomRtcController.publishEnabled = true;
                                chatRoomRtcController.stopMusic();
                            }
                            chatRoomRtcController.clearSpeakingAnim(seatUserId);
                            RoomFragment roomFragment8 = chatRoomRtcController.getChatRoom();
                            if (roomFragment8 != null) {
                                roomFragment8.getGameViewModel().onSelfMicLeft();
                            }
                            // The local user drops to the audience role last, after the speaking
                            // animation is cleared and the game view model is told.
                            chatRoomRtcController.setAudienceRole();
                        }
                        RoomFragment roomFragment9 = chatRoomRtcController.getChatRoom();
                        if (roomFragment9 != null) {
                            RoomInfoDialog roomInfoDialog2 = roomFragment9.chatDialog;
                            if (roomInfoDialog2 != null && roomInfoDialog2.isVisible()) {
                                roomInfoDialog2.refreshSpeakerList();
                            }
                        }
                    }
                } catch (Throwable th4) {
                    th4.printStackTrace();
                }
                return unit;
            case 15:
                // Modes 15 and 16 are identical. The seat update goes to the controller held in
                // RoomFragment.roomState, which is not necessarily this handler's controller,
                // while audio is resubscribed on this handler's controller.
                RoomMicCmd roomMicCmd5 = (RoomMicCmd) obj;
                if (roomMicCmd5.getRoom_id() == chatRoomRtcController.roomId) {
                    ChatRoomRtcController activeController = RoomFragment.roomState;
                    if (activeController != null) {
                        activeController.onMicUpdate(roomMicCmd5);
                    }
                    chatRoomRtcController.subscribeRemoteAudio();
                }
                return unit;
            case 16:
                RoomMicCmd roomMicCmd6 = (RoomMicCmd) obj;
                if (roomMicCmd6.getRoom_id() == chatRoomRtcController.roomId) {
                    ChatRoomRtcController activeController2 = RoomFragment.roomState;
                    if (activeController2 != null) {
                        activeController2.onMicUpdate(roomMicCmd6);
                    }
                    chatRoomRtcController.subscribeRemoteAudio();
                }
                return unit;
            case 17:
                RoomUserCmd roomUserCmd = (RoomUserCmd) obj;
                Logger2.info("onVideoUrlChanged:" + roomUserCmd.getContent());
                if (roomUserCmd.getRoom_id() == chatRoomRtcController.roomId) {
                    String content = roomUserCmd.getContent();
                    // With null or empty content, the player pauses and the video fragment's views
                    // hide only when stored videoProgress and local progress differ by more than
                    // maxRetry. For example, 120 against 100 with maxRetry 5 gives 20 > 5, so it
                    // pauses.
                    if (content == null || content.length() == 0) {
                        if (Math.abs(chatRoomRtcController.videoProgress - chatRoomRtcController.getVideoProgress()) > chatRoomRtcController.maxRetry) {
                            chatRoomRtcController.pauseYoutubeVideo();
                            RoomFragment roomFragment10 = chatRoomRtcController.getChatRoom();
                            if (roomFragment10 != null) {
                                RoomVideoFragment videoFragment = roomFragment10.getVideoFragment();
                                if (videoFragment != null) {
                                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(videoFragment);
                                    CoroutineLauncher.launch(3, null, new HideViewsRoutine(videoFragment, null), lifecycleScope);
                                }
                            }
                        }
                    }
                    String content2 = roomUserCmd.getContent();
                    UserBean operator2 = roomUserCmd.getOperator();
                    // The operator id and new content are recorded first. Then the local sync
                    // bookkeeping is reset: lastMicSeat, lastVideoTime, videoInfo, the video jobs
                    // and micJob, so state from the previous video does not carry over.
                    chatRoomRtcController.updateVideoInfo(operator2 != null ? Integer.valueOf(operator2.userId()) : null, content2);
                    chatRoomRtcController.lastMicSeat = 0;
                    chatRoomRtcController.lastVideoTime = 0L;
                    chatRoomRtcController.videoInfo = null;
                    chatRoomRtcController.cancelVideoJobs();
                    Job coroutineJob3 = chatRoomRtcController.micJob;
                    if (coroutineJob3 != null) {
                        coroutineJob3.cancel(null);
                    }
                }
                return unit;
            case 18:
                RoomUserCmd roomUserCmd2 = (RoomUserCmd) obj;
                // video_status selects the action: 1 play, 2 pause, 3 heartbeat, 5 playback rate.
                // Status 4 only reads the room id. In statuses 1 to 3, commands sent by the local
                // user are not acted on.
                int video_status = roomUserCmd2.getVideo_status();
                if (video_status == 1) {
                    try {
                        if (roomUserCmd2.getRoom_id() == chatRoomRtcController.roomId) {
                            UserBean operator3 = roomUserCmd2.getOperator();
                            if (operator3 != null && !operator3.isSelf()) {
                                Logger2.info("VIDEO_STATUS_PLAYING");
                                ChatRoomRtcController progressController = RoomFragment.roomState;
                                RoomDetailBean roomDetailBean4;
                                Integer currentSecond;
                                if (progressController != null && (roomDetailBean4 = progressController.roomDetail) != null) {
                                    currentSecond = roomDetailBean4.getVideo_progress();
                                } else {
                                    currentSecond = null;
                                }
                                // currentSecond is only logged here. Playback itself goes through
                                // RoomTask mode 0 on the player.
                                Logger2.info("playVideo->current second:" + currentSecond);
                                RoomDetailBean roomDetailBean5 = chatRoomRtcController.roomDetail;
                                if (roomDetailBean5 != null) {
                                    roomDetailBean5.setVideo_status(1);
                                }
                                chatRoomRtcController.runOnPlayer(new RoomTask(chatRoomRtcController, 0));
                                RoomFragment roomFragment11 = chatRoomRtcController.getChatRoom();
                                if (roomFragment11 != null) {
                                    RoomVideoFragment videoFragment2 = roomFragment11.getVideoFragment();
                                    if (videoFragment2 != null) {
                                        ChatRoomRtcController hostController = RoomFragment.roomState;
                                        RoomDetailBean roomDetailBean6;
                                        videoFragment2.loadVideoPlayUser((hostController == null || (roomDetailBean6 = hostController.roomDetail) == null) ? null : roomDetailBean6.getVideo_host());
                                        videoFragment2.updateControls();
                                        videoFragment2.setMaskVisible(true);
                                    }
                                }
                            }
                        }
                    } catch (Throwable th5) {
                        // The exception is wrapped in a Result failure value that is then
                        // discarded, so errors in this branch are dropped silently. The same
                        // applies to the other status branches.
                        ResultKt.createFailure(th5);
                    }
                } else if (video_status == 2) {
                    try {
                        if (roomUserCmd2.getRoom_id() == chatRoomRtcController.roomId) {
                            UserBean operator4 = roomUserCmd2.getOperator();
                            if (operator4 != null && !operator4.isSelf()) {
                                Logger2.info("VIDEO_STATUS_PAUSE");
                                RoomDetailBean roomDetailBean7 = chatRoomRtcController.roomDetail;
                                if (roomDetailBean7 != null) {
                                    roomDetailBean7.setVideo_status(2);
                                }
                                // On pause, lastMicSeat changes from 0 to 2. Any other value is
                                // kept.
                                if (chatRoomRtcController.lastMicSeat == 0) {
                                    chatRoomRtcController.lastMicSeat = 2;
                                }
                                chatRoomRtcController.pauseYoutubeVideo();
                                RoomFragment roomFragment12 = chatRoomRtcController.getChatRoom();
                                if (roomFragment12 != null) {
                                    RoomVideoFragment videoFragment3 = roomFragment12.getVideoFragment();
                                    if (videoFragment3 != null) {
                                        videoFragment3.setMaskVisible(false);
                                        ChatRoomRtcController hostController2 = RoomFragment.roomState;
                                        RoomDetailBean roomDetailBean8;
                                        videoFragment3.loadVideoPlayUser((hostController2 == null || (roomDetailBean8 = hostController2.roomDetail) == null) ? null : roomDetailBean8.getVideo_host());
                                    }
                                }
                            }
                        }
                    } catch (Throwable th6) {
                        ResultKt.createFailure(th6);
                    }
                } else if (video_status != 3) {
                    if (video_status != 4) {
                        if (video_status == 5 && roomUserCmd2.getRoom_id() == chatRoomRtcController.roomId) {
                            try {
                                // String.valueOf turns null content into the text "null" before
                                // setPlaybackRate receives it.
                                chatRoomRtcController.setPlaybackRate(String.valueOf(roomUserCmd2.getContent()));
                            } catch (Throwable th7) {
                                ResultKt.createFailure(th7);
                            }
                        }
                    } else {
                        roomUserCmd2.getRoom_id();
                    }
                } else {
                    try {
                        if (roomUserCmd2.getRoom_id() == chatRoomRtcController.roomId) {
                            UserBean operator5 = roomUserCmd2.getOperator();
                            if (operator5 != null && !operator5.isSelf()) {
                                // The heartbeat content is the host's current playback second.
                                String content3 = roomUserCmd2.getContent();
                                int parseInt = content3 != null ? Integer.parseInt(content3) : 0;
                                Logger2.info("VIDEO_STATUS_HEART:" + parseInt);
                                // When lastMicSeat is 1, the heartbeat only stores the progress
                                // and returns early, skipping the seek and the micJob reschedule.
                                if (chatRoomRtcController.lastMicSeat == 1) {
                                    RoomDetailBean roomDetailBean9 = chatRoomRtcController.roomDetail;
                                    if (roomDetailBean9 != null) {
                                        roomDetailBean9.setVideo_progress(parseInt);
                                    }
                                    return unit;
                                }
                                // && binds tighter than ||, so a set musicOpened alone forces play
                                // and seek, and the flag is cleared. Otherwise it needs a positive
                                // second that is more than maxRetry from local progress. For
                                // example, 130 against 100 with maxRetry 5 seeks to 130, while 102
                                // does not.
                                if (parseInt > 0 && Math.abs(parseInt - chatRoomRtcController.getVideoProgress()) > chatRoomRtcController.maxRetry || chatRoomRtcController.musicOpened) {
                                    chatRoomRtcController.musicOpened = false;
                                    Logger2.info("playYoutubeVideo");
                                    YouTubePlayer youTubeBridge = chatRoomRtcController.youTubeBridge;
                                    if (youTubeBridge != null) {
                                        youTubeBridge.play();
                                    }
                                    YouTubePlayer youTubeBridge2 = chatRoomRtcController.youTubeBridge;
                                    if (youTubeBridge2 != null) {
                                        youTubeBridge2.seekTo((float) parseInt);
                                    }
                                }
                            }
                            // Every heartbeat for this room, including the local user's own,
                            // restarts ShowNameAfterDelay in micJob. The early return above is the
                            // only exception. The job therefore completes only if no further
                            // heartbeat arrives within its delay.
                            Job coroutineJob4 = chatRoomRtcController.micJob;
                            if (coroutineJob4 != null) {
                                coroutineJob4.cancel(null);
                            }
                            CoroutineScope coroutineContext5 = chatRoomRtcController.coroutineContext;
                            chatRoomRtcController.micJob = CoroutineLauncher.launch(3, null, new ShowNameAfterDelay(chatRoomRtcController, null), coroutineContext5);
                        }
                    } catch (Throwable th8) {
                        ResultKt.createFailure(th8);
                    }
                }
                return unit;
            case 19:
                ResponseCallbacks responseCallbacks3 = (ResponseCallbacks) obj;
                // Builder for the leave-room request. Its success handler, mode 20, only logs, and
                // no error handler is installed.
                RoomEventHandler roomEventHandler2 = new RoomEventHandler(chatRoomRtcController, 20);
                responseCallbacks3.onSuccess = roomEventHandler2;
                return unit;
            default:
                // Mode 20 and any other unlisted value end here and log the successful leave.
                Logger2.debug("leaveRoom onSuccess->roomId:" + chatRoomRtcController.roomId);
                return unit;
        }
    }
}
