/*
 * Binds one GiftBean into a recycled gift-grid row for a list adapter whose display mode is fixed
 * at construction. convert first resolves every required child view by id and throws
 * NullPointerException naming the first one that is absent. Only when all are found does it fill
 * the icon, name, gold amounts, selection state and count, reset the optional views to hidden, and
 * reveal the ones the mode calls for. Any exception raised while filling the row is caught and
 * printed, so one bad item does not escape to the caller.
 */
package app.gift2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.GiftBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.RoundCornerRelativeLayout;

import adapter.BaseListAdapter;
import core.AppContext;
import util.ViewFinder;
import util.JsonUtils;
import image.ImageLoader;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GiftItemProvider extends BaseListAdapter {

    /**
     * Display mode set by whoever constructs the adapter and read on every bind, so all rows of
     * one adapter share it. In convert, 1, 4 and every other value each select a different set of
     * extra views.
     */
    public final int giftType;

    /**
     * Passes a fixed resource id to the base adapter and records the mode, which cannot change
     * afterwards because the field is final.
     */
    public GiftItemProvider(int i) {
        super(2131558771);
        this.giftType = i;
    }

    /**
     * Called with a recycled holder, so every view whose state depends on the item or the mode is
     * written on each call. A value left unset would keep whatever the previous item bound to this
     * holder.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast runs before the null checks, so an item of another type fails with
        // ClassCastException rather than at the parameter check.
        GiftBean giftBean = (GiftBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(giftBean, "item");
        View itemView = baseViewHolder.itemView;
        // id tracks the view being looked up so a missing one can be reported below
        int id = 2131362347;
        // Lookups are nested so each one runs only if all before it succeeded. The first null
        // stops the chain and falls through to the throw at the end, with id still holding that
        // view's resource.
        ShapeableImageView iconImage = (ShapeableImageView) ViewFinder.findChildViewById(2131362347, itemView);
        if (iconImage != null) {
            id = 2131362349;
            TextView nameText = (AppCompatTextView) ViewFinder.findChildViewById(2131362349, itemView);
            if (nameText != null) {
                id = 2131362350;
                TextView goldText = (AppCompatTextView) ViewFinder.findChildViewById(2131362350, itemView);
                if (goldText != null) {
                    id = 2131362351;
                    TextView secondaryGoldText = (AppCompatTextView) ViewFinder.findChildViewById(2131362351, itemView);
                    if (secondaryGoldText != null) {
                        id = 2131362567;
                        if ((ImageView) ViewFinder.findChildViewById(2131362567, itemView) != null) {
                            id = 2131362724;
                            View typeBadge = (ImageView) ViewFinder.findChildViewById(2131362724, itemView);
                            if (typeBadge != null) {
                                RelativeLayout rootLayout = (RelativeLayout) itemView;
                                id = 2131362831;
                                View overlayView = ViewFinder.findChildViewById(2131362831, itemView);
                                if (overlayView != null) {
                                    id = 2131362854;
                                    View priceLayout = (LinearLayout) ViewFinder.findChildViewById(2131362854, itemView);
                                    if (priceLayout != null) {
                                        id = 2131362856;
                                        View boxPriceLayout = (LinearLayout) ViewFinder.findChildViewById(2131362856, itemView);
                                        if (boxPriceLayout != null) {
                                            id = 2131362915;
                                            View cardLayout = (RoundCornerRelativeLayout) ViewFinder.findChildViewById(2131362915, itemView);
                                            if (cardLayout != null) {
                                                id = 2131363749;
                                                AppCompatTextView countText = (AppCompatTextView) ViewFinder.findChildViewById(2131363749,
                                                        itemView);
                                                if (countText != null) {
                                                    id = 2131363969;
                                                    if ((AppCompatTextView) ViewFinder.findChildViewById(2131363969, itemView) != null) {
                                                        Object result;
                                                        try {
                                                            // Restores the default card background first because
                                                            // the type-4 branch may swap it for box gifts.
                                                            // Without this, a recycled holder would keep that
                                                            // swap when it next shows a non-box gift.
                                                            cardLayout.setBackgroundResource(2131231179);
                                                            Lazy imageLoaderLazy = ImageLoader.lazyInstance;
                                                            // Loads the gift image into the icon through
                                                            // ImageLoader, using the application context from
                                                            // AppContext rather than the holder's.
                                                            ImageLoader.load(AppContext.get(), giftBean.getGift_url(), iconImage);
                                                            nameText.setText(giftBean.getGift_name());
                                                            goldText.setText(JsonUtils.formatNumber(giftBean.getGift_gold()));
                                                            secondaryGoldText.setText(JsonUtils.formatNumber(giftBean.getGift_gold()));
                                                            // Written on every bind so a recycled card never
                                                            // keeps the previous item's selection.
                                                            cardLayout.setSelected(giftBean.isSelected());
                                                            // 0 and 8 are View.VISIBLE and View.GONE. A count of
                                                            // 3 shows the view with text 3, while 0 or any
                                                            // negative count hides it; the text is still set to
                                                            // the number when hidden.
                                                            countText.setVisibility(giftBean.getNumber() > 0 ? 0 : 8);
                                                            countText.setText(String.valueOf(giftBean.getNumber()));
                                                            // Hides all four optional views first so each branch
                                                            // below only has to turn views on; the visible set
                                                            // is then decided by the mode alone.
                                                            typeBadge.setVisibility(8);
                                                            boxPriceLayout.setVisibility(8);
                                                            priceLayout.setVisibility(8);
                                                            overlayView.setVisibility(8);
                                                            // Which extra views show depends on the gift type
                                                            int type = this.giftType;
                                                            // Examples: mode 1 shows typeBadge and priceLayout.
                                                            // Mode 4 shows overlayView and boxPriceLayout at
                                                            // half opacity, plus the alternate card background
                                                            // for box gifts. Any other mode, such as 0 or 2,
                                                            // shows only priceLayout.
                                                            if (type != 1) {
                                                                if (type == 4) {
                                                                    overlayView.setVisibility(0);
                                                                    boxPriceLayout.setVisibility(0);
                                                                    boxPriceLayout.setAlpha(0.5f);
                                                                    // Only box gifts replace the background set at the
                                                                    // top of this block; non-box gifts keep that
                                                                    // default.
                                                                    if (giftBean.isBoxGift()) {
                                                                        cardLayout.setBackgroundResource(2131231181);
                                                                    }
                                                                } else {
                                                                    priceLayout.setVisibility(0);
                                                                }
                                                            } else {
                                                                typeBadge.setVisibility(0);
                                                                priceLayout.setVisibility(0);
                                                            }
                                                            result = Unit.INSTANCE;
                                                        } catch (Throwable th) {
                                                            // Any Throwable from the binding steps, including
                                                            // the image load or number formatting, is wrapped as
                                                            // a Kotlin Result failure rather than rethrown.
                                                            result = ResultKt.createFailure(th);
                                                        }
                                                        // Only the failure case carries an exception; on
                                                        // success result is Unit and nothing is logged.
                                                        // Views written before a failing step keep their new
                                                        // values, so a failed bind can leave the row partly
                                                        // updated.
                                                        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the saved id into its
        // resource name for the message.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
