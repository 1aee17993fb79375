/*
 * Binds one row of a recharge list labelled in keys from a RechargeBean. The price is looked up by
 * recharge id in the WalletFragment's subscriptionIds list and falls back to "--". The key count,
 * the discount tag and a position-based gold badge come from the bean and the holder. Any
 * exception thrown while binding is caught and printed instead of propagating.
 */
package app.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.purchase.PriceDetail;
import app.purchase.PriceInfo;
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

import java.util.List;

public final class DiscountRechargeProvider extends BaseListAdapter {

    /**
     * Supplies the subscriptionIds list that prices are matched against.
     */
    public final WalletFragment fragment;

    public DiscountRechargeProvider(@NonNull WalletFragment fragment) {
        super(R.layout.item_recharge);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull Object obj) {
        RechargeBean rechargeBean = (RechargeBean)obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(rechargeBean, "item");


        // The holder is kept out of RecyclerView reuse, so each row keeps its own views for this
        // item.
        holder.setIsRecyclable(false);
        MultiLayoutBinding bindSecond = MultiLayoutBinding.bindSecond(holder.itemView);

        Object result;
        try {
            String money;
            // Prices come from subscriptionIds, not productIds; the first entry whose productId
            // equals the recharge id wins, and a null list means no match.
            List<PriceInfo> list = this.fragment.subscriptionIds;
            PriceInfo find = null;
            if(list != null) {
                for(PriceInfo info : list) {
                    if(Intrinsics.areEqual(info.productId, rechargeBean.getRecharge_id())) {
                        find = info;
                        break;
                    }
                }
            }
            // No match, no detail or a null price each leave "--" as the displayed price.
            if(find != null) {
                PriceDetail detail = find.getDetail();
                money = detail != null ? detail.price : null;
                if(money == null) {
                    money = "--";
                }
            }
            else {
                money = "--";
            }

            ((TextView) bindSecond.titleText).setText(rechargeBean.getGolds() + " Keys");
            ((TextView) bindSecond.contentLayout).setText(money);
            // A discount of 30 shows "-30%" and zero or less hides the tag; the title set just
            // above uses getGolds unformatted, so a value of 50 reads "50 Keys".
            if(rechargeBean.getDiscount() > 0) {
                ((TextView) bindSecond.iconLeft).setVisibility(View.VISIBLE);
                ((TextView) bindSecond.iconLeft).setText("-" + rechargeBean.getDiscount() + "%");
            }
            else {
                ((TextView) bindSecond.iconLeft).setVisibility(View.GONE);
            }

            // There are only four gold badges by position: positions 0, 1 and 2 get ranks 1 to 3,
            // and every later position gets rank 4.
            switch(holder.getLayoutPosition()) {
                case 0: {
                    ((ImageView) bindSecond.badge).setImageResource(R.drawable.bg_gold_rank_1);
                    break;
                }
                case 1: {
                    ((ImageView) bindSecond.badge).setImageResource(R.drawable.bg_gold_rank_2);
                    break;
                }
                case 2: {
                    ((ImageView) bindSecond.badge).setImageResource(R.drawable.bg_gold_rank_3);
                    break;
                }
                default: {
                    ((ImageView) bindSecond.badge).setImageResource(R.drawable.bg_gold_rank_4);
                    break;
                }
            }

            LinearLayout linearLayout = (LinearLayout) bindSecond.rightPanel;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lyCoinExt");
            // The right panel is hidden for every row, and this provider sets no reward text and
            // starts no coroutine.
            linearLayout.setVisibility(View.GONE);
            result = Unit.INSTANCE;
        }
        catch(Throwable th) {
            result = ResultKt.createFailure(th);
        }

        // Only a caught Throwable is printed; a successful bind stores Unit.
        Throwable exceptionOrNull = Result.exceptionOrNull(result);
        if(exceptionOrNull != null) {
            exceptionOrNull.printStackTrace();
        }
    }

}
