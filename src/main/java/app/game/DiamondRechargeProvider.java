/*
 * Binds one row of a recharge list from a RechargeBean, using only the bean's own values. The gold
 * amount and the integer money amount are both formatted by JsonUtils.formatNumber, and a badge is
 * chosen by layout position. The discount tag is always hidden and the diamond icon always shown.
 * Any exception during binding is caught and printed rather than thrown.
 */
package app.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.JsonUtils;
import adapter.BaseListAdapter;
import app.ui.binding.MultiLayoutBinding;
import com.prilevio.app.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.RechargeBean;
import lang.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public class DiamondRechargeProvider extends BaseListAdapter {

    /**
     * The row layout is chosen by the caller rather than fixed here.
     */
    public DiamondRechargeProvider(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull Object obj) {
        RechargeBean rechargeBean = (RechargeBean)obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(rechargeBean, "item");


        // Unlike the other recharge providers, the holder is left recyclable and no price list is
        // consulted, since all text comes from the bean.
        MultiLayoutBinding baseRecyclerViewBinding = MultiLayoutBinding.bindSecond(holder.itemView);

        Object result;
        try {
            ((TextView) baseRecyclerViewBinding.titleText).setText(JsonUtils.formatNumber(rechargeBean.getRecharge_golds()));
            ((TextView) baseRecyclerViewBinding.contentLayout).setText(JsonUtils.formatNumber((int)rechargeBean.getMoney()));
            TextView textView = (TextView) baseRecyclerViewBinding.iconLeft;
            Intrinsics.checkNotNullExpressionValue(textView, "tvZK");
            // Every row hides the discount tag and shows the diamond icon, whatever the bean
            // holds.
            textView.setVisibility(View.GONE);
            ImageView imageView = (ImageView) baseRecyclerViewBinding.thumbnail;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivDiamond");
            imageView.setVisibility(View.VISIBLE);
            // Same badge scheme as the coin rows: positions 0 to 4 use rank badges 1 to 5, and any
            // later position uses rank 6.
            switch(holder.getLayoutPosition()) {
                case 0: {
                    ((ImageView) baseRecyclerViewBinding.badge).setImageResource(R.drawable.bg_diamond_rank_1);
                    break;
                }
                case 1: {
                    ((ImageView) baseRecyclerViewBinding.badge).setImageResource(R.drawable.bg_diamond_rank_2);
                    break;
                }
                case 2: {
                    ((ImageView) baseRecyclerViewBinding.badge).setImageResource(R.drawable.bg_diamond_rank_3);
                    break;
                }
                case 3: {
                    ((ImageView) baseRecyclerViewBinding.badge).setImageResource(R.drawable.bg_diamond_rank_4);
                    break;
                }
                case 4: {
                    ((ImageView) baseRecyclerViewBinding.badge).setImageResource(R.drawable.bg_diamond_rank_5);
                    break;
                }
                default: {
                    ((ImageView) baseRecyclerViewBinding.badge).setImageResource(R.drawable.bg_diamond_rank_6);
                    break;
                }
            }

            result = Unit.INSTANCE;
        }
        catch(Throwable th) {
            result = ResultKt.createFailure(th);
        }

        // Only a Throwable caught above is printed; a normal bind leaves Unit, whose
        // exceptionOrNull is null.
        Throwable exceptionOrNull = Result.exceptionOrNull(result);
        if(exceptionOrNull != null) {
            exceptionOrNull.printStackTrace();
        }
    }


}
