/*
 * Fills a gift row: it loads the gift image, writes the name and gold price, marks the selected
 * frame, and shows a count badge only when the gift's number is positive. Eleven child views are
 * looked up in order, several only to check that they exist. The first missing one ends convert
 * with a NullPointerException naming it, thrown outside the try block. Errors while filling the
 * views are caught and their stack traces printed instead of thrown.
 */
package app.adapter.provider;

import util.ViewFinder;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import adapter.BaseListAdapter;

import util.JsonUtils;

import core.AppContext;

import image.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.GiftBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.RoundCornerRelativeLayout;
import result.Results;

public final class GiftProvider extends BaseListAdapter {
    public GiftProvider() {
        // The no-argument form passes one fixed resource id to the int constructor.
        this(2131558771);
    }

    public GiftProvider(int i) {
        super(i);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        GiftBean giftBean = (GiftBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(giftBean, "item");
        View view = baseViewHolder.itemView;
        // Each lookup first records its id in i. A null result leaves the nest with i naming the
        // missing view for the exception below.
        int i = 2131362347;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(2131362347, view);
        if (shapeableImageView != null) {
            i = 2131362349;
            TextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(2131362349, view);
            if (appCompatTextView != null) {
                i = 2131362350;
                TextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(2131362350, view);
                if (appCompatTextView2 != null) {
                    i = 2131362567;
                    // These two image views are only checked for existence and not changed by
                    // convert.
                    if ((ImageView) ViewFinder.findChildViewById(2131362567, view) != null) {
                        i = 2131362724;
                        if ((ImageView) ViewFinder.findChildViewById(2131362724, view) != null) {
                            // The root cast happens inside the lookup chain, before the remaining
                            // lookups. A root that is not a RelativeLayout throws
                            // ClassCastException before they run.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            i = 2131362854;
                            if ((LinearLayout) ViewFinder.findChildViewById(2131362854, view) != null) {
                                i = 2131362915;
                                View roundCornerRelativeLayout = (RoundCornerRelativeLayout) ViewFinder.findChildViewById(2131362915, view);
                                if (roundCornerRelativeLayout != null) {
                                    i = 2131363749;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(2131363749, view);
                                    if (appCompatTextView3 != null) {
                                        i = 2131363969;
                                        if ((AppCompatTextView) ViewFinder.findChildViewById(2131363969, view) != null) {
                                            Object result;
                                            try {
                                                // The gift image is loaded with the application
                                                // context into the shapeable image view.
                                                ImageLoader.load(AppContext.get(), giftBean.getGift_url(), shapeableImageView);
                                                appCompatTextView.setText(giftBean.getGift_name());
                                                appCompatTextView2.setText(JsonUtils.toText(giftBean.getGift_gold()));
                                                // Selection is shown on the rounded container, not
                                                // on the root.
                                                roundCornerRelativeLayout.setSelected(giftBean.isSelected());
                                                // The count text is always set, but it is only
                                                // VISIBLE (0) when the number is above zero. Number
                                                // 3 shows "3", while 0 or a negative number makes it
                                                // GONE (8).
                                                appCompatTextView3.setText(String.valueOf(giftBean.getNumber()));
                                                appCompatTextView3.setVisibility(giftBean.getNumber() > 0 ? 0 : 8);
                                                result = Unit.INSTANCE;
                                            } catch (Throwable th) {
                                                // Any throwable from the binding becomes a failure
                                                // value. exceptionOrNull gives it back, and null
                                                // after success, so only failures print.
                                                result = ResultKt.createFailure(th);
                                            }
                                            Throwable exceptionOrNull = Results.exceptionOrNull(result);
                                            if (exceptionOrNull != null) {
                                                exceptionOrNull.printStackTrace();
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
        // Reached only when a required view was missing. The id in i is resolved to its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
