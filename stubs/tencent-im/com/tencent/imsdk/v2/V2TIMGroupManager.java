// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
// Groups held by IMCore: members with roles (owner 400, admin 300, member 200), join time, mute, group info and
// attributes. Only the owner may change roles; owner or admin may mute.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    private final IMCore core = IMCore.INSTANCE;

    V2TIMGroupManager() {
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback callback) {
        // No login is checked here, and a null user is passed on to groupInfoFor, whereas the SDK
        // fails calls made before login; getGroupMemberList, getGroupMembersInfo and
        // getGroupAttributes below skip the login check in the same way.
        String me = core.loginUser();
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        if (groupIDList != null) {
            for (String id : groupIDList) {
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                IMCore.Group g = core.group(id);
                if (g == null) {
                    r.resultCode = IMCore.ERR_SVR_GROUP_NOT_FOUND;
                    r.resultMessage = "group not found";
                    r.groupInfo = new V2TIMGroupInfo();
                    r.groupInfo.groupID = id;
                } else {
                    r.resultMessage = "";
                    r.groupInfo = core.groupInfoFor(g, me);
                }
                out.add(r);
            }
        }
        IMCore.ok(callback, out);
    }

    /** Sets the fields of info that are not null (name, introduction, notification, face URL). */
    /** Creates a group from its info, owned by the logged-in user, and adds the given members with their roles. */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        String owner = core.requireLogin(callback);
        if (owner == null) return;
        String[] out = new String[1];
        int code = core.createGroup(info.getGroupType(), info.getGroupID(), info.getGroupName(), owner, out);
        if (code != 0) {
            IMCore.fail(callback, code, "createGroup failed: " + code);
            return;
        }
        if (memberList != null) {
            for (V2TIMCreateGroupMemberInfo m : memberList) {
                int role = m.getRole() == 0 ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER : m.getRole();
                core.addMember(out[0], m.getUserID(), role);
            }
        }
        for (V2TIMGroupListener l : core.listenersOf(core.groupListeners, owner)) IMCore.post(() -> l.onGroupCreated(out[0]));
        IMCore.ok(callback, out[0]);
    }

    /** Adds the users to the group (the logged-in user must be a member). */
    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        IMCore.Group g = core.group(groupID);
        if (g == null || !core.memberIds(g).contains(me)) {
            IMCore.fail(callback, g == null ? IMCore.ERR_SVR_GROUP_NOT_FOUND : IMCore.ERR_SVR_GROUP_NOT_MEMBER, "inviteUserToGroup failed");
            return;
        }
        for (String user : userList) core.addMember(groupID, user, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        IMCore.ok(callback);
    }

    /** Removes the members from the group (the logged-in user must be its owner or an admin). */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        IMCore.Group g = core.group(groupID);
        if (g == null) {
            IMCore.fail(callback, IMCore.ERR_SVR_GROUP_NOT_FOUND, "kickGroupMember failed");
            return;
        }
        V2TIMGroupMemberFullInfo self = g.members.get(me);
        if (self == null || self.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER) {
            IMCore.fail(callback, IMCore.ERR_SVR_GROUP_PERMISSION_DENY, "kickGroupMember: not allowed");
            return;
        }
        for (String user : memberList) core.removeMember(groupID, user);
        IMCore.ok(callback);
    }

    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        int code = core.setGroupInfo(info, me);
        if (code != 0) IMCore.fail(callback, code, "setGroupInfo failed: " + code);
        else IMCore.ok(callback);
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback callback) {
        IMCore.Group g = core.group(groupID);
        if (g == null) {
            IMCore.fail(callback, IMCore.ERR_SVR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        IMCore.ok(callback, core.memberPage(g, filter, nextSeq));
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback callback) {
        IMCore.Group g = core.group(groupID);
        if (g == null) {
            IMCore.fail(callback, IMCore.ERR_SVR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        List<V2TIMGroupMemberFullInfo> out = new ArrayList<>();
        synchronized (core) {
            if (memberList != null) {
                for (String id : memberList) {
                    V2TIMGroupMemberFullInfo m = g.members.get(id);
                    if (m != null) out.add(m.copy());
                }
            }
        }
        IMCore.ok(callback, out);
    }

    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        int code = core.setRole(groupID, me, userID, role);
        if (code != 0) IMCore.fail(callback, code, "setGroupMemberRole failed: " + code);
        else IMCore.ok(callback);
    }

    /** Mutes a member for seconds (0 lifts the mute). */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        IMCore.Group g = core.group(groupID);
        if (g == null) {
            IMCore.fail(callback, IMCore.ERR_SVR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        synchronized (core) {
            V2TIMGroupMemberFullInfo op = g.members.get(me);
            V2TIMGroupMemberFullInfo target = g.members.get(userID);
            if (target == null) {
                IMCore.fail(callback, IMCore.ERR_SVR_GROUP_NOT_MEMBER, "not a member");
                return;
            }
            if (op == null || op.role < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                IMCore.fail(callback, IMCore.ERR_SVR_GROUP_PERMISSION_DENY, "permission denied");
                return;
            }
            target.muteUntil = seconds <= 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
        }
        IMCore.ok(callback);
    }

    /** The group's attributes; keys null or empty gives all of them. */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback callback) {
        IMCore.Group g = core.group(groupID);
        if (g == null) {
            IMCore.fail(callback, IMCore.ERR_SVR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        Map<String, String> out = new LinkedHashMap<>();
        synchronized (core) {
            if (keys == null || keys.isEmpty()) {
                out.putAll(g.attributes);
            } else {
                for (String k : keys) {
                    if (g.attributes.containsKey(k)) out.put(k, g.attributes.get(k));
                }
            }
        }
        IMCore.ok(callback, out);
    }
}
