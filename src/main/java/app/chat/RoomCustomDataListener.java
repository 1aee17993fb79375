/*
 * Receives custom data pushed to a group over the instant messaging SDK's REST channel, decodes it
 * as UTF-8 JSON and re-posts it on the app's event bus as a typed room event. The payload is
 * parsed twice: first as SystemCmd only to read the numeric cmd, then again as the class that fits
 * that command. A few commands get fields set before posting. Ids 0 to 3 are mic commands handled
 * by nested if/else, and the rest go through one switch. Any exception thrown while parsing or
 * posting is caught and logged, so none of them leaves the callback.
 */
package app.chat;

import kotlin.text.Charsets;
import com.prilevio.common.im.cmd.RoomBoxCmd;
import com.prilevio.common.im.cmd.RoomGameCmd;
import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.prilevio.common.im.cmd.RoomKtvCmd;
import com.prilevio.common.im.cmd.RoomUserCmd;
import com.prilevio.common.im.cmd.RoomVoteCmd;
import com.prilevio.common.im.cmd.SystemCmd;
import com.prilevio.common.net.bean.BoxGiftReward;
import com.prilevio.common.net.bean.RoomMicCmd;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import kotlin.Result;
import kotlin.Unit;
import topic.bus.EventBus;
import topic.bus.EventBus2;
import org.json.JSONObject;
import kotlin.ResultKt;
import util.Logger2;

import java.util.ArrayList;

/**
 * Holds no fields, so each callback works only from its arguments.
 */
