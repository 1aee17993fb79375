// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
// TIMServerPush is not an SDK class: it is the server side of the in-memory IM (what the app's backend does through
// Tencent's REST API), for the API-server replacement and for tests to call. All methods are static and thread-safe;
// deliveries reach the listeners of the receiving users on the main looper.
//
//   setUserProfile(userId, nickName, faceUrl)      register a user / set the nickname and avatar shown on messages
//   createGroup(groupId, groupType, name, ownerId) create a group (ownerId may be null, e.g. the "10000" square room)
//   addGroupMember / removeGroupMember / setGroupMemberRole / setGroupAttributes
//   pushGroupCustomData(groupId, data)             V2TIMGroupListener.onReceiveRESTCustomData to every member's listeners
//   sendC2CCustomMessage(fromId, toId, data)       a custom message to one user (e.g. from "administrator"): reaches
//                                                  V2TIMSimpleMsgListener.onRecvC2CCustomMessage and onRecvNewMessage
//   sendGroupCustomMessage(fromId, groupId, data)  a custom message into a group (sender need not be a member)
//   sendC2CTextMessage / sendGroupTextMessage      the same with text
//   addToBlackList(ownerId, userId), kickOffline(userId), expireUserSig(userId), reset()
//   getC2CTexts(userId, peerId)                    the texts of a user's one-to-one conversation (what reached them)
//   getC2CCustomData(userId, peerId)               the custom messages' data there, as UTF-8 text
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class TIMServerPush {
    /** The sender ID the app's server uses for its commands. */
    public static final String ADMINISTRATOR = "administrator";

    private static final IMCore core = IMCore.INSTANCE;

    private TIMServerPush() {
    }

    public static void setUserProfile(String userId, String nickName, String faceUrl) {
        core.setProfile(userId, nickName, faceUrl);
    }

    /** Returns the group ID (a new one when groupId is null or empty), or null when the ID is taken. */
    public static String createGroup(String groupId, String groupType, String groupName, String ownerId) {
        String[] out = new String[1];
        if (ownerId != null) {
            synchronized (core) {
                core.profile(ownerId);
            }
        }
        int code = core.createGroup(groupType, groupId, groupName, ownerId, out);
        return code == 0 ? out[0] : null;
    }

    /** Whether the group exists. */
    public static boolean hasGroup(String groupId) {
        return core.group(groupId) != null;
    }

    /** role: V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_*; returns 0 or the SDK error code. */
    public static int addGroupMember(String groupId, String userId, int role) {
        synchronized (core) {
            core.profile(userId);
        }
        return core.addMember(groupId, userId, role);
    }

    public static int removeGroupMember(String groupId, String userId) {
        return core.removeMember(groupId, userId);
    }

    public static int setGroupMemberRole(String groupId, String userId, int role) {
        return core.setRole(groupId, null, userId, role);
    }

    /** Sets group info fields that are not null; members' listeners get onGroupInfoChanged. */
    public static int setGroupInfo(String groupId, String groupName, String notification, String faceUrl) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = groupId;
        info.groupName = groupName;
        info.notification = notification;
        info.faceUrl = faceUrl;
        return core.setGroupInfo(info, null);
    }

    public static void setGroupAttributes(String groupId, Map<String, String> attributes) {
        IMCore.Group g = core.group(groupId);
        if (g == null) return;
        synchronized (core) {
            g.attributes.putAll(attributes);
        }
    }

    public static List<String> getGroupMembers(String groupId) {
        IMCore.Group g = core.group(groupId);
        return g == null ? new ArrayList<>() : core.memberIds(g);
    }

    public static void pushGroupCustomData(String groupId, byte[] data) {
        core.pushGroupCustomData(groupId, data);
    }

    /** Returns the message ID, or null when it could not be sent (e.g. the receiver blocked the sender). */
    public static String sendC2CCustomMessage(String fromUserId, String toUserId, byte[] data) {
        return core.serverSend(V2TIMManager.getMessageManager().createCustomMessage(data), fromUserId, toUserId, null);
    }

    /** A face message (face key as its data) into a group, as a member's app sends it; null when the group does not exist. */
    public static String sendGroupFaceMessage(String fromUserId, String groupId, int index, byte[] data) {
        return core.serverSend(V2TIMManager.getMessageManager().createFaceMessage(index, data), fromUserId, null, groupId);
    }

    public static String sendC2CTextMessage(String fromUserId, String toUserId, String text) {
        return core.serverSend(V2TIMManager.getMessageManager().createTextMessage(text), fromUserId, toUserId, null);
    }

    /** Returns the message ID, or null when the group does not exist. */
    public static String sendGroupCustomMessage(String fromUserId, String groupId, byte[] data) {
        return core.serverSend(V2TIMManager.getMessageManager().createCustomMessage(data), fromUserId, null, groupId);
    }

    public static String sendGroupTextMessage(String fromUserId, String groupId, String text) {
        return core.serverSend(V2TIMManager.getMessageManager().createTextMessage(text), fromUserId, null, groupId);
    }

    public static void addToBlackList(String ownerId, String userId) {
        synchronized (core) {
            core.blackLists.computeIfAbsent(ownerId, k -> new LinkedHashSet<>()).add(userId);
        }
    }

    public static void removeFromBlackList(String ownerId, String userId) {
        synchronized (core) {
            java.util.Set<String> s = core.blackLists.get(ownerId);
            if (s != null) s.remove(userId);
        }
    }

    /** The user's SDK listeners get onKickedOffline; a logged-in user is logged out. */
    public static void kickOffline(String userId) {
        core.kick(userId, false);
    }

    /** The user's SDK listeners get onUserSigExpired; a logged-in user is logged out. */
    public static void expireUserSig(String userId) {
        core.kick(userId, true);
    }

    /** The last custom status the user set with V2TIMManager.setSelfStatus. */
    public static String getCustomStatus(String userId) {
        synchronized (core) {
            return core.customStatus.get(userId);
        }
    }

    /** The texts in userId's one-to-one conversation with peerId, oldest first (what that user has received and sent). */
    public static List<String> getC2CTexts(String userId, String peerId) {
        List<String> out = new ArrayList<>();
        synchronized (core) {
            IMCore.Conv c = core.convsOf(userId).get(IMCore.c2cId(peerId));
            if (c == null) return out;
            for (V2TIMMessage m : c.messages) {
                if (m.textElem != null) out.add(m.textElem.text);
            }
        }
        return out;
    }

    public static List<String> getC2CCustomData(String userId, String peerId) {
        List<String> out = new ArrayList<>();
        synchronized (core) {
            IMCore.Conv c = core.convsOf(userId).get(IMCore.c2cId(peerId));
            if (c == null) return out;
            for (V2TIMMessage m : c.messages) {
                if (m.customElem != null && m.customElem.data != null) {
                    out.add(new String(m.customElem.data, java.nio.charset.StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    /** Forgets every user, message, group and listener (for tests). */
    public static void reset() {
        core.reset();
    }
}
