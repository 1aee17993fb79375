/*
 * Binds one TribeInfoBean to a list row: avatar and name, approval mode, country image, member
 * count and charm level icon. All views are first located in the row by resource ID. A missing
 * view throws at once, while any failure during binding is caught and only printed, which can
 * leave the row partly filled.
 */
package app.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.App;
import com.prilevio.common.net.bean.TribeInfoBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

import core.AppContext;
import util.ViewFinder;
import image.ImageLoader;

import app.gift.RoomBinder;
import app.gift.VipLevelConfig;

import util.ResourceUtils;

import java.util.Map;

import adapter.BaseListAdapter;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import result.Results;

public final class TribeInfoAdapter extends BaseListAdapter {
    /**
     * The int is passed unchanged to the BaseListAdapter constructor.
     */
    public TribeInfoAdapter(int i) {
        super(i);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        TribeInfoBean tribeInfo = (TribeInfoBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(tribeInfo, "item");
        View itemView = holder.itemView;
        // i always holds the ID of the view being looked up, so the exception at the end names
        // exactly the first view that was missing.
        int i = 2131362474;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findView(2131362474, itemView);
        if (shapeableImageView == null) {
            String resourceName = itemView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = 2131362540;
        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findView(2131362540, itemView);
        if (shapeableImageView2 != null) {
            i = 2131362706;
            ImageView imageView = (ImageView) ViewFinder.findView(2131362706, itemView);
            if (imageView != null) {
                i = 2131363124;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(2131363124, itemView);
                if (linearLayout != null) {
                    i = 2131363897;
                    TextView textView = (TextView) ViewFinder.findView(2131363897, itemView);
                    if (textView != null) {
                        i = 2131364034;
                        TextView textView2 = (TextView) ViewFinder.findView(2131364034, itemView);
                        if (textView2 != null) {
                            i = 2131364044;
                            TextView textView3 = (TextView) ViewFinder.findView(2131364044, itemView);
                            if (textView3 != null) {
                                // The row root is cast to ConstraintLayout; this cast sits outside
                                // the try below, so a different root class throws.
                                ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                                Object result;
                                // Binding runs inside try and turns any Throwable into a failure
                                // result, so an exception from a bean getter or an image load is
                                // printed rather than crashing the list.
                                try {
                                    textView.setTypeface(App.typefaceRegular);
                                    String family_avatar = tribeInfo.getFamily_avatar();
                                    String family_name = tribeInfo.getFamily_name();
                                    RoomBinder.bindFamilyAvatar(shapeableImageView2, textView, family_avatar, family_name);
                                    // A review_auth of 1 shows the approval-required text; any
                                    // other value, including 0, shows the no-approval text.
                                    textView2.setText(ResourceUtils.getString(tribeInfo.getReview_auth() == 1 ? R.string.approval_required : R.string.no_approval, null));
                                    Lazy imageLoaderLazy = ImageLoader.loader;
                                    ImageLoader.load(AppContext.getContext(), tribeInfo.getCountry_url(), shapeableImageView);
                                    // Shows current over maximum members; for example, a total of
                                    // 12 and a limit of 50 display "12/50".
                                    textView3.setText(tribeInfo.getTotal_number() + "/" + tribeInfo.getLimit_number());
                                    Map levelRanges = VipLevelConfig.userLevelRanges;
                                    // The family score selects the charm level icon resource
                                    // through VipLevelConfig.
                                    imageView.setImageResource(VipLevelConfig.getCharmLevelIconRes(tribeInfo.getFamily_score()));
                                    result = Unit.INSTANCE;
                                } catch (Throwable th) {
                                    result = ResultKt.createFailure(th);
                                }
                                Throwable error = Results.exceptionOrNull(result);
                                if (error != null) {
                                    error.printStackTrace();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed nested null check; getResourceName turns i into its resource
        // name for the message.
        String resourceName2 = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
}
