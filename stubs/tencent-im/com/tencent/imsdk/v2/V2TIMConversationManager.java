// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
// Conversations of the logged-in user, derived by IMCore from the messages that user holds (last message, order key =
// sequence of the last message, unread count = received messages not yet cleaned), plus marks.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    private final IMCore core = IMCore.INSTANCE;

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        core.addListener(core.conversationListeners, listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        core.removeListener(core.conversationListeners, listener);
    }

    /** Newest first, count from offset nextSeq. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        IMCore.ok(callback, page(core.sortedConversations(me), nextSeq, count));
    }

    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        List<V2TIMConversation> out = new ArrayList<>();
        synchronized (core) {
            Map<String, IMCore.Conv> m = core.convsOf(me);
            if (conversationIDList != null) {
                for (String id : conversationIDList) {
                    IMCore.Conv c = m.get(id);
                    if (c != null) out.add(core.snapshot(me, c));
                }
            }
        }
        IMCore.ok(callback, out);
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        List<V2TIMConversation> matching = new ArrayList<>();
        for (V2TIMConversation c : core.sortedConversations(me)) {
            if (filter != null) {
                if (filter.conversationType != 0 && c.type != filter.conversationType) continue;
                if (filter.markType != 0 && !c.markList.contains(filter.markType)) continue;
                if (filter.hasUnreadCount && c.unreadCount == 0) continue;
            }
            matching.add(c);
        }
        IMCore.ok(callback, page(matching, nextSeq, count));
    }

    private static V2TIMConversationResult page(List<V2TIMConversation> all, long nextSeq, int count) {
        // Here nextSeq is read as an index into the sorted list, and the index after the page is
        // handed back as the next nextSeq, whereas the SDK treats nextSeq as an opaque cursor that
        // only starts at 0. For example, with 5 conversations, nextSeq 2 and count 2 give items 2
        // and 3, nextSeq 4 and finished false.
        int from = (int) Math.max(0, Math.min(nextSeq, all.size()));
        int to = count <= 0 ? all.size() : (int) Math.min((long) from + count, all.size());
        V2TIMConversationResult r = new V2TIMConversationResult();
        r.conversationList = new ArrayList<>(all.subList(from, to));
        r.finished = to >= all.size();
        r.nextSeq = r.finished ? 0 : to;
        return r;
    }

    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark,
                                 V2TIMValueCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        List<V2TIMConversationOperationResult> out = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (core) {
            Map<String, IMCore.Conv> m = core.convsOf(me);
            if (conversationIDList != null) {
                for (String id : conversationIDList) {
                    V2TIMConversationOperationResult r = new V2TIMConversationOperationResult();
                    r.conversationID = id;
                    IMCore.Conv c = m.get(id);
                    if (c == null) {
                        r.resultCode = IMCore.ERR_INVALID_CONVERSATION;
                        r.resultInfo = "conversation not found";
                    } else {
                        if (enableMark) c.marks.add(markType);
                        else c.marks.remove(markType);
                        changed.add(core.snapshot(me, c));
                    }
                    out.add(r);
                }
            }
        }
        for (V2TIMConversation c : changed) core.notifyConversation(me, c, false);
        IMCore.ok(callback, out);
    }

    /** Deletes the conversation and the messages the user holds in it. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        IMCore.Conv removed;
        synchronized (core) {
            removed = core.convsOf(me).remove(conversationID);
        }
        if (removed != null) {
            List<String> ids = Collections.singletonList(conversationID);
            long total = core.totalUnread(me);
            for (V2TIMConversationListener l : core.listenersOf(core.conversationListeners, me)) {
                IMCore.post(() -> {
                    l.onConversationDeleted(ids);
                    l.onTotalUnreadMessageCountChanged(total);
                });
            }
        }
        IMCore.ok(callback);
    }

    /** Marks a conversation read; an empty conversationID marks all of them read. */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        // cleanTimestamp and cleanSequence are ignored in this stub, so every unread message in a
        // matching conversation is cleared, unlike the SDK, which clears only up to the given time
        // (C2C) or sequence (group) unless that value is 0.
        String me = core.requireLogin(callback);
        if (me == null) return;
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (core) {
            for (IMCore.Conv c : core.convsOf(me).values()) {
                boolean match = conversationID == null || conversationID.isEmpty() || conversationID.equals(c.id)
                        || ("c2c".equals(conversationID) && c.type == V2TIMConversation.V2TIM_C2C)
                        || ("group".equals(conversationID) && c.type == V2TIMConversation.V2TIM_GROUP);
                if (match && c.unread > 0) {
                    c.unread = 0;
                    for (V2TIMMessage m : c.messages) m.read = true;
                    changed.add(core.snapshot(me, c));
                }
            }
        }
        for (V2TIMConversation c : changed) core.notifyConversation(me, c, false);
        IMCore.ok(callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        IMCore.ok(callback, core.totalUnread(me));
    }
}
