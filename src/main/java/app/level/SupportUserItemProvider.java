/*
 * Binds one supporter row: fonts, a background picked by position, rank number, round avatar,
 * name, level icons and gold amount, then the hidden-identity treatment. A row whose user id is 0
 * has its coin panel, avatar, rank and level area hidden. Any exception during binding is caught,
 * wrapped as a Kotlin Result failure and printed, so a bad item leaves a partly bound row instead
 * of crashing the list.
 */
package app.level;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.App;
import com.prilevio.app.R;
import com.prilevio.common.net.bean.SupportInfoBean;
import com.google.android.material.imageview.ShapeableImageView;

import adapter.BaseListAdapter;
import app.gift.RoomBinder;
import app.ui.binding.MultiLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.Unit;
import util.JsonUtils;
import kotlin.ResultKt;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import util.ResourceUtils;

/**
 * Each item must be a SupportInfoBean.SupportUser, since convert casts it.
 */
public final class SupportUserItemProvider extends BaseListAdapter {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        SupportInfoBean.SupportUser supportUser = (SupportInfoBean.SupportUser) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(supportUser, "item");
        // Each binding field is cast to the view type this row uses it as. The local names give
        // each view's role here.
        MultiLayoutBinding multiLayoutBindingBindFirst = MultiLayoutBinding.bindFirst(baseViewHolder.itemView);
        LinearLayout rightPanel = (LinearLayout) multiLayoutBindingBindFirst.rightPanel;
        LinearLayout rootView = (LinearLayout) multiLayoutBindingBindFirst.rootView;
        TextView goldsText = (TextView) multiLayoutBindingBindFirst.titleText;
        TextView nameText = (TextView) multiLayoutBindingBindFirst.userHeader;
        ShapeableImageView avatarView = (ShapeableImageView) multiLayoutBindingBindFirst.avatar;
        TextView rankText = (TextView) multiLayoutBindingBindFirst.contentLayout;
        Object result;
        try {
            rankText.setTypeface(App.typefaceRegular);
            nameText.setTypeface(App.typefaceRegular);
            int layoutPosition = baseViewHolder.getLayoutPosition();
            LinearLayout leftPanel = (LinearLayout) multiLayoutBindingBindFirst.leftPanel;
            // Position 1 gets the gift_self_bg drawable and every other position the
            // half-transparent colour. Both branches set a background, so a recycled row never
            // keeps an old one.
            if (layoutPosition == 1) {
                leftPanel.setBackgroundResource(R.drawable.gift_self_bg);
            } else {
                leftPanel.setBackgroundResource(R.color.l_half_transparent);
            }
            Intrinsics.checkNotNullExpressionValue(rightPanel, "lyCoin");
            // Every view is made visible first (0 is View.VISIBLE, 8 is View.GONE). Rows are
            // recycled, so views hidden for an empty slot must be shown again when the holder is
            // reused for a real user.
            rightPanel.setVisibility(0);
            Intrinsics.checkNotNullExpressionValue(avatarView, "ivPhoto");
            avatarView.setVisibility(0);
            rankText.setVisibility(0);
            Intrinsics.checkNotNullExpressionValue(rootView, "lyLevel");
            rootView.setVisibility(0);
            // User id 0 marks an empty slot. The views are hidden and binding stops before the
            // avatar, name text, level icons or gold amount are set.
            if (supportUser.getUser_id() == 0) {
                rightPanel.setVisibility(8);
                avatarView.setVisibility(8);
                rankText.setVisibility(8);
                rootView.setVisibility(8);
                return;
            }
            CornerTreatment cornerTreatment = new RoundedCornerTreatment();
            CornerTreatment cornerTreatment2 = new RoundedCornerTreatment();
            CornerTreatment cornerTreatment3 = new RoundedCornerTreatment();
            CornerTreatment cornerTreatment4 = new RoundedCornerTreatment();
            EdgeTreatment edgeTreatment = new EdgeTreatment();
            EdgeTreatment edgeTreatment2 = new EdgeTreatment();
            EdgeTreatment edgeTreatment3 = new EdgeTreatment();
            EdgeTreatment edgeTreatment4 = new EdgeTreatment();
            RelativeCornerSize relativeCornerSize = new RelativeCornerSize(0.5f);
            // Fully rounded avatar: every corner uses half of the view size.
            ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setTopLeftCorner(cornerTreatment)
                    .setTopRightCorner(cornerTreatment2)
                    .setBottomRightCorner(cornerTreatment3)
                    .setBottomLeftCorner(cornerTreatment4)
                    .setTopLeftCornerSize(relativeCornerSize)
                    .setTopRightCornerSize(relativeCornerSize)
                    .setBottomRightCornerSize(relativeCornerSize)
                    .setBottomLeftCornerSize(relativeCornerSize)
                    .setTopEdge(edgeTreatment)
                    .setRightEdge(edgeTreatment2)
                    .setBottomEdge(edgeTreatment3)
                    .setLeftEdge(edgeTreatment4)
                    .build();
            avatarView.setShapeAppearanceModel(shapeAppearanceModel);
            rankText.setTextColor(ResourceUtils.getColor(R.color.color_week_bottom_text));
            goldsText.setTextColor(ResourceUtils.getColor(R.color.color_week_bottom_text));
            // The rank is the layout position plus 3, so position 0 shows 3 and position 1 shows
            // 4.
            rankText.setText(String.valueOf(baseViewHolder.getLayoutPosition() + 3));
            RoomBinder.loadImage(RoomBinder.instance, supportUser.getAvatar(), avatarView, null, null, false, null, 60);
            nameText.setText(supportUser.getNickname());
            int user_id = supportUser.getUser_id();
            Integer active_value = supportUser.getActive_value();
            Long wealth_value = supportUser.getWealth_value();
            Long charm_value = supportUser.getCharm_value();
            ImageView activeLv = (ImageView) multiLayoutBindingBindFirst.thumbnail;
            Intrinsics.checkNotNullExpressionValue(activeLv, "ivActiveLv");
            ImageView wealthLv = (ImageView) multiLayoutBindingBindFirst.iconRight;
            Intrinsics.checkNotNullExpressionValue(wealthLv, "ivWealthLv");
            ImageView charmLv = (ImageView) multiLayoutBindingBindFirst.badge;
            Intrinsics.checkNotNullExpressionValue(charmLv, "ivCharmLv");
            // The level values may be null, and the user id and all three are passed on to
            // RoomBinder.showLevelIcons together.
            RoomBinder.showLevelIcons(user_id, active_value, wealth_value, charm_value, activeLv, wealthLv, charmLv, 768);
            goldsText.setText(JsonUtils.formatAmount(supportUser.getGolds()));
            // Runs last so the hidden flag can change the name and avatar that were just set.
            RoomBinder.applyHidden(supportUser.is_hide(), nameText, avatarView);
            result = Unit.INSTANCE;
        } catch (Throwable th2) {
            result = ResultKt.createFailure(th2);
        }
        // Only a Result.Failure carries an exception. A successful bind, or an early return,
        // prints nothing.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
        }
    }

    /**
     * convert reads views through MultiLayoutBinding.bindFirst, so a layout given here needs the
     * views that binding expects.
     */
    public SupportUserItemProvider(int layoutResId) {
        super(layoutResId);
    }

    /** The supporters list of GiftSupportFragment (rows item_support_user). */
    public SupportUserItemProvider() {
        this(R.layout.item_support_user);
    }
}
