/*
 * Receives Agora RTC engine callbacks for one controller. Most callbacks only write a log line.
 * Two do work: each volume indication batch is handed to a new AudioVolumeHandler2 launched on the
 * controller's coroutine scope, and data stream messages are parsed as JSON, with KTV sync
 * commands posted on the ROOM_KTV_MUSIC_SYNC bus channel. The controller's scope must still be
 * usable, because each volume batch is launched into it.
 */
package app.liveroom;

import topic.bus.EventBus;
import topic.bus.EventBus2;
import util.JsonUtils;
import util.Logger2;

import com.prilevio.common.im.cmd.KtvSyncCmd;
import com.prilevio.common.im.cmd.SystemCmd;

import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.nio.charset.Charset;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import strings.StringBuilderUtils;

public final class RtcEventHandler extends IRtcEngineEventHandler {
    public final ChatRoomRtcController controller;

    public RtcEventHandler(ChatRoomRtcController chatRoomRtcController) {
        this.controller = chatRoomRtcController;
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
        Logger2.info("onAudioPublishStateChanged channel:" + channel + "|oldState:" + oldState + "|newState:" + newState);
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioQuality(int uid, int quality, short delay, short lost) {
        Logger2.info("onAudioQuality uid:" + uid + "|quality:" + quality);
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakerInfos, int totalVolume) {
        ChatRoomRtcController chatRoomRtcController = this.controller;
        CoroutineScope coroutineContext = chatRoomRtcController.coroutineContext;
        // Each batch gets its own coroutine instance, so the speaking reports run in the
        // controller's scope rather than inside this callback.
        CoroutineLauncher.launch(3, null, new AudioVolumeHandler2(speakerInfos, chatRoomRtcController, null), coroutineContext);
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onClientRoleChanged(int oldRole, int newRole, ClientRoleOptions newRoleOptions) {
        Logger2.info("onClientRoleChanged oldRole:" + oldRole + "|newRole:" + newRole);
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onConnectionStateChanged(int state, int reason) {
        Logger2.info("onConnectionStateChanged state:" + state + "|reason:" + reason);
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onError(int code) {
        // Logs the numeric code together with the engine's text description of it.
        Logger2.error(StringBuilderUtils.wrap(code, "onError code ", " message ", RtcEngine.getErrorDescription(code)));
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Throws if the engine passes a null channel name.
        Intrinsics.checkNotNullParameter(channel, "channel");
        Logger2.debug("onJoinChannelSuccess channel " + channel + " uid " + uid);
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        Intrinsics.checkNotNullParameter(stats, "stats");
        super.onLeaveChannel(stats);
        Logger2.debug("local user leaveChannel");
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLocalAudioStateChanged(int state, int error) {
        Logger2.info("onLocalAudioStateChanged state:" + state + "|error:" + error);
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        StringBuilder sb2 = new StringBuilder("onRemoteAudioStateChanged->");
        sb2.append(uid);
        sb2.append(", state->");
        sb2.append(state);
        sb2.append(", reason->");
        sb2.append(reason);
        Logger2.debug(sb2.toString());
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onStreamMessage(int uid, int streamId, byte[] data) {
        // Messages without data are ignored.
        if (data == null) {
            return;
        }
        Object result;
        try {
            Charset charset;
            // Command 304 carries a KTV music sync payload
            if (((SystemCmd) JsonUtils.fromJson(new String(data, charset = Charsets.UTF_8), SystemCmd.class)).getCmd() == 304) {
                EventBus eventBus = EventBus2.get("ROOM_KTV_MUSIC_SYNC");
                Object syncCmd = JsonUtils.fromJson(new String(data, charset), KtvSyncCmd.class);
                Intrinsics.checkNotNullExpressionValue(syncCmd, "fromJson(...)");
                EventBus.post(eventBus, syncCmd);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th2) {
            result = ResultKt.createFailure(th2);
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            Logger2.logThrowable(failure);
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        Logger2.debug("onUserJoined->" + uid);
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserOffline(int uid, int reason) {
        Logger2.debug("onUserOffline:user " + uid + " offline! reason:" + reason);
    }
}