public final class RoomCustomDataListener extends V2TIMGroupListener {
    @Override
    public final void onReceiveRESTCustomData(String groupID, byte[] customData) {
        // Kotlin Result idiom: holds Unit when the body finishes, or a Result.Failure wrapping the
        // caught throwable, which is checked after the try.
        Object success;
        try {
            // The log decodes the bytes on its own and prints an empty string for null, so a null
            // payload is still logged before the early return below.
            Logger2.debug("onReceiveRESTCustomData groupID:" + groupID + "|customData:" + (customData != null ? new String(customData, Charsets.UTF_8) : ""));
            // This return is inside the try, so it also skips the failure check at the end;
            // nothing is posted or logged as an error.
            if (customData == null) {
                return;
            }
            String the_content = new String(customData, Charsets.UTF_8);
            // First pass reads only the command id. A null result from fromJson makes getCmd
            // throw, and any exception here lands in the catch below with nothing posted.
            int cmd = ((SystemCmd) util.JsonUtils.fromJson(the_content, SystemCmd.class)).getCmd();
            // The nested inequality tests pick out the mic commands: 0 posts ROOM_DOWN_MIC, 1
            // posts ROOM_UP_MIC, 2 posts ROOM_LOCK_MIC and 3 posts ROOM_BAN_MIC, each parsed as
            // RoomMicCmd. For example, cmd 2 passes the first two tests, fails cmd != 2 and takes
            // the ROOM_LOCK_MIC branch. Only ids outside 0 to 3 reach the switch.
            if (cmd != 0) {
                if (cmd != 1) {
                    if (cmd != 2) {
                        if (cmd != 3) {
                            // Each command id is posted as its room event with the parsed payload; unknown ids are ignored.
                            switch (cmd) {
                                case 105: {
                                    // The user and room cases from 105 to 122 parse the whole
                                    // message as RoomUserCmd and post it unchanged.
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_USER_ENTER"), parsed);
                                    break;
                                }
                                case 106: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_USER_KICK_OUT"), parsed);
                                    break;
                                }
                                case 107: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_USER_LEAVE"), parsed);
                                    break;
                                }
                                case 109: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_SET_ADMIN"), parsed);
                                    break;
                                }
                                case 110: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_CANCEL_ADMIN"), parsed);
                                    break;
                                }
                                case 112: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_BG_CHANGED"), parsed);
                                    break;
                                }
                                case 113: {
                                    // Music open and close parse as RoomMicCmd, unlike the
                                    // neighbouring room cases that use RoomUserCmd.
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomMicCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_OPEN_MUSIC"), parsed);
                                    break;
                                }
                                case 114: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomMicCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_CLOSE_MUSIC"), parsed);
                                    break;
                                }
                                case 115: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_SEAT_TYPE_CHANGED"), parsed);
                                    break;
                                }
                                case 116: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_NOTICE_CHANGED"), parsed);
                                    break;
                                }
                                case 117: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_COVER_CHANGED"), parsed);
                                    break;
                                }
                                case 119: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_MODEL_CHANGED"), parsed);
                                    break;
                                }
                                case 120: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_CLEAR_TEXT"), parsed);
                                    break;
                                }
                                case 121: {
                                    // The vote payload is nested under "content".
                                    String content = new JSONObject(the_content).getString("content");
                                    // Only the inner string is parsed, so fields of the outer
                                    // object other than content do not reach the event.
                                    RoomVoteCmd roomVoteCmd = (RoomVoteCmd) util.JsonUtils.fromJson(content, RoomVoteCmd.class);
                                    // Status 3 is forced on every vote from this command. Id 301
                                    // below posts to the same ROOM_VOTE_PK event but keeps the
                                    // status as parsed.
                                    roomVoteCmd.setStatus(3);
                                    EventBus.post(EventBus2.event("ROOM_VOTE_PK"), roomVoteCmd);
                                    break;
                                }
                                case 122: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_MIC_MODEL_CHANGED"), parsed);
                                    break;
                                }
                                case 140: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_VIDEO_URL_CHANGED"), parsed);
                                    break;
                                }
                                case 141: {
                                    // Ids 141 to 145 share one event and differ only in the
                                    // video_status set here, which equals cmd minus 140: 141 gives
                                    // 1 and 145 gives 5. A subscriber has to read video_status,
                                    // because the event name alone does not say which of the five
                                    // arrived.
                                    RoomUserCmd roomUserCmd = (RoomUserCmd) util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    roomUserCmd.setVideo_status(1);
                                    EventBus.post(EventBus2.event("ROOM_VIDEO_PLAYER_STATUS"), roomUserCmd);
                                    break;
                                }
                                case 142: {
                                    RoomUserCmd roomUserCmd = (RoomUserCmd) util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    roomUserCmd.setVideo_status(2);
                                    EventBus.post(EventBus2.event("ROOM_VIDEO_PLAYER_STATUS"), roomUserCmd);
                                    break;
                                }
                                case 143: {
                                    RoomUserCmd roomUserCmd = (RoomUserCmd) util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    roomUserCmd.setVideo_status(3);
                                    EventBus.post(EventBus2.event("ROOM_VIDEO_PLAYER_STATUS"), roomUserCmd);
                                    break;
                                }
                                case 144: {
                                    RoomUserCmd roomUserCmd = (RoomUserCmd) util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    roomUserCmd.setVideo_status(4);
                                    EventBus.post(EventBus2.event("ROOM_VIDEO_PLAYER_STATUS"), roomUserCmd);
                                    break;
                                }
                                case 145: {
                                    RoomUserCmd roomUserCmd = (RoomUserCmd) util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    roomUserCmd.setVideo_status(5);
                                    EventBus.post(EventBus2.event("ROOM_VIDEO_PLAYER_STATUS"), roomUserCmd);
                                    break;
                                }
                                case 200: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomGiftCmd.class);
                                    // Gift-style commands set uiType by source: 200 gets 1, 400
                                    // gets 2, 401 gets 3 and the box result 403 gets 4. Case 402
                                    // keeps whatever was parsed.
                                    RoomGiftCmd roomGiftCmd = (RoomGiftCmd) parsed;
                                    roomGiftCmd.setUiType(1);
                                    EventBus.post(EventBus2.event("ROOM_RECEIVE_GIFT"), roomGiftCmd);
                                    break;
                                }
                                case 300: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomGameCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_GAME_STATUS_CHANGED"), parsed);
                                    break;
                                }
                                case 301: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomVoteCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_VOTE_PK"), parsed);
                                    break;
                                }
                                case 302: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomUserCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_BS_GAME_PLAYER_STATUS"), parsed);
                                    break;
                                }
                                case 303: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomKtvCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_KTV_STATUS"), parsed);
                                    break;
                                }
                                case 305: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomGameCmd.class);
                                    RoomGameCmd roomGameCmd = (RoomGameCmd) parsed;
                                    // Stamps the local time in milliseconds at the moment of
                                    // parsing, not any time sent in the payload.
                                    roomGameCmd.setCmdReceiveTime(System.currentTimeMillis());
                                    roomGameCmd.set_robot(kotlin.random.Random.Default.nextBoolean());
                                    EventBus.post(EventBus2.event("ROOM_MATCH_GAME_JOIN_NOTIFY"), roomGameCmd);
                                    break;
                                }
                                case 400: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomGiftCmd.class);
                                    RoomGiftCmd roomGiftCmd = (RoomGiftCmd) parsed;
                                    roomGiftCmd.setUiType(2);
                                    EventBus.post(EventBus2.event("ROOM_RECEIVE_FULL_SERVER_GIFT"), roomGiftCmd);
                                    break;
                                }
                                case 401: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomGiftCmd.class);
                                    RoomGiftCmd roomGiftCmd = (RoomGiftCmd) parsed;
                                    roomGiftCmd.setUiType(3);
                                    // Only the full-server crystal gets a fixed duration of 12.
                                    // The other gift cases keep the parsed value.
                                    roomGiftCmd.setDurationTime(12);
                                    EventBus.post(EventBus2.event("ROOM_RECEIVE_FULL_SERVER_CRYSTAL"), roomGiftCmd);
                                    break;
                                }
                                case 402: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomGiftCmd.class);
                                    EventBus.post(EventBus2.event("ROOM_RECEIVE_BOOM_CRYSTAL_PROGRESS"), parsed);
                                    break;
                                }
                                case 403: {
                                    Object parsed = util.JsonUtils.fromJson(the_content, RoomBoxCmd.class);
                                    RoomBoxCmd roomBoxCmd = (RoomBoxCmd) parsed;
                                    roomBoxCmd.setUiType(4);
                                    ArrayList<BoxGiftReward> boxReward = roomBoxCmd.getBoxReward();
                                    // comboCount becomes the number of rewards in the box, or 0
                                    // when the list is absent. For example, three BoxGiftReward
                                    // entries give comboCount 3.
                                    roomBoxCmd.setComboCount(boxReward != null ? boxReward.size() : 0);
                                    EventBus.post(EventBus2.event("ROOM_RECEIVE_OPEN_BOX_RESULT"), roomBoxCmd);
                                    break;
                                }
                                default:
                                    break;
                            }
                        } else {
                            Object parsed = util.JsonUtils.fromJson(the_content, RoomMicCmd.class);
                            EventBus.post(EventBus2.event("ROOM_BAN_MIC"), parsed);
                        }
                    } else {
                        Object parsed = util.JsonUtils.fromJson(the_content, RoomMicCmd.class);
                        EventBus.post(EventBus2.event("ROOM_LOCK_MIC"), parsed);
                    }
                } else {
                    Object parsed = util.JsonUtils.fromJson(the_content, RoomMicCmd.class);
                    EventBus.post(EventBus2.event("ROOM_UP_MIC"), parsed);
                }
            } else {
                Object parsed = util.JsonUtils.fromJson(the_content, RoomMicCmd.class);
                EventBus.post(EventBus2.event("ROOM_DOWN_MIC"), parsed);
            }
            // Reached only after a posted or ignored command. It marks success, so the check below
            // finds no error.
            success = Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Catches Throwable, not only Exception, so errors from parsing, casting or bus
            // posting all end here.
            success = ResultKt.createFailure(throwable);
        }
        // Unwraps the throwable only when the Result is a failure. Unit yields null, and nothing
        // is logged.
        Throwable error = (success instanceof Result.Failure ? ((Result.Failure) success).exception : null);
        if (error != null) {
            Logger2.error(error);
        }
    }
}
