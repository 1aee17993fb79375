// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
// IMCore is not an SDK class: it is the in-memory "server" behind the managers (users, messages, conversations, groups,
// listeners). Everything lives in this process. Each user who has been logged in is one identity; a listener belongs to
// the user logged in when it was added (or, when added before any login, to whoever is logged in when a delivery comes),
// so a message sent to user B reaches the listeners added while B was logged in. Callbacks and deliveries are posted to
// the main looper, as the SDK does (under Robolectric: shadowOf(getMainLooper()).idle() runs them).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Changes to users, conversations and groups are made under this object's lock. Listener lists are
 * read, and callbacks are posted, outside that lock. The send, store, deliver and modify paths
 * gather their notices in an after list. The caller runs that list only after posting its own
 * success or failure callback, so a sender hears about its send before any conversation or receive
 * notice.
 */
final class IMCore {
    // error codes of the SDK
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_CONVERSATION = 6023;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10004;
    static final int ERR_SVR_GROUP_NOT_MEMBER = 10007;
    static final int ERR_SVR_GROUP_OWNER_CANNOT_QUIT = 10009;
    static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    static final int ERR_SVR_GROUP_SHUTUP_DENY = 10017;
    static final int ERR_SVR_GROUP_GROUPID_IN_USE = 10021;
    static final int ERR_SVR_FRIENDSHIP_IN_BLACKLIST = 20007;

    static final int PAGE = 100;

    static final IMCore INSTANCE = new IMCore();

    static final class Bound<L> {
        final L listener;
        final String owner;

        Bound(L listener, String owner) {
            this.listener = listener;
            this.owner = owner;
        }
    }

    static final class Conv {
        String id;
        int type;
        String peer;
        String groupID;
        int unread;
        long orderKey;
        final LinkedHashSet<Long> marks = new LinkedHashSet<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    static final class Group {
        V2TIMGroupInfo info;
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final Map<String, String> attributes = new LinkedHashMap<>();
        final Map<String, Integer> recvOpt = new HashMap<>();
    }

    String loginUser;
    int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
    long seq;
    int groupCounter;

    final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    final Map<String, String> customStatus = new HashMap<>();
    final Map<String, Map<String, Conv>> convs = new HashMap<>();
    final Map<String, Map<String, Integer>> c2cRecvOpt = new HashMap<>();
    final Map<String, Set<String>> blackLists = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();

    final List<Bound<V2TIMSDKListener>> sdkListeners = new ArrayList<>();
    final List<Bound<V2TIMAdvancedMsgListener>> advancedListeners = new ArrayList<>();
    final List<Bound<V2TIMSimpleMsgListener>> simpleListeners = new ArrayList<>();
    final List<Bound<V2TIMGroupListener>> groupListeners = new ArrayList<>();
    final List<Bound<V2TIMConversationListener>> conversationListeners = new ArrayList<>();

    private IMCore() {
    }

    // ---- running callbacks ----

