package im;

import com.prilevio.common.net.bean.UserBean;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * IM value callback that hands the result to two plain handlers; kind picks how the result is
 * read. 24: a page of group members (ChatSession.loadGroupMembers, the square group's admins),
 * turned into UserBeans (user id, nickname, avatar) for the success handler; an error goes to
 * the error handler as an IOException "code|desc".
 */
public final class ImCallback implements V2TIMValueCallback {
    public final int kind;
    public final Function1 onSuccess;
    public final Function1 onError;

    public ImCallback(int kind, Function1 onSuccess, Function1 onError) {
        this.kind = kind;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onSuccess(Object value) {
        V2TIMGroupMemberInfoResult result = (V2TIMGroupMemberInfoResult) value;
        ArrayList<UserBean> members = new ArrayList<>();
        if (result != null && result.getMemberInfoList() != null) {
            for (V2TIMGroupMemberFullInfo info : result.getMemberInfoList()) {
                UserBean user = new UserBean();
                user.setUser_id(Integer.parseInt(info.getUserID()));
                user.setNickname(info.getNickName());
                user.setAvatar(info.getFaceUrl());
                members.add(user);
            }
        }
        if (this.onSuccess != null) {
            this.onSuccess.invoke(members);
        }
    }

    @Override
    public final void onError(int code, String desc) {
        if (this.onError != null) {
            this.onError.invoke(new IOException(code + "|" + desc));
        }
    }
}
