/*
 * Holds the lucky chest dialog's callbacks, one per action code, which share state through the
 * fragment: its animator, binding, boxDetail, slotOrder and rewardHelper. Codes 1 and 2 only set
 * up a ResponseCallbacks: code 1 sends the details response to code 5, and code 2 sends an open
 * response to code 3 on success and code 4 on error. Code 3 hides the loading view, closes the
 * dialog and hands the rewards to rewardHelper; code 4 hides it, shows the error and re-enables
 * both open buttons. The default branch stores the box details and fills both gift grids, and code
 * 0 opens the wallet.
 */
package app.gift.box;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.LoginManager;
import app.compat.BitmapUtils;
import util.JsonUtils;
import app.room.game.UiEventHandler;
import app.ui.binding.LuckyChestBinding;
import app.util.CollectionUtils;
import net.ellazo.ResponseCallbacks;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.BoxDetailBean;
import com.prilevio.common.net.bean.BoxGiftReward;
import com.obdarel.sdk.pri_mini.J0_2;

import util.Logger2;
import util.ResourceUtils;
import core.AppContext;
import text.StringFormat;
import kotlin.ResultKt;
import image.ImageLoader;

import java.util.List;

import com.prilevio.app.ui.wallet.MyWalletActivity;
import util.ErrorToast;
import router.WalletRouter;

/** Callbacks of the lucky chest dialog; the action id selects which one runs. */
public final class LuckyChestLambda implements Function1 {

    /**
     * Also fixes the type of the invoke argument: a View for 0, a ResponseCallbacks for 1 and 2, a
     * Throwable for 4, and an ApiResponse for 3 and the default branch.
     */
    public final int action;

    public final LuckyChestFragment fragment;