    static void post(Runnable r) {
        // When there is no main looper, the callback runs at once on the calling thread, before
        // the triggering call returns; the SDK delivers its callbacks on the main thread.
        Looper main = null;
        try {
            main = Looper.getMainLooper();
        } catch (Throwable ignored) {
        }
        if (main == null) {
            r.run();
            return;
        }
        new Handler(main).post(r);
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    // ---- listeners ----

    synchronized <L> void addListener(List<Bound<L>> list, L listener) {
        if (listener == null) return;
        for (Bound<L> b : list) {
            if (b.listener == listener) return;
        }
        list.add(new Bound<>(listener, loginUser));
    }

    synchronized <L> void removeListener(List<Bound<L>> list, L listener) {
        list.removeIf(b -> b.listener == listener);
    }

    /** The listeners that belong to user. */
    synchronized <L> List<L> listenersOf(List<Bound<L>> list, String user) {
        List<L> out = new ArrayList<>();
        if (user == null) return out;
        for (Bound<L> b : list) {
            if (user.equals(b.owner) || (b.owner == null && user.equals(loginUser))) out.add(b.listener);
        }
        return out;
    }

    // ---- users ----

    V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    synchronized void setProfile(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo p = profile(userID);
        if (nickName != null) p.nickName = nickName;
        if (faceUrl != null) p.faceUrl = faceUrl;
        for (Group g : groups.values()) {
            V2TIMGroupMemberFullInfo m = g.members.get(userID);
            if (m != null) {
                m.nickName = p.nickName;
                m.faceUrl = p.faceUrl;
            }
        }
    }

    V2TIMUserInfo userInfo(String userID) {
        V2TIMUserFullInfo p = profile(userID);
        V2TIMUserInfo u = new V2TIMUserInfo();
        u.userID = p.userID;
        u.nickName = p.nickName;
        u.faceUrl = p.faceUrl;
        return u;
    }

    V2TIMGroupMemberInfo memberInfo(String groupID, String userID) {
        V2TIMUserFullInfo p = profile(userID);
        V2TIMGroupMemberInfo m = new V2TIMGroupMemberInfo();
        m.userID = userID;
        m.nickName = p.nickName;
        m.faceUrl = p.faceUrl;
        Group g = groupID == null ? null : groups.get(groupID);
        V2TIMGroupMemberFullInfo full = g == null ? null : g.members.get(userID);
        if (full != null) m.nameCard = full.nameCard;
        return m;
    }

    // ---- login ----

    void login(String userID, String userSig, V2TIMCallback cb) {
        // The userSig is never checked here, so any non-empty userID logs in; the SDK's login
        // fails when the server rejects the signature.
        if (userID == null || userID.isEmpty()) {
            fail(cb, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        synchronized (this) {
            loginUser = userID;
            loginStatus = V2TIMManager.V2TIM_STATUS_LOGINED;
            profile(userID);
        }
        // In this stub onConnectSuccess comes with every login; the SDK sends it when its network
        // connection to the server is made.
        for (V2TIMSDKListener l : listenersOf(sdkListeners, userID)) post(l::onConnectSuccess);
        ok(cb);
    }

    void logout(V2TIMCallback cb) {
        synchronized (this) {
            loginUser = null;
            loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
        }
        ok(cb);
    }

    synchronized String loginUser() {
        return loginUser;
    }

    /** The logged-in user, or null after reporting "not logged in" to the callback. */
    synchronized String requireLogin(Object cb) {
        if (loginUser == null) {
            // one report even when a callback class implements several of the interfaces (their onError is one method)
            if (cb instanceof V2TIMCallback) fail((V2TIMCallback) cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            else if (cb instanceof V2TIMValueCallback) fail((V2TIMValueCallback<?>) cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            else if (cb instanceof V2TIMCompleteCallback) {
                V2TIMCompleteCallback<?> c = (V2TIMCompleteCallback<?>) cb;
                post(() -> c.onComplete(ERR_SDK_NOT_LOGGED_IN, "not logged in", null));
            }
        }
        return loginUser;
    }

    void kick(String userID, boolean sigExpired) {
        List<V2TIMSDKListener> ls = listenersOf(sdkListeners, userID);
        synchronized (this) {
            if (userID != null && userID.equals(loginUser)) {
                loginUser = null;
                loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
            }
        }
        for (V2TIMSDKListener l : ls) post(sigExpired ? l::onUserSigExpired : l::onKickedOffline);
    }

    // ---- conversations ----

    static String c2cId(String peer) {
        return "c2c_" + peer;
    }

    static String groupConvId(String groupID) {
        return "group_" + groupID;
    }

    Map<String, Conv> convsOf(String owner) {
        Map<String, Conv> m = convs.get(owner);
        if (m == null) {
            m = new LinkedHashMap<>();
            convs.put(owner, m);
        }
        return m;
    }

    V2TIMConversation snapshot(String owner, Conv c) {
        V2TIMConversation s = new V2TIMConversation();
        s.conversationID = c.id;
        s.type = c.type;
        s.orderKey = c.orderKey;
        s.unreadCount = c.unread;
        s.markList = new ArrayList<>(c.marks);
        s.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        if (c.type == V2TIMConversation.V2TIM_C2C) {
            s.userID = c.peer;
            V2TIMUserFullInfo p = profile(c.peer);
            s.showName = p.nickName != null && !p.nickName.isEmpty() ? p.nickName : c.peer;
            s.faceUrl = p.faceUrl;
            Map<String, Integer> opts = c2cRecvOpt.get(owner);
            Integer opt = opts == null ? null : opts.get(c.peer);
            s.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        } else {
            s.groupID = c.groupID;
            Group g = groups.get(c.groupID);
            s.showName = g != null && g.info.groupName != null && !g.info.groupName.isEmpty() ? g.info.groupName : c.groupID;
            s.faceUrl = g != null ? g.info.faceUrl : null;
            s.groupType = g != null ? g.info.groupType : null;
            Integer opt = g == null ? null : g.recvOpt.get(owner);
            s.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        }
        return s;
    }

    synchronized List<V2TIMConversation> sortedConversations(String owner) {
        List<Conv> list = new ArrayList<>(convsOf(owner).values());
        list.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
        List<V2TIMConversation> out = new ArrayList<>();
        for (Conv c : list) out.add(snapshot(owner, c));
        return out;
    }

    synchronized long totalUnread(String owner) {
        long n = 0;
        for (Conv c : convsOf(owner).values()) n += c.unread;
        return n;
    }

    /** Tells owner's conversation listeners that a conversation is new or changed. */
    void notifyConversation(String owner, V2TIMConversation snapshot, boolean isNew) {
        long total = totalUnread(owner);
        List<V2TIMConversation> one = Collections.singletonList(snapshot);
        for (V2TIMConversationListener l : listenersOf(conversationListeners, owner)) {
            post(() -> {
                if (isNew) l.onNewConversation(one);
                else l.onConversationChanged(one);
                l.onTotalUnreadMessageCountChanged(total);
            });
        }
    }

    // ---- messages ----

    V2TIMMessage newMessage(int elemType) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = elemType;
        return m;
    }

    /**
     * Sends msg from user "from" to a user (receiver) or a group. Returns the error code (0 = sent).
     * checkMember is false for messages the server sends (TIMServerPush).
     */
    int send(V2TIMMessage msg, String from, String receiver, String groupID, int priority,
             V2TIMOfflinePushInfo pushInfo, boolean checkMember, List<Runnable> after) {
        List<String> receivers = new ArrayList<>();
        int failed = 0;
        synchronized (this) {
            if (groupID != null && !groupID.isEmpty()) {
                Group g = groups.get(groupID);
                if (g == null) return ERR_SVR_GROUP_NOT_FOUND;
                V2TIMGroupMemberFullInfo me = g.members.get(from);
                if (checkMember && me == null) return ERR_SVR_GROUP_NOT_MEMBER;
                if (checkMember && me.muteUntil > System.currentTimeMillis() / 1000) return ERR_SVR_GROUP_SHUTUP_DENY;
                for (String m : g.members.keySet()) {
                    if (!m.equals(from)) receivers.add(m);
                }
            } else if (receiver != null && !receiver.isEmpty()) {
                Set<String> black = blackLists.get(receiver);
                // a client's send to one who blocked him fails, and he keeps his copy marked failed, as the SDK does
                if (black != null && black.contains(from)) {
                    if (!checkMember) return ERR_SVR_FRIENDSHIP_IN_BLACKLIST;
                    failed = ERR_SVR_FRIENDSHIP_IN_BLACKLIST;
                } else if (!receiver.equals(from)) receivers.add(receiver);
                groupID = null;
            } else {
                return ERR_INVALID_PARAMETERS;
            }
            V2TIMUserFullInfo p = profile(from);
            msg.msgID = msg.msgID != null ? msg.msgID : UUID.randomUUID().toString();
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.seq = ++seq;
            msg.sender = from;
            msg.nickName = p.nickName;
            msg.faceUrl = p.faceUrl;
            msg.groupID = groupID;
            msg.userID = groupID == null ? receiver : null;
            msg.priority = priority;
            // The push info is only kept on the message; no offline push notification goes out to
            // a receiver, as the SDK's server would send.
            msg.offlinePushInfo = pushInfo;
            msg.status = failed == 0 ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC : V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            msg.owner = from;
        }
        store(from, msg, false, after);
        for (String r : receivers) {
            int opt;
            synchronized (this) {
                Integer o;
                if (groupID != null) {
                    o = groups.get(groupID).recvOpt.get(r);
                } else {
                    Map<String, Integer> opts = c2cRecvOpt.get(r);
                    o = opts == null ? null : opts.get(from);
                }
                opt = o == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : o;
            }
            if (opt == V2TIMMessage.V2TIM_NOT_RECEIVE_MESSAGE) continue;
            V2TIMMessage copy = msg.copyFor(r);
            store(r, copy, true, after);
            deliver(r, copy, after);
        }
        return failed;
    }

    /** Keeps the owner's copy in the owner's conversation and queues the conversation notices. */
    private void store(String owner, V2TIMMessage copy, boolean incoming, List<Runnable> after) {
        V2TIMConversation snap;
        boolean isNew;
        synchronized (this) {
            Map<String, Conv> m = convsOf(owner);
            String id = copy.groupID != null ? groupConvId(copy.groupID) : c2cId(copy.userID);
            Conv c = m.get(id);
            isNew = c == null;
            if (c == null) {
                c = new Conv();
                c.id = id;
                c.type = copy.groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
                c.peer = copy.userID;
                c.groupID = copy.groupID;
                m.put(id, c);
            }
            c.messages.add(copy);
            c.orderKey = copy.seq;
            c.marks.remove(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE);
            if (incoming) c.unread++;
            snap = snapshot(owner, c);
        }
        after.add(() -> notifyConversation(owner, snap, isNew));
    }

    private void deliver(String owner, V2TIMMessage copy, List<Runnable> after) {
        List<V2TIMAdvancedMsgListener> adv = listenersOf(advancedListeners, owner);
        List<V2TIMSimpleMsgListener> simple = listenersOf(simpleListeners, owner);
        V2TIMUserInfo senderInfo;
        V2TIMGroupMemberInfo memberInfo;
        synchronized (this) {
            senderInfo = userInfo(copy.sender);
            memberInfo = memberInfo(copy.groupID, copy.sender);
        }
        after.add(() -> {
            for (V2TIMAdvancedMsgListener l : adv) post(() -> l.onRecvNewMessage(copy));
            for (V2TIMSimpleMsgListener l : simple) {
                post(() -> {
                    boolean text = copy.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
                    boolean custom = copy.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
                    if (copy.groupID == null) {
                        if (text) l.onRecvC2CTextMessage(copy.msgID, senderInfo, copy.textElem.text);
                        if (custom) l.onRecvC2CCustomMessage(copy.msgID, senderInfo, copy.customElem.data);
                    } else {
                        if (text) l.onRecvGroupTextMessage(copy.msgID, copy.groupID, memberInfo, copy.textElem.text);
                        if (custom) l.onRecvGroupCustomMessage(copy.msgID, copy.groupID, memberInfo, copy.customElem.data);
                    }
                });
            }
        });
    }

    void sendMessage(V2TIMMessage msg, String receiver, String groupID, int priority, V2TIMOfflinePushInfo pushInfo,
                     V2TIMValueCallback<V2TIMMessage> cb) {
        String from = requireLogin(cb);
        if (from == null) return;
        if (msg == null) {
            fail(cb, ERR_INVALID_PARAMETERS, "message is null");
            return;
        }
        List<Runnable> after = new ArrayList<>();
        int code = send(msg, from, receiver, groupID, priority, pushInfo, true, after);
        if (code != 0) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(cb, code, "send failed: " + code);
            for (Runnable r : after) r.run();
            return;
        }
        // There is a single progress report of 100 and nothing else; the SDK reports the upload
        // progress of media messages step by step.
        if (cb instanceof V2TIMSendCallback) {
            V2TIMSendCallback<V2TIMMessage> sc = (V2TIMSendCallback<V2TIMMessage>) cb;
            post(() -> sc.onProgress(100));
        }
        ok(cb, msg);
        for (Runnable r : after) r.run();
    }

    /** The server's own send (no membership check): returns the message ID, or null when it could not be sent. */
    String serverSend(V2TIMMessage msg, String from, String receiver, String groupID) {
        List<Runnable> after = new ArrayList<>();
        synchronized (this) {
            profile(from);
        }
        int code = send(msg, from, receiver, groupID, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, null, false, after);
        if (code != 0) return null;
        for (Runnable r : after) r.run();
        return msg.msgID;
    }

    synchronized List<V2TIMMessage> history(String owner, V2TIMMessageListGetOption option) {
        String id = option.groupID != null && !option.groupID.isEmpty() ? groupConvId(option.groupID) : c2cId(option.userID);
        Conv c = convsOf(owner).get(id);
        List<V2TIMMessage> out = new ArrayList<>();
        if (c == null) return out;
        // Cloud and local fetches are treated alike here; both read the in-memory conversation,
        // with no server round trip.
        boolean older = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                || option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
        long anchor = option.lastMsg != null ? option.lastMsg.seq : (older ? Long.MAX_VALUE : Long.MIN_VALUE);
        int count = option.count <= 0 ? 20 : option.count;
        List<V2TIMMessage> all = new ArrayList<>(c.messages);
        if (older) Collections.reverse(all);
        for (V2TIMMessage m : all) {
            if (older ? m.seq >= anchor : m.seq <= anchor) continue;
            if (option.messageTypeList != null && !option.messageTypeList.isEmpty()
                    && !option.messageTypeList.contains(m.elemType)) continue;
            out.add(m);
            if (out.size() >= count) break;
        }
        return out;
    }

    /** Puts the edited content of msg into every copy of it and tells the other holders. */
    int modify(V2TIMMessage msg, List<Runnable> after) {
        List<Object[]> holders = new ArrayList<>();
        synchronized (this) {
            if (msg.msgID == null) return ERR_INVALID_PARAMETERS;
            for (Map.Entry<String, Map<String, Conv>> e : convs.entrySet()) {
                for (Conv c : e.getValue().values()) {
                    for (V2TIMMessage m : c.messages) {
                        if (!msg.msgID.equals(m.msgID) || m == msg) continue;
                        if (msg.customElem != null && m.customElem != null) {
                            m.customElem.data = msg.customElem.data == null ? null : msg.customElem.data.clone();
                            m.customElem.description = msg.customElem.description;
                            m.customElem.extension = msg.customElem.extension;
                        }
                        if (msg.textElem != null && m.textElem != null) m.textElem.text = msg.textElem.text;
                        if (!e.getKey().equals(msg.owner)) holders.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        for (Object[] h : holders) {
            String owner = (String) h[0];
            V2TIMMessage m = (V2TIMMessage) h[1];
            for (V2TIMAdvancedMsgListener l : listenersOf(advancedListeners, owner)) {
                after.add(() -> post(() -> l.onRecvMessageModified(m)));
            }
        }
        return 0;
    }

    // ---- groups ----

    V2TIMGroupMemberFullInfo newMember(String groupID, String userID, int role) {
        V2TIMUserFullInfo p = profile(userID);
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.groupID = groupID;
        m.userID = userID;
        m.nickName = p.nickName;
        m.faceUrl = p.faceUrl;
        m.role = role;
        m.joinTime = System.currentTimeMillis() / 1000;
        return m;
    }

    /** Creates a group; returns 0 or an error code. The ID is put in out[0]. */
    synchronized int createGroup(String type, String groupID, String name, String owner, String[] out) {
        if (groupID == null || groupID.isEmpty()) {
            do {
                // Generated IDs here are @TGS# followed by a counter that starts at 1 after reset,
                // so the first auto-named group is @TGS#1; the counter skips any ID that is
                // already taken.
                groupID = "@TGS#" + (++groupCounter);
            } while (groups.containsKey(groupID));
        } else if (groups.containsKey(groupID)) {
            return ERR_SVR_GROUP_GROUPID_IN_USE;
        }
        Group g = new Group();
        g.info = new V2TIMGroupInfo();
        g.info.groupID = groupID;
        g.info.groupType = type;
        g.info.groupName = name;
        g.info.owner = owner;
        g.info.createTime = System.currentTimeMillis() / 1000;
        if (owner != null) g.members.put(owner, newMember(groupID, owner, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER));
        groups.put(groupID, g);
        out[0] = groupID;
        return 0;
    }

    synchronized Group group(String groupID) {
        return groupID == null ? null : groups.get(groupID);
    }

    synchronized List<String> memberIds(Group g) {
        return new ArrayList<>(g.members.keySet());
    }

    /** Group listeners of every member of the group (and of extra, when given). */
    List<V2TIMGroupListener> groupAudience(Group g, String extra) {
        Set<String> users = new LinkedHashSet<>(memberIds(g));
        if (extra != null) users.add(extra);
        List<V2TIMGroupListener> out = new ArrayList<>();
        for (String u : users) out.addAll(listenersOf(groupListeners, u));
        return out;
    }

    int addMember(String groupID, String userID, int role) {
        Group g;
        V2TIMGroupMemberInfo entered;
        synchronized (this) {
            g = groups.get(groupID);
            if (g == null) return ERR_SVR_GROUP_NOT_FOUND;
            if (g.members.containsKey(userID)) return 0;
            g.members.put(userID, newMember(groupID, userID, role));
            entered = memberInfo(groupID, userID);
        }
        List<V2TIMGroupMemberInfo> list = Collections.singletonList(entered);
        for (V2TIMGroupListener l : groupAudience(g, null)) post(() -> l.onMemberEnter(groupID, list));
        return 0;
    }

    int removeMember(String groupID, String userID) {
        Group g;
        V2TIMGroupMemberInfo left;
        synchronized (this) {
            g = groups.get(groupID);
            if (g == null) return ERR_SVR_GROUP_NOT_FOUND;
            if (!g.members.containsKey(userID)) return ERR_SVR_GROUP_NOT_MEMBER;
            left = memberInfo(groupID, userID);
            g.members.remove(userID);
        }
        for (V2TIMGroupListener l : groupAudience(g, null)) post(() -> l.onMemberLeave(groupID, left));
        return 0;
    }

    int setRole(String groupID, String operator, String userID, int role) {
        Group g;
        int old;
        V2TIMGroupMemberInfo op;
        V2TIMGroupMemberInfo target;
        synchronized (this) {
            g = groups.get(groupID);
            if (g == null) return ERR_SVR_GROUP_NOT_FOUND;
            V2TIMGroupMemberFullInfo m = g.members.get(userID);
            if (m == null) return ERR_SVR_GROUP_NOT_MEMBER;
            if (operator != null) {
                V2TIMGroupMemberFullInfo o = g.members.get(operator);
                if (o == null || o.role != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) return ERR_SVR_GROUP_PERMISSION_DENY;
            }
            old = m.role;
            m.role = role;
            if (role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) g.info.owner = userID;
            op = operator == null ? null : memberInfo(groupID, operator);
            target = memberInfo(groupID, userID);
        }
        boolean granted = role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN && old != role;
        boolean revoked = old == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN && role != old;
        List<V2TIMGroupMemberInfo> list = Collections.singletonList(target);
        for (V2TIMGroupListener l : groupAudience(g, null)) {
            if (granted) post(() -> l.onGrantAdministrator(groupID, op, list));
            if (revoked) post(() -> l.onRevokeAdministrator(groupID, op, list));
        }
        return 0;
    }

    synchronized V2TIMGroupInfo groupInfoFor(Group g, String user) {
        V2TIMGroupInfo i = g.info.copy();
        i.memberCount = g.members.size();
        Integer opt = user == null ? null : g.recvOpt.get(user);
        i.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        V2TIMGroupMemberFullInfo me = user == null ? null : g.members.get(user);
        i.role = me == null ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_UNDEFINED : me.role;
        return i;
    }

    int setGroupInfo(V2TIMGroupInfo info, String operator) {
        Group g;
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        synchronized (this) {
            g = info == null ? null : groups.get(info.groupID);
            if (g == null) return ERR_SVR_GROUP_NOT_FOUND;
            if (operator != null && !g.members.containsKey(operator)) return ERR_SVR_GROUP_NOT_MEMBER;
            if (info.groupName != null) {
                g.info.groupName = info.groupName;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME, info.groupName));
            }
            if (info.introduction != null) {
                g.info.introduction = info.introduction;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION, info.introduction));
            }
            if (info.notification != null) {
                g.info.notification = info.notification;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION, info.notification));
            }
            if (info.faceUrl != null) {
                g.info.faceUrl = info.faceUrl;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL, info.faceUrl));
            }
        }
        String groupID = info.groupID;
        if (!changes.isEmpty()) {
            for (V2TIMGroupListener l : groupAudience(g, null)) post(() -> l.onGroupInfoChanged(groupID, changes));
        }
        return 0;
    }

