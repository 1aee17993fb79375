package app.conversation;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.chat.ChatSession;
import com.prilevio.app.R;
import com.prilevio.app.ui.message.VerifyUserActivity;
import com.prilevio.app.ui.room.ChatRoomActivity;
import com.prilevio.common.bean.Searchable;
import com.prilevio.common.net.bean.RoomInfoBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import app.core.AppServiceLocator;
import kotlin.jvm.internal.Intrinsics;
import app.family.ui.OwnProfileFragment;
import app.room.ChatRoomLauncher;
import app.ui.DialogLauncher;

public final class ConversationItemListener implements OnItemClickListener, OnItemChildClickListener {
    public final ListStateFragment fragment;

    public ConversationItemListener(ListStateFragment listStateFragment) {
        this.fragment = listStateFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        ListStateFragment listStateFragment = this.fragment;
        Searchable item = (Searchable) listStateFragment.getListAdapter().getItem(position);
        if (item instanceof UserBean && view.getId() == R.id.tvChat) {
            String currentGroupId = ChatSession.currentGroupId;
            ChatSession appDataCache = AppServiceLocator.getAppDataCache();
            // Friends go straight to the chat, others to the verification screen.
            if (appDataCache.isFriend(String.valueOf(((UserBean) item).userId()))) {
                TIMCommonService.startChatActivity(String.valueOf(((UserBean) item).userId()), 1, ((UserBean) item).getNickname(), ((UserBean) item).getAvatar());
                return;
            }
            int verifyDefault = VerifyUserActivity.defaultValue;
            Context context = listStateFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            VerifyUserActivity.start(context, ((UserBean) item).userId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        ListStateFragment listStateFragment = this.fragment;
        Searchable item = (Searchable) listStateFragment.getListAdapter().getItem(position);
        if (item instanceof RoomInfoBean) {
            int roomDefault = ChatRoomActivity.defaultValue;
            Context context = listStateFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            ChatRoomLauncher.start(context, null, ((RoomInfoBean) item).getRoom_id());
        } else if (item instanceof UserBean) {
            DialogLauncher.showWithIntArgument("userId", ((UserBean) item).userId(), new OwnProfileFragment());
        }
    }
}
