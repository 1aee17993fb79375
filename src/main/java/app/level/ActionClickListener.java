/*
 * Handles debounced clicks on the VIP subscribe screen, and the int type set at construction picks
 * the action. Type 0 acts only while the fragment's isPurchasing and isProcessing flags are both
 * set. It takes the ViewPager's current page index and reads the product at that index, from the
 * discount list when isLevelUnlocked is true and from the regular price list otherwise. It then
 * shows a MessageDialog quoting that product's formatted one-time price, and OK hands off to
 * VipPageCallback. Type 1 and every other type open the fragment's VIP level dialog instead.
 */
package app.level;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.VipSubscribeBinding;
import databinding.CountdownDialogBinding;
import app.dialog2.MessageDialog;
import util.DebouncingClickListener;
import util.ResourceUtils;
import app.util.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

public final class ActionClickListener extends DebouncingClickListener {
    public final int type;
    public final VipSubscribeFragment fragment;

    public ActionClickListener(VipSubscribeFragment vipSubscribeFragment, int type) {
        this.type = type;
        this.fragment = vipSubscribeFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        ProductDetails priceInfo;
        ProductDetails discountPriceInfo;
        VipSubscribeFragment vipSubscribeFragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // Both flags must be true; if either is false the click is dropped and no dialog
                // appears.
                if (vipSubscribeFragment.isPurchasing && vipSubscribeFragment.isProcessing) {
                    // The pager page index is also the index into both product lists, so page
                    // order and list order must match.
                    int currentItem = ((VipSubscribeBinding) vipSubscribeFragment.getBinding()).viewPager.getCurrentItem();
                    ArrayList priceInfos = vipSubscribeFragment.priceInfos;
                    String price = null;
                    if (priceInfos != null) {
                        // getOrNull may give null, and each later step checks for null, so a
                        // missing list, entry or offer leaves price null.
                        priceInfo = (ProductDetails) CollectionUtils.getOrNull(currentItem, priceInfos);
                    } else {
                        priceInfo = null;
                    }
                    ArrayList discountPriceInfos = vipSubscribeFragment.discountPriceInfos;
                    if (discountPriceInfos != null) {
                        discountPriceInfo = (ProductDetails) CollectionUtils.getOrNull(currentItem, discountPriceInfos);
                    } else {
                        discountPriceInfo = null;
                    }
                    OneTimePurchaseOfferDetails priceDetail;
                    // Example: on page 2 with isLevelUnlocked true, the price comes from
                    // discountPriceInfos entry 2; with it false, from priceInfos entry 2. Only
                    // one-time purchase offers are read, so a product without one yields no price.
                    if (vipSubscribeFragment.isLevelUnlocked) {
                        if (discountPriceInfo != null) {
                            priceDetail = discountPriceInfo.getOneTimePurchaseOfferDetails();
                            if (priceDetail != null) {
                                price = priceDetail.getFormattedPrice();
                            }
                        }
                    } else if (priceInfo != null) {
                        OneTimePurchaseOfferDetails priceDetail3 = priceInfo.getOneTimePurchaseOfferDetails();
                        if (priceDetail3 != null) {
                            price = priceDetail3.getFormattedPrice();
                        }
                    }
                    Context requireContext = vipSubscribeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    MessageDialog messageDialog = new MessageDialog(requireContext);
                    CountdownDialogBinding binding = (CountdownDialogBinding) messageDialog.binding;
                    // The title text goes straight into the dialog's title view when the binding
                    // exists, and the same resource is also stored in titleResId on the next step.
                    if (binding != null) {
                        TextView textView = binding.titleText;
                        if (textView != null) {
                            textView.setText(messageDialog.getContext().getString(2131887817));
                        }
                    }
                    messageDialog.titleResId = 2131887817;

                    // The formatted price, possibly null, is the format argument of the message
                    // string resource.
                    messageDialog.setMessage(ResourceUtils.getString(2131887507, price));
                    messageDialog.gravity = 8388611;
                    messageDialog.setOkTextRes(2131887506);
                    // OK runs VipPageCallback in mode 2 on the same fragment; this listener does
                    // nothing more after show.
                    messageDialog.onOkClick = new VipPageCallback(vipSubscribeFragment, 2);
                    messageDialog.show();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                // Case 1 and the default branch behave identically.
                VipSubscribeFragment.showVipLevelDialog(vipSubscribeFragment);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                VipSubscribeFragment.showVipLevelDialog(vipSubscribeFragment);
                break;
        }
    }
}
