package app.game;

import android.view.View;

import app.ui.binding.MultiLayoutBinding;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.RechargeBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coin row with a reward rate (CoinRechargeProvider): the row's extra panel (lyCoinExt), hidden at bind and
 * holding the rate text, is shown.
 */
public final class RechargeHighlightCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WalletFragment fragment;
    public final BaseViewHolder holder;
    public final RechargeBean rechargeBean;

    public RechargeHighlightCoroutine(WalletFragment fragment, BaseViewHolder holder, RechargeBean rechargeBean, Continuation<?> completion) {
        this.fragment = fragment;
        this.holder = holder;
        this.rechargeBean = rechargeBean;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ((View) MultiLayoutBinding.bindSecond(holder.itemView).rightPanel).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
