/*
 * Bundles five unrelated callbacks, each holding up to three captured objects in first, second and
 * third, which are cast according to type when used. Type 0 styles a recharge list item view for a
 * WalletFragment and returns true. Type 1 checks the login user's gold against a CP prop's price
 * and either sends the CP apply request or offers a recharge. Type 2 delivers either a captured
 * user or the error. Type 3 reports an animation failure and posts follow-up work to the main
 * thread. Any other type starts a next-singer tip coroutine in a KTV game.
 */
package app.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.prilevio.app.R;
import com.prilevio.app.ui.ktv.sub.KtvGameFragment;
import com.prilevio.common.net.bean.KtvMusicBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;
import com.prilevio.common.net.bean.RechargeBean;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import anim.player.AnimPlayer;
import app.api.GameApi;
import app.api.UserApi;
import app.dialog2.MessageDialog;
import app.ktv.game.NextSingerTipCoroutine;
import app.tribe.MiscCallbacks;
import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.KtvGameBinding;
import app.params.KeyParamsBuilder;
import kotlin.Lazy;
import lang.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.JsonUtils;
import coroutines.CoroutineLauncher;
import app.base.BaseDialog;
import kotlin.jvm.functions.Function1;
import graphics.BitmapPoolProvider;
import net.ellazo.ApiClient;
import request.RequestLauncher;
import kotlin.ResultKt;
import app.parcel.CompanionFactory;
import app.dispatch.Dispatcher;
import theme.ColorDefaults;
import util.Logger2;
import util.MainThreadRunner;
import util.ResourceUtils;

public final class DialogCallbackHandler implements Function1 {
    public final int type;
    /**
     * Holds, in type order, the item View, the CpPropListFragment, the UserBean (may be null), the
     * IAnimListener (may be null) or the KtvGameFragment.
     */
    public final Object first;
    /**
     * Holds, in type order, the WalletFragment, the MessageDialog, the user callback, the
     * AnimPlayer or the KtvGameBinding.
     */
    public final Object second;
    /**
     * Holds, in type order, the RechargeBean, the CpPropListFragment used when launching the
     * request, the error callback, the String passed to Dispatcher, or the KtvMusicBean.
     */
    public final Object third;