    public LuckyChestLambda(LuckyChestFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        LuckyChestFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;

        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                int containerId = MyWalletActivity.DEFAULT_CONTAINER_ID;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                WalletRouter.open(context);
                return unit;

            case 1:
                ResponseCallbacks cb = (ResponseCallbacks) obj;
                // This branch only installs handlers on the callbacks object; it sends no request
                // itself.
                Intrinsics.checkNotNullParameter(cb, "$this$requestAsync");
                cb.onSuccess = new LuckyChestLambda(fragment, 5);
                cb.onError = new UiEventHandler(8);
                return unit;

            case 2:
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                // Both outcomes stop the animator and hide the loading view, so the loading state
                // ends on success and on failure.
                callbacks.onSuccess = new LuckyChestLambda(fragment, 3);
                callbacks.onError = new LuckyChestLambda(fragment, 4);
                return unit;

            case 3:
                ApiResponse response = (ApiResponse) obj;
                Animator animator = fragment.animator;
                // The fragment may hold no animator, hence the null check before cancel.
                if (animator != null) animator.cancel();
                View loadingView = ((LuckyChestBinding) fragment.getBinding()).lyLoading;
                Intrinsics.checkNotNullExpressionValue(loadingView, "lyLoading");
                // 8 is View.GONE, which hides the loading overlay and frees its layout space.
                loadingView.setVisibility(8);
                // A null response or null data leaves the dialog open with only the loading view
                // hidden.
                if (response != null) {
                    List rewards = (List) response.getData();
                    if (rewards != null) {
                        // The dialog is dismissed before the rewards go to rewardHelper; if the
                        // helper is null, the list is passed nowhere.
                        fragment.dismiss();
                        Function1 function1 = fragment.rewardHelper;
                        if (function1 != null) function1.invoke(rewards);
                        Lazy lazy = LoginManager.lazyInstance;
                        BitmapUtils.getConfigHolder().update(null);
                    }
                }
                return unit;
            case 4:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                Animator animator2 = fragment.animator;
                if (animator2 != null) animator2.cancel();
                View loadingView2 = ((LuckyChestBinding) fragment.getBinding()).lyLoading;
                Intrinsics.checkNotNullExpressionValue(loadingView2, "lyLoading");
                loadingView2.setVisibility(8);
                // After the error is shown, both open buttons are enabled again so the user can
                // retry; the success path needs no such step since it closes the dialog.
                ErrorToast.show(error);
                ((LuckyChestBinding) fragment.getBinding()).lyOpenKey1.setEnabled(true);
                ((LuckyChestBinding) fragment.getBinding()).lyOpenKey10.setEnabled(true);
                return unit;
            default:
                ApiResponse response2 = (ApiResponse) obj;
                Logger2.log(StringFormat.concat("loadBoxDetail:", JsonUtils.toJson(response2 != null ? (BoxDetailBean) response2.getData() : null)));
                // boxDetail is overwritten even with null, so an empty response clears earlier
                // details, and the slot lookups below then find no reward and leave every slot as
                // it was.
                fragment.boxDetail = response2 != null ? (BoxDetailBean) response2.getData() : null;
                LuckyChestBinding binding = ((LuckyChestBinding) fragment.getBinding());
                BoxDetailBean detail = fragment.boxDetail;
                // The box number is the format argument of the title string; with no details, null
                // is passed instead.
                Integer number = detail != null ? Integer.valueOf(detail.getBoxNumber()) : null;
                String text = ResourceUtils.getString(2131887968, number);
                binding.tvBoxName.setText(text);
                ViewGroup gift1 = binding.lyBoxGift1;
                Intrinsics.checkNotNullExpressionValue(gift1, "lyBoxGift1");
                int childCount = gift1.getChildCount();
                int index = 0;
                // Walks the first grid; once its children run out, the else branch fills the
                // second grid and returns, which is the only way out of this branch.
                while (true) {
                    // slotOrder maps a grid position to an index into the box config list:
                    // first-grid child i uses entry i, and second-grid child i uses entry i + 3.
                    List slotOrder = fragment.slotOrder;
                    if (index < childCount) {
                        View view = gift1.getChildAt(index);
                        // Each child has its own try, so a failure in one slot, such as a failed
                        // cast or a slotOrder entry that is missing, skips only that slot and the
                        // loop goes on to the next child.
                        try {
                            // Children that are not RelativeLayouts are skipped; for the others,
                            // the objects obtained for 0 and 1 must be an ImageView and a
                            // TextView, or the cast throws and the catch skips the slot.
                            if (view instanceof RelativeLayout) {
                                ViewGroup groupView = (ViewGroup) view;
                                Object imageChild = J0_2.k(groupView, 0);
                                ImageView imageView = (ImageView) imageChild;
                                Object textChild = J0_2.k(groupView, 1);
                                TextView textView = (TextView) textChild;
                                BoxDetailBean detail2 = fragment.boxDetail;
                                BoxGiftReward reward = null;
                                if (detail2 != null) {
                                    List rewards = detail2.getBox_config();
                                    // If no reward is found for that config index, reward stays
                                    // null and the slot keeps its old tag, image and listener.
                                    if (rewards != null) reward = (BoxGiftReward) CollectionUtils.getOrNull(((Number) slotOrder.get(index)).intValue(), rewards);
                                }
                                if (reward != null) {
                                    RelativeLayout relativeLayout = (RelativeLayout) view;
                                    // ChestRewardClickLambda reads this tag back when the slot is
                                    // clicked.
                                    relativeLayout.setTag(reward);
                                    Lazy lazy2 = ImageLoader.lazyInstance;
                                    ImageLoader.load(AppContext.get(), reward.getReward_url(), imageView);
                                    // The mark text is shown (0, View.VISIBLE) only when
                                    // reward.isMark() is true and hidden (8, View.GONE) otherwise.
                                    textView.setVisibility(reward.isMark() ? 0 : 8);
                                    // Action 0 marks a first-grid slot and action 1 a second-grid
                                    // slot; ChestClickListener hands both to
                                    // ChestRewardClickLambda.
                                    relativeLayout.setOnClickListener(new ChestClickListener(fragment, 0));
                                }
                            }
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                        index++;
                    } else {
                        ViewGroup gift2 = binding.lyBoxGift2;
                        Intrinsics.checkNotNullExpressionValue(gift2, "lyBoxGift2");
                        int childCount2 = gift2.getChildCount();
                        for (int index2 = 0; index2 < childCount2; index2++) {
                            View view2 = gift2.getChildAt(index2);
                            try {
                                if (view2 instanceof RelativeLayout) {
                                    ViewGroup groupView2 = (ViewGroup) view2;
                                    Object imageChild2 = J0_2.k(groupView2, 0);
                                    ImageView imageView2 = (ImageView) imageChild2;
                                    Object textChild2 = J0_2.k(groupView2, 1);
                                    TextView textView2 = (TextView) textChild2;
                                    BoxDetailBean detail3 = fragment.boxDetail;
                                    BoxGiftReward reward2 = null;
                                    if (detail3 != null) {
                                        List rewards2 = detail3.getBox_config();
                                        // Offset by 3: second-grid child 0 reads slotOrder entry
                                        // 3, child 1 reads entry 4, and so on.
                                        if (rewards2 != null) reward2 = (BoxGiftReward) CollectionUtils.getOrNull(((Number) slotOrder.get(index2 + 3)).intValue(), rewards2);
                                    }
                                    if (reward2 != null) {
                                        RelativeLayout relativeLayout2 = (RelativeLayout) view2;
                                        relativeLayout2.setTag(reward2);
                                        Lazy lazy3 = ImageLoader.lazyInstance;
                                        ImageLoader.load(AppContext.get(), reward2.getReward_url(), imageView2);
                                        textView2.setVisibility(reward2.isMark() ? 0 : 8);
                                        relativeLayout2.setOnClickListener(new ChestClickListener(fragment, 1));
                                    }
                                }
                            } catch (Throwable th2) {
                                ResultKt.createFailure(th2);
                            }
                        }
                        return unit;
                    }
                }
        }
    }
}
