/*
 * Binds one recharge offer row of the wallet's coin list from a RechargeBean. The price text comes
 * from matching the offer's recharge id against the WalletFragment's productIds list, with "--" as
 * the fallback. The coin amount, the discount tag and the position-based badge come from the bean
 * itself. Each bind also reports the offer view to WalletFragment and, for offers with a reward
 * rate, starts a highlight coroutine in the fragment's lifecycle scope. Any exception thrown while
 * binding is caught and printed, so one bad item leaves its row partly filled rather than ending
 * the bind.
 */
package app.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import util.JsonUtils;
import coroutines.CoroutineLauncher;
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

public final class CoinRechargeProvider extends BaseListAdapter {

    /**
     * Source of the productIds price list and of the lifecycle scope for the highlight coroutine,
     * and the target of the offer-view report.
     */
    public final WalletFragment fragment;

    public CoinRechargeProvider(@NonNull WalletFragment fragment) {
        super(R.layout.item_recharge);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull Object obj) {

        // The cast runs before the try block, so an item that is not a RechargeBean throws
        // ClassCastException to the caller instead of being printed below.
        RechargeBean rechargeBean = (RechargeBean)obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(rechargeBean, "item");


        // Keeps RecyclerView from reusing this holder for another item; the same holder is handed
        // to the highlight coroutine launched further down.
        holder.setIsRecyclable(false);
        MultiLayoutBinding bindSecond = MultiLayoutBinding.bindSecond(holder.itemView);

        Object result;
        try {
            String money;
            // Linear search for the first PriceInfo whose productId equals the recharge id;
            // areEqual is null-safe, and a null list simply leaves no match.
            List<PriceInfo> list = this.fragment.productIds;
            PriceInfo find = null;
            if(list != null) {
                for(PriceInfo info : list) {
                    if(Intrinsics.areEqual(info.productId, rechargeBean.getRecharge_id())) {
                        find = info;
                        break;
                    }
                }
            }
            // A missing match, a missing detail or a null price each show "--"; for example, an
            // offer whose id is absent from productIds displays "--" as its price.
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

            ((TextView) bindSecond.titleText).setText(JsonUtils.formatNumber(rechargeBean.getRecharge_golds()));
            ((TextView) bindSecond.contentLayout).setText(money);
            // A discount of 15 shows "-15%", while zero or a negative value hides the tag.
            if(rechargeBean.getDiscount() > 0) {
                ((TextView) bindSecond.iconLeft).setVisibility(View.VISIBLE);
                ((TextView) bindSecond.iconLeft).setText("-" + rechargeBean.getDiscount() + "%");
            }
            else {
                ((TextView) bindSecond.iconLeft).setVisibility(View.GONE);
            }

            // Layout positions 0 to 4 get rank badges 1 to 5, and position 5 and every later one
            // share the rank 6 badge.
            switch(holder.getLayoutPosition()) {
                case 0: {
                    ((ImageView) bindSecond.badge).setImageResource(R.drawable.bg_diamond_rank_1);
                    break;
                }
                case 1: {
                    ((ImageView) bindSecond.badge).setImageResource(R.drawable.bg_diamond_rank_2);
                    break;
                }
                case 2: {
                    ((ImageView) bindSecond.badge).setImageResource(R.drawable.bg_diamond_rank_3);
                    break;
                }
                case 3: {
                    ((ImageView) bindSecond.badge).setImageResource(R.drawable.bg_diamond_rank_4);
                    break;
                }
                case 4: {
                    ((ImageView) bindSecond.badge).setImageResource(R.drawable.bg_diamond_rank_5);
                    break;
                }
                default: {
                    ((ImageView) bindSecond.badge).setImageResource(R.drawable.bg_diamond_rank_6);
                    break;
                }
            }

            // Runs each time the row binds without an earlier failure, passing the current layout
            // position along with the item.
            WalletFragment.reportOfferView(this.fragment, holder.getLayoutPosition(), rechargeBean);
            LinearLayout linearLayout = (LinearLayout) bindSecond.rightPanel;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lyCoinExt");
            // The right panel is hidden for every row; only the reward rate text further down is
            // set conditionally.
            linearLayout.setVisibility(View.GONE);
            String rewardRate = rechargeBean.getReward_rate();
            // A null or empty reward rate skips both the header text and the highlight coroutine.
            if(rewardRate != null && rewardRate.length() != 0) {
                ((TextView) bindSecond.userHeader).setText(rechargeBean.getReward_rate());
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);

                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed; it receives the fragment, this holder and the item.
                CoroutineLauncher.launch(3, null, new RechargeHighlightCoroutine(this.fragment, holder, rechargeBean, null), lifecycleScope);
            }

            result = Unit.INSTANCE;
        }
        catch(Throwable th) {
            result = ResultKt.createFailure(th);
        }

        // On success the result holds Unit, whose exceptionOrNull is null, so only a caught
        // Throwable reaches printStackTrace.
        Throwable exceptionOrNull = Result.exceptionOrNull(result);
        if(exceptionOrNull != null) {
            exceptionOrNull.printStackTrace();
        }
    }

}