    @Override
    public final Object invoke(Object obj) {
        final Unit unit = Unit.INSTANCE;
        final Object obj2 = this.third;
        final Object obj3 = this.second;
        final Object obj4 = this.first;
        switch (type) {
            case 0: {
                final WalletFragment walletFragment = (WalletFragment) obj3;
                final RechargeBean rechargeBean = (RechargeBean) obj2;
                final Animation animation = (Animation) obj;
                // Rebinds the captured item view and restyles it from theme attributes. Every
                // lookup goes through requireContext, so this must run while the fragment is
                // attached; otherwise the failure is caught below and only logged.
                final MultiLayoutBinding bind = MultiLayoutBinding.bindSecond((View) obj4);
                final TextView tvPrice = (TextView) bind.titleText;
                final TextView tvZK = (TextView) bind.iconLeft;
                Object onFailure = unit;
                try {
                    final AppCompatImageView ivTopBg = (ShapeableImageView) bind.avatar;
                    Intrinsics.checkNotNullExpressionValue(ivTopBg, "ivTopBg");
                    final Lazy colorDefaults = ColorDefaults.lazyInstance;
                    final Context requireContext = walletFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    ivTopBg.setImageResource(KeyParamsBuilder.resolveAttr(requireContext, com.prilevio.app.R.attr.recharge_item_top_bg));
                    final View lyBg = (LinearLayout) bind.leftPanel;
                    Intrinsics.checkNotNullExpressionValue(lyBg, "lyBg");
                    final Context requireContext1 = walletFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext1, "requireContext(...)");
                    lyBg.setBackgroundResource(KeyParamsBuilder.resolveAttr(requireContext1, com.prilevio.app.R.attr.recharge_item_bg));
                    ((RelativeLayout) bind.rootView).setScaleX(-1.0f);
                    Intrinsics.checkNotNullExpressionValue(tvZK, "tvZK");
                    // The discount badge is VISIBLE (0) only for a positive discount and GONE (8)
                    // otherwise. For example, a discount of 15 shows "-15%", while a discount of 0
                    // hides the badge even though its text is still set to "-0%".
                    tvZK.setVisibility(rechargeBean.getDiscount() > 0 ? 0 : 8);
                    tvZK.setText("-" + rechargeBean.getDiscount() + "%");
                    final Context requireContext2 = walletFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    BitmapPoolProvider.applyTextColor(tvZK, KeyParamsBuilder.resolveAttr(requireContext2, com.prilevio.app.R.attr.text_color_gray));
                    // Unit 1 is scaled pixels, so the badge text is 12sp.
                    tvZK.setTextSize(1, 12.0f);
                    final View vLine = (View) bind.iconRight;
                    Intrinsics.checkNotNullExpressionValue(vLine, "vLine");
                    vLine.setVisibility(8);
                    final TextView tvMoney = (TextView) bind.contentLayout;
                    Intrinsics.checkNotNullExpressionValue(tvMoney, "tvMoney");
                    final Context requireContext3 = walletFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    BitmapPoolProvider.applyTextColor(tvMoney, KeyParamsBuilder.resolveAttr(requireContext3, com.prilevio.app.R.attr.theme_text_highlight));
                    final View lyCoinExt = (LinearLayout) bind.rightPanel;
                    Intrinsics.checkNotNullExpressionValue(lyCoinExt, "lyCoinExt");
                    lyCoinExt.setVisibility(8);
                    // The price text shows the offer's coin amount, formatted by
                    // JsonUtils.formatNumber.
                    tvPrice.setText(JsonUtils.formatNumber(rechargeBean.getRecharge_golds()));
                    final Context requireContext4 = walletFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    BitmapPoolProvider.applyTextColor(tvPrice, KeyParamsBuilder.resolveAttr(requireContext4, com.prilevio.app.R.attr.text_color_main));
                } catch (Throwable th) {
                    onFailure = ResultKt.createFailure(th);
                }
                // Any failure while styling is logged, not rethrown, and the callback returns true
                // either way.
                Throwable a = Result.exceptionOrNull(onFailure);
                if (a != null) {
                    Logger2.error(a);
                }
                return Boolean.TRUE;
            }
            case 1: {
                final View v = (View) obj;
                Intrinsics.checkNotNullParameter(v, "it");
                final CpPropListFragment fragment_this = (CpPropListFragment) obj4;
                // Leaving this block shows the insufficient-balance dialog, also when the balance can't be read
                balanceCheck:
                {
                    // Any exception while reading the balance or the prop, such as a null login
                    // user or prop failing the checks, is treated the same as too little gold.
                    try {
                        final LoginUserBean loginUserBean = CompanionFactory.getLoginUser();
                        Intrinsics.checkNotNull(loginUserBean);
                        final int goldBalance = loginUserBean.getGold_balance();
                        final PropBean prop = fragment_this.prop;
                        Intrinsics.checkNotNull(prop);
                        // A balance equal to the price passes. For example, 500 gold against a
                        // price of 500 sends the request, but 499 does not.
                        if (goldBalance < prop.getProp_price()) {
                            break balanceCheck;
                        }
                    } catch (Throwable th2) {
                        ResultKt.createFailure(th2);
                        break balanceCheck;
                    }
                    final MessageDialog messageDialog2 = (MessageDialog) obj3;
                    // Loading is shown on the captured dialog before the request. CpApplyAction
                    // code 0 receives that dialog and the fragment to handle the reply.
                    BaseDialog.showLoading(messageDialog2);
                    final ApiClient apiClient = GameApi.instance;
                    final UserApi userApi = UserApi.INSTANCE;
                    final UserBean user = fragment_this.user;
                    Intrinsics.checkNotNull(user);
                    final int userId = user.userId();
                    final PropBean prop = fragment_this.prop;
                    Intrinsics.checkNotNull(prop);
                    final int id = prop.getId();
                    final PropBean prop2 = fragment_this.prop;
                    Intrinsics.checkNotNull(prop2);
                    // The apply request carries the chosen user's id and the prop's id and type.
                    // The fragment held in third goes to RequestLauncher.launch together with the
                    // request.
                    RequestLauncher.launch(apiClient.executeAsync(userApi.applyCp(userId, id, prop2.getType()), new CpApplyAction(messageDialog2, fragment_this, 0)), (CpPropListFragment) obj2);
                    return unit;
                }
                // Errors while building or showing the recharge prompt are swallowed, so the click
                // still returns normally.
                try {
                    final Context requireContext5 = fragment_this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                    final MessageDialog messageDialog = new MessageDialog(requireContext5);
                    messageDialog.setTitle(ResourceUtils.getString(R.string.insufficient_balance, null));
                    messageDialog.setMessage(ResourceUtils.getString(R.string.dialog_no_balance_for_prop, null));
                    messageDialog.setOkText(ResourceUtils.getString(R.string.go_recharge, null));
                    messageDialog.onOkClick = new MiscCallbacks(18);
                    messageDialog.show();
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                return unit;
            }
            case 2: {
                final Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // A captured user takes precedence over the error: the callback in second gets the
                // user, and the error callback in third runs only when no user was captured.
                // Either callback may be null and is then skipped.
                final UserBean userBean = (UserBean) obj4;
                if (userBean != null) {
                    final Function1 function1 = (Function1) obj3;
                    if (function1 != null) {
                        function1.invoke(userBean);
                    }
                } else {
                    final Function1 function2 = (Function1) obj2;
                    if (function2 != null) {
                        function2.invoke(th);
                    }
                }
                return unit;
            }
            case 3: {
                // Unlike the other branches, a null throwable is allowed here, and the listener
                // then gets a null message.
                final Throwable th3 = (Throwable) obj;
                final IAnimListener iAnimListener = (IAnimListener) obj4;
                if (iAnimListener != null) {
                    // Error code 0 is reported together with the throwable's localized message.
                    iAnimListener.onFailed(0, th3 != null ? th3.getLocalizedMessage() : null);
                }
                // Dispatcher code 16 is posted with the player and the captured string, and only
                // after the listener has been told of the failure.
                MainThreadRunner.post(new Dispatcher(16, (AnimPlayer) obj3, (String) obj2));
                return unit;
            }
            default: {
                // The drawable must be non-null but is not passed on; the coroutine gets the
                // binding and the song instead.
                Intrinsics.checkNotNullParameter((Drawable) obj, "it");
                final androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((KtvGameFragment) obj4);
                final KtvGameBinding ktvGameBinding = (KtvGameBinding) obj3;
                final KtvMusicBean ktvMusicBean = (KtvMusicBean) obj2;
                // The coroutine runs in the KtvGameFragment's lifecycle scope, so it is cancelled
                // when that lifecycle is destroyed. CoroutineLauncher gets code 3 and a null
                // context argument.
                CoroutineLauncher.launch(3, null, new NextSingerTipCoroutine(ktvGameBinding, ktvMusicBean, null), scope);
                return unit;
            }
        }
    }

    /**
     * Arguments fill first, second and third in order, with the type code last.
     */
    public DialogCallbackHandler(final Object obj, final Object obj2, final Object obj3, int i2) {
        this.type = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
