// Stand-in for Tencent TUIKit (TUIConversation minimalist UI; not served by any registry), written from the app's calls.
// One row per conversation: name, last message and unread count. A row click opens the chat
// (TIMCommonService.startChatActivity); a long press hands the row to the app's proxy (onConversationUserIconClick).
package com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuiconversation.ConversationUIKitEventProxy;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ConversationInfo> dataSource = new ArrayList<>();

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<ConversationInfo> list) {
        dataSource.clear();
        if (list != null) dataSource.addAll(list);
        notifyDataSetChanged();
    }

    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row here is one plain TextView with no avatar or time, unlike TUIKit's conversation
        // rows, which show the avatar and the time of the last message.
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int p = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(p, p, p, p);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = dataSource.get(position);
        String last = info.getLastMessage() == null ? "" : ChatView.toBean(info.getLastMessage()).onGetDisplayString();
        String name = info.getTitle() != null ? info.getTitle() : info.getId();
        String unread = info.getUnRead() > 0 ? " (" + info.getUnRead() + ")" : "";
        ((TextView) holder.itemView).setText(name + unread + "\n" + (last == null ? "" : last));
        holder.itemView.setOnClickListener(v -> {
            // a user who is not a friend (nor a system account) opens the app's verification page instead of the chat
            CommonUIKitEventProxy common = TIMCommonService.get().commonUIKitEventProxy;
            if (!info.isGroup() && common != null && !common.isSystemAccount(info.getId()) && !common.isFriend(info.getId())) {
                common.startVerifyUserActivity(v.getContext(), info.getId());
                return;
            }
            TIMCommonService.startChatActivity(info.getId(), info.isGroup() ? 2 : 1, info.getShowName(), info.getFaceUrl());
        });
        holder.itemView.setOnLongClickListener(v -> {
            ConversationUIKitEventProxy proxy = TUIConversationService.get().conversationUIKitEventProxy;
            if (proxy == null) return false;
            proxy.onConversationUserIconClick(info);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}
