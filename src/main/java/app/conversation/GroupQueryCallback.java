package app.conversation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import util.Logger2;

/**
 * IM value callbacks of the messages screens; kind picks the call it answers.
 * 24 (ConversationFragment, tribe): the IM group info of a tribe's groups, kept in the fragment's
 *    itemMap by group id for the tribe section's rows, which are then redrawn.
 * 25 (CreateGroupFragment, continuation): the black list; blocked users are left out of the
 *    selectable friends, then the waiting load goes on.
 * 26 (continuation, TribeDetailFragment): the owner of the tribe's group (member filter 1), kept as a
 *    UserBean in TribeDetailFragment.adminCache (those who may manage the group) and as MemberCache.owner, then the waiting
 *    load goes on.
 * On an error the waiting load goes on without the result.
 */
public final class GroupQueryCallback implements V2TIMValueCallback {
    public final Object first;
    public final Object second;
    public final int kind;

    public GroupQueryCallback(Object first, Object second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.kind) {
            case 24: {
                ConversationFragment fragment = (ConversationFragment) this.first;
                for (V2TIMGroupInfoResult result : (List<V2TIMGroupInfoResult>) value) {
                    if (result.getResultCode() == 0 && result.getGroupInfo() != null) {
                        fragment.getItemMap().put(result.getGroupInfo().getGroupID(), result.getGroupInfo());
                    }
                }
                ((BaseQuickAdapter) fragment.getListAdapter()).notifyDataSetChanged();
                return;
            }
            case 25: {
                CreateGroupFragment fragment = (CreateGroupFragment) this.first;
                HashSet<String> blocked = new HashSet<>();
                if (value != null) {
                    for (V2TIMFriendInfo info : (List<V2TIMFriendInfo>) value) {
                        blocked.add(info.getUserID());
                    }
                }
                fragment.getMembers().removeIf(user -> blocked.contains(String.valueOf(((UserBean) user).userId())));
                fragment.getMemberIds().removeIf(user -> blocked.contains(String.valueOf(((UserBean) user).userId())));
                ((Continuation) this.second).resumeWith(Unit.INSTANCE);
                return;
            }
            default: {
                V2TIMGroupMemberInfoResult result = (V2TIMGroupMemberInfoResult) value;
                if (result != null && result.getMemberInfoList() != null) {
                    for (V2TIMGroupMemberFullInfo info : result.getMemberInfoList()) {
                        UserBean owner = new UserBean();
                        owner.setUser_id(Integer.parseInt(info.getUserID()));
                        owner.setNickname(info.getNickName());
                        owner.setAvatar(info.getFaceUrl());
                        if (!TribeDetailFragment.adminCache.contains(owner)) {
                            TribeDetailFragment.adminCache.add(owner);
                        }
                        MemberCache.owner = owner;
                    }
                }
                ((Continuation) this.first).resumeWith(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final void onError(int code, String desc) {
        Logger2.log("group query " + this.kind + " onError:" + code + "|" + desc);
        switch (this.kind) {
            case 24:
                return;
            case 25:
                ((Continuation) this.second).resumeWith(Unit.INSTANCE);
                return;
            default:
                ((Continuation) this.first).resumeWith(Unit.INSTANCE);
        }
    }
}
