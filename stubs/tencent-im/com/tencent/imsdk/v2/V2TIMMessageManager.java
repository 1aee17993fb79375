// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    private final IMCore core = IMCore.INSTANCE;

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        core.addListener(core.advancedListeners, listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        core.removeListener(core.advancedListeners, listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = core.newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = core.newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        return m;
    }

    /** A face (a face group's picture): the stand-in keeps its data (the face key) as the custom data, index aside. */
    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMMessage m = createCustomMessage(data);
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_FACE;
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = core.newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = imagePath;
        return m;
    }

    /** Sends to a user (receiver) or a group (groupID); returns the message ID. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback callback) {
        // onlineUserOnly is ignored in this stub. In the SDK, true delivers the message only to
        // receivers who are online, and it is left out of stored history and offline push.
        core.sendMessage(message, receiver, groupID, priority, offlinePushInfo, callback);
        return message == null ? null : message.msgID;
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        if (option == null) {
            IMCore.fail(callback, IMCore.ERR_INVALID_PARAMETERS, "option is null");
            return;
        }
        IMCore.ok(callback, core.history(me, option));
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        synchronized (core) {
            IMCore.Conv c = core.convsOf(me).get(IMCore.c2cId(userID));
            if (c != null) {
                c.messages.clear();
                c.unread = 0;
            }
        }
        IMCore.ok(callback);
    }

    /** Replaces the content of a sent message everywhere it is held (custom data or text). */
    public void modifyMessage(V2TIMMessage msg, V2TIMCompleteCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        List<Runnable> after = new ArrayList<>();
        int code = msg == null ? IMCore.ERR_INVALID_PARAMETERS : core.modify(msg, after);
        if (callback != null) IMCore.post(() -> callback.onComplete(code, code == 0 ? "" : "modify failed", msg));
        for (Runnable r : after) r.run();
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        synchronized (core) {
            Map<String, Integer> opts = core.c2cRecvOpt.computeIfAbsent(me, k -> new java.util.HashMap<>());
            if (userIDList != null) {
                for (String id : userIDList) opts.put(id, opt);
            }
        }
        IMCore.ok(callback);
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        List<V2TIMReceiveMessageOptInfo> out = new ArrayList<>();
        synchronized (core) {
            Map<String, Integer> opts = core.c2cRecvOpt.get(me);
            if (userIDList != null) {
                for (String id : userIDList) {
                    V2TIMReceiveMessageOptInfo i = new V2TIMReceiveMessageOptInfo();
                    i.userID = id;
                    Integer o = opts == null ? null : opts.get(id);
                    i.c2CReceiveMessageOpt = o == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : o;
                    out.add(i);
                }
            }
        }
        IMCore.ok(callback, out);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        IMCore.Group g = core.group(groupID);
        if (g == null) {
            IMCore.fail(callback, IMCore.ERR_SVR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        synchronized (core) {
            g.recvOpt.put(me, opt);
        }
        IMCore.ok(callback);
    }
}