    /** Members of a group by the SDK's role filter, one page from offset nextSeq. */
    synchronized V2TIMGroupMemberInfoResult memberPage(Group g, int filter, long nextSeq) {
        List<V2TIMGroupMemberFullInfo> matching = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo m : g.members.values()) {
            boolean keep;
            switch (filter) {
                case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER:
                    keep = m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
                    break;
                case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN:
                    keep = m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
                    break;
                case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON:
                    keep = m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                    break;
                default:
                    keep = true;
            }
            if (keep) matching.add(m.copy());
        }
        int from = (int) Math.max(0, Math.min(nextSeq, matching.size()));
        int to = Math.min(from + PAGE, matching.size());
        V2TIMGroupMemberInfoResult r = new V2TIMGroupMemberInfoResult();
        r.memberInfoList = new ArrayList<>(matching.subList(from, to));
        r.nextSeq = to < matching.size() ? to : 0;
        return r;
    }

    void pushGroupCustomData(String groupID, byte[] data) {
        Group g = group(groupID);
        if (g == null) return;
        for (V2TIMGroupListener l : groupAudience(g, null)) post(() -> l.onReceiveRESTCustomData(groupID, data));
    }

    synchronized void reset() {
        loginUser = null;
        loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
        seq = 0;
        groupCounter = 0;
        profiles.clear();
        customStatus.clear();
        convs.clear();
        c2cRecvOpt.clear();
        blackLists.clear();
        groups.clear();
        sdkListeners.clear();
        advancedListeners.clear();
        simpleListeners.clear();
        groupListeners.clear();
        conversationListeners.clear();
    }
}
