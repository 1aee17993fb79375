/*
 * Listens for custom IM messages and turns one-to-one messages from the sender id "administrator"
 * into in-app events. The payload bytes are decoded as UTF-8 and parsed once as a SystemCmd to
 * read its cmd number. They are then parsed again into the command type that number selects and
 * posted to a named EventBus topic, to EventBus2, or to the main thread. Messages from other
 * senders and all group messages are only logged. Any failure, including bad JSON or a null parse
 * result, is caught and printed, so no exception leaves the SDK callback.
 */
package app.chat;

import com.prilevio.common.im.cmd.BecomeFriendsCmd;
import com.prilevio.common.im.cmd.RoomUserCmd;
import com.prilevio.common.im.cmd.SystemCmd;
import com.prilevio.common.im.cmd.TribeUserCmd;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import topic.bus.EventBus;
import topic.bus.EventBus2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import sdk.callbacks.CallbackMessage;
import util.Logger2;
import util.JsonUtils;
import util.MainThreadRunner;

public final class CustomMessageListener extends V2TIMSimpleMsgListener {
    @Override // com.tencent.imsdk.v2.V2TIMSimpleMsgListener
    public final void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
        Intrinsics.checkNotNullParameter(msgID, "msgID");
        Intrinsics.checkNotNullParameter(sender, "sender");
        try {
            // The payload is logged before the null check, and an empty string is logged when data
            // is missing.
            Logger2.debug("onRecvC2CCustomMessage->msgID:" + msgID + "|sender:" + sender.getUserID() + "|customData:" + (customData != null ? new String(customData, Charsets.UTF_8) : ""));
            if (customData == null) {
                return;
            }
            String str = new String(customData, Charsets.UTF_8);
            // Only this exact sender id is acted on; any other sender falls through after logging.
            if (Intrinsics.areEqual(sender.getUserID(), "administrator")) {
                // A null parse result makes getCmd throw, and the outer catch absorbs it, so
                // malformed JSON drops the message after printing the stack trace.
                int cmd = ((SystemCmd) JsonUtils.fromJson(str, SystemCmd.class)).getCmd();
                if (cmd == 100) {
                    EventBus approvalMic = EventBus.get("ROOM_APPROVAL_MIC");
                    Object fromJson = JsonUtils.fromJson(str, RoomUserCmd.class);
                    // checkNotNullExpressionValue throws if the payload parsed to null, so a null
                    // object is never posted to the topic.
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                    EventBus.post(approvalMic, fromJson);
                    return;
                }
                if (cmd == 101) {
                    EventBus applyMicReject = EventBus.get("ROOM_APPLY_MIC_REJECT");
                    Object fromJson2 = JsonUtils.fromJson(str, RoomUserCmd.class);
                    Intrinsics.checkNotNullExpressionValue(fromJson2, "fromJson(...)");
                    EventBus.post(applyMicReject, fromJson2);
                    return;
                }
                // Cmd 104 skips this whole block and reaches the ROOM_APPLY_MIC_AGREE post at the
                // end; all other numbers are handled inside it.
                if (cmd != 104) {
                    if (cmd == 108) {
                        EventBus inviteMic = EventBus.get("ROOM_INVITE_MIC");
                        Object fromJson3 = JsonUtils.fromJson(str, RoomUserCmd.class);
                        Intrinsics.checkNotNullExpressionValue(fromJson3, "fromJson(...)");
                        EventBus.post(inviteMic, fromJson3);
                        return;
                    }
                    // Cases 130 to 133 break out to the return below while the rest return
                    // directly; the effect is the same.
                    switch (cmd) {
                        case 118:
                            // This notice goes through MainThreadRunner instead of a bus topic,
                            // wrapped in a CallbackMessage together with the constant 27.
                            MainThreadRunner.post(new CallbackMessage((BecomeFriendsCmd) JsonUtils.fromJson(str, BecomeFriendsCmd.class), 27));
                            return;
                        case 130:
                            Object fromJson4 = JsonUtils.fromJson(str, TribeUserCmd.class);
                            EventBus removeUser = EventBus.get("TRIBE_REMOVE_USER");
                            Intrinsics.checkNotNull(fromJson4);
                            EventBus.post(removeUser, fromJson4);
                            break;
                        case 131:
                            Object fromJson5 = JsonUtils.fromJson(str, TribeUserCmd.class);
                            EventBus setAdmin = EventBus.get("TRIBE_SET_ADMIN");
                            Intrinsics.checkNotNull(fromJson5);
                            EventBus.post(setAdmin, fromJson5);
                            break;
                        case 132:
                            Object fromJson6 = JsonUtils.fromJson(str, TribeUserCmd.class);
                            EventBus cancelAdmin = EventBus.get("TRIBE_CANCEL_ADMIN");
                            Intrinsics.checkNotNull(fromJson6);
                            EventBus.post(cancelAdmin, fromJson6);
                            break;
                        case 133:
                            Object fromJson7 = JsonUtils.fromJson(str, TribeUserCmd.class);
                            EventBus applyJoin = EventBus.get("TRIBE_APPLY_JOIN");
                            Intrinsics.checkNotNull(fromJson7);
                            EventBus.post(applyJoin, fromJson7);
                            break;
                        case 134:
                            JsonUtils.fromJson(str, TribeUserCmd.class);
                            return;
                        default:
                            switch (cmd) {
                                case 404:
                                case 405:
                                case 406:
                                    // Cmds 404, 405 and 406 share one UPDATE_CP_STATUS post on
                                    // EventBus2 with 0L and carry no parsed payload; unlisted
                                    // numbers are ignored.
                                    EventBus2.post(0L, "UPDATE_CP_STATUS");
                                    return;
                                default:
                                    return;
                            }
                    }
                    return;
                }
                // Reached only for cmd 104.
                EventBus applyMicAgree = EventBus.get("ROOM_APPLY_MIC_AGREE");
                Object fromJson8 = JsonUtils.fromJson(str, RoomUserCmd.class);
                Intrinsics.checkNotNullExpressionValue(fromJson8, "fromJson(...)");
                EventBus.post(applyMicAgree, fromJson8);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMSimpleMsgListener
    public final void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
        Intrinsics.checkNotNullParameter(msgID, "msgID");
        Intrinsics.checkNotNullParameter(groupID, "groupID");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(customData, "customData");
        try {
            // Group custom messages are logged and otherwise ignored; unlike the one-to-one
            // handler, this one requires customData to be non-null.
            Logger2.debug("onRecvGroupCustomMessage->groupID:" + groupID + "|customData:" + new String(customData, Charsets.UTF_8));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
