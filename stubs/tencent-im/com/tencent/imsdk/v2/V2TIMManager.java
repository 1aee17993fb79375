// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
// Login state, the simple message API and the group/user calls the app makes; the work is done in memory by IMCore.
// login accepts any userSig (no SDKAppID secret here); a user's nickname and avatar come from TIMServerPush.setUserProfile.
// Unlike the SDK, the managers take their callbacks as raw types (V2TIMValueCallback, V2TIMSendCallback,
// V2TIMCompleteCallback), so the app's callback classes that implement the raw interfaces are accepted from Kotlin too.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";
    public static final String GROUP_TYPE_COMMUNITY = "Community";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    private final IMCore core = IMCore.INSTANCE;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        core.addListener(core.sdkListeners, listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        core.removeListener(core.sdkListeners, listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        core.login(userID, userSig, callback);
    }

    public void logout(V2TIMCallback callback) {
        core.logout(callback);
    }

    public String getLoginUser() {
        return core.loginUser();
    }

    public int getLoginStatus() {
        synchronized (core) {
            return core.loginStatus;
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        core.addListener(core.simpleListeners, listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        core.removeListener(core.simpleListeners, listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createTextMessage(text);
        core.sendMessage(msg, userID, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, null, callback);
        return msg.msgID;
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createCustomMessage(customData);
        core.sendMessage(msg, userID, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, null, callback);
        return msg.msgID;
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createTextMessage(text);
        core.sendMessage(msg, null, groupID, priority, null, callback);
        return msg.msgID;
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createCustomMessage(customData);
        core.sendMessage(msg, null, groupID, priority, null, callback);
        return msg.msgID;
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        core.addListener(core.groupListeners, listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        core.removeListener(core.groupListeners, listener);
    }

    /** Creates a group owned by the logged-in user; groupID null or empty picks a new ID, handed to the callback. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback callback) {
        String owner = core.requireLogin(callback);
        if (owner == null) return;
        String[] out = new String[1];
        int code = core.createGroup(groupType, groupID, groupName, owner, out);
        if (code != 0) {
            IMCore.fail(callback, code, "createGroup failed: " + code);
            return;
        }
        for (V2TIMGroupListener l : core.listenersOf(core.groupListeners, owner)) IMCore.post(() -> l.onGroupCreated(out[0]));
        IMCore.ok(callback, out[0]);
    }

    /** Joins an existing group (created by createGroup or by the server through TIMServerPush.createGroup). */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        // The message argument is not used in this stub. In the SDK it is the note sent with the
        // request to join. Here only the group, the user and the ordinary member role are passed
        // on.
        int code = core.addMember(groupID, me, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        if (code != 0) IMCore.fail(callback, code, "joinGroup failed: " + code);
        else IMCore.ok(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        IMCore.Group g = core.group(groupID);
        if (g == null) {
            IMCore.fail(callback, IMCore.ERR_SVR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        synchronized (core) {
            V2TIMGroupMemberFullInfo m = g.members.get(me);
            if (m != null && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                    && !GROUP_TYPE_AVCHATROOM.equals(g.info.groupType)) {
                IMCore.fail(callback, IMCore.ERR_SVR_GROUP_OWNER_CANNOT_QUIT, "the owner cannot quit");
                return;
            }
        }
        int code = core.removeMember(groupID, me);
        if (code != 0) IMCore.fail(callback, code, "quitGroup failed: " + code);
        else IMCore.ok(callback);
    }

    /** Profiles of the listed users that the stand-in knows (logged in once or set by TIMServerPush.setUserProfile). */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback callback) {
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        synchronized (core) {
            if (userIDList != null) {
                for (String id : userIDList) {
                    V2TIMUserFullInfo p = core.profiles.get(id);
                    if (p != null) out.add(p.copy());
                }
            }
        }
        IMCore.ok(callback, out);
    }

    public void setSelfStatus(V2TIMUserStatus status, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        synchronized (core) {
            core.customStatus.put(me, status == null ? null : status.customStatus);
        }
        IMCore.ok(callback);
    }
}
