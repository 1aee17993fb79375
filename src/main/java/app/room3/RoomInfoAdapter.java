/*
 * Fills one room card per RoomInfoBean. convert binds the row view and passes its title, tag,
 * count, background, privacy and hot-value views to RoomBinder.bindRoomInfo, along with whether
 * the room's VIP level allows animated images. It then passes four header images and their
 * container to bindMicHeaders with the room's mic list. All of this runs in a try block that turns
 * any throwable into a Result failure and prints it, so one bad item leaves its card partly filled
 * instead of stopping the list.
 */
package app.room3;

import adapter.BaseListAdapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.RoomCardBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean;
import com.prilevio.common.net.bean.RoomInfoBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.gift.RoomBinder;
import app.gift.VipLevelConfig;

import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

public final class RoomInfoAdapter extends BaseListAdapter<RoomInfoBean> {
    public RoomInfoAdapter() {
        super(2131558809);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, RoomInfoBean item) {
        RoomInfoBean roomInfoBean = (RoomInfoBean) item;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(roomInfoBean, "item");
        RoomCardBinding bind = RoomCardBinding.bind(baseViewHolder.itemView);
        Object result;
        try {
            RoomBinder roomBinder = RoomBinder.INSTANCE;
            TextView tvRoomTitle = bind.tvRoomTitle;
            Intrinsics.checkNotNullExpressionValue(tvRoomTitle, "tvRoomTitle");
            ImageView ivTapIcon = bind.ivTapIcon;
            Intrinsics.checkNotNullExpressionValue(ivTapIcon, "ivTapIcon");
            LinearLayout lyTag = bind.lyTag;
            Intrinsics.checkNotNullExpressionValue(lyTag, "lyTag");
            TextView tvTagMsg = (TextView) bind.tvTagMsg;
            Intrinsics.checkNotNullExpressionValue(tvTagMsg, "tvTagMsg");
            TextView tvCount = bind.tvCount;
            Intrinsics.checkNotNullExpressionValue(tvCount, "tvCount");
            LinearLayout lyUsers = bind.lyUsers;
            Intrinsics.checkNotNullExpressionValue(lyUsers, "lyUsers");
            ShapeableImageView ivBg = bind.ivBg;
            Intrinsics.checkNotNullExpressionValue(ivBg, "ivBg");
            ImageView ivPrivateTag = bind.ivPrivateTag;
            Intrinsics.checkNotNullExpressionValue(ivPrivateTag, "ivPrivateTag");
            TextView tvHotValue = bind.tvHotValue;
            Intrinsics.checkNotNullExpressionValue(tvHotValue, "tvHotValue");
            LinearLayout lyHot = bind.lyHot;
            Intrinsics.checkNotNullExpressionValue(lyHot, "lyHot");
            ImageView ivHot = bind.ivHot;
            Intrinsics.checkNotNullExpressionValue(ivHot, "ivHot");
            Map privilegeConfigs = VipLevelConfig.privilegeConfigs;
            // A VIP level with no config yields null, which becomes false for the animated-image
            // flag.
            LevelPrivilegeConfigBean privilegeConfig = VipLevelConfig.getPrivilegeConfig(roomInfoBean.getVip_level());
            RoomBinder.bindRoomInfo(roomInfoBean, tvRoomTitle, ivTapIcon, lyTag, tvTagMsg, tvCount, lyUsers, ivBg,
                    ivPrivateTag, tvHotValue, lyHot, ivHot,
                    privilegeConfig != null ? privilegeConfig.getCanShowAnimImage() : false);
            ShapeableImageView ivHeader1 = bind.ivHeader1;
            Intrinsics.checkNotNullExpressionValue(ivHeader1, "ivHeader1");
            ShapeableImageView ivHeader2 = (ShapeableImageView) bind.ivHeader2;
            Intrinsics.checkNotNullExpressionValue(ivHeader2, "ivHeader2");
            ShapeableImageView ivHeader3 = (ShapeableImageView) bind.ivHeader3;
            Intrinsics.checkNotNullExpressionValue(ivHeader3, "ivHeader3");
            ShapeableImageView ivHeader4 = (ShapeableImageView) bind.ivHeader4;
            Intrinsics.checkNotNullExpressionValue(ivHeader4, "ivHeader4");
            FrameLayout lyHeader = bind.lyHeader;
            Intrinsics.checkNotNullExpressionValue(lyHeader, "lyHeader");
            // Runs only if bindRoomInfo returned normally; a throw there skips the mic headers for
            // this row.
            roomBinder.bindMicHeaders(ivHeader1, ivHeader2, ivHeader3, ivHeader4, lyHeader,
                    roomInfoBean.getRoom_mic_list());
            // Success is recorded as Unit; the catch below wraps any throwable in a Result
            // failure, as Kotlin's runCatching does.
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Errors are printed, not rethrown, so binding continues for the other rows.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            error.printStackTrace();
        }
    }
}
