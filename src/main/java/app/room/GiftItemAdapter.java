/*
 * Binds one GiftBean to a gift grid row: it finds each required child view, then fills the image,
 * name and gold price and shows the selection state. The lookups run as a fixed chain, with i
 * holding the id being looked up, so the first missing view stops binding with a
 * NullPointerException that names it. Errors while filling the views are caught and only printed,
 * so a bad item leaves the row partly filled instead of breaking the list.
 */
package app.room;

import com.prilevio.app.R;
import kotlin.Result;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.GiftBean;
import com.google.android.material.imageview.ShapeableImageView;

import adapter.BaseListAdapter;
import core.AppContext;
import util.ViewFinder;
import image.ImageLoader;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GiftItemAdapter extends BaseListAdapter {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Object createFailure;
        GiftBean giftBean = (GiftBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(giftBean, "item");
        View view = baseViewHolder.itemView;
        // i is updated before each lookup so that, if the lookup returns null, the message at the
        // end names exactly that view.
        int i = R.id.ivGift;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findView(R.id.ivGift, view);
        if (shapeableImageView != null) {
            i = R.id.tvName;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(R.id.tvName, view);
            if (appCompatTextView != null) {
                i = R.id.tvNum;
                TextView textView = (AppCompatTextView) ViewFinder.findView(R.id.tvNum, view);
                if (textView != null) {
                    i = R.id.tv_price;
                    // Only the presence of this view is required; a missing one ends binding with
                    // the error below like the others.
                    if (((ImageView) ViewFinder.findView(R.id.tv_price, view)) != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        i = R.id.viewSelectBg;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findView(R.id.viewSelectBg, view);
                        if (relativeLayout2 != null) {
                            i = R.id.viewSelectNum;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findView(R.id.viewSelectNum, view);
                            if (appCompatTextView2 != null) {
                                // Any exception from loading the image or setting views is
                                // captured as a Result failure instead of propagating.
                                try {
                                    Lazy imageLoader = ImageLoader.lazyInstance;
                                    ImageLoader.load(AppContext.getContext(), giftBean.getGift_url(), shapeableImageView);
                                    appCompatTextView.setText(giftBean.getGift_name());
                                    textView.setText(String.valueOf(giftBean.getGift_gold()));
                                    // The background's selected state mirrors the bean's flag, so
                                    // rebinding a recycled row restores it from the bean.
                                    relativeLayout2.setSelected(giftBean.isSelected());
                                    // Selection swaps two views: a selected gift gets
                                    // viewSelectNum VISIBLE (0) and tvName GONE (8), an unselected
                                    // one the reverse, so exactly one of them shows.
                                    int i2 = 8;
                                    appCompatTextView2.setVisibility(giftBean.isSelected() ? 0 : 8);
                                    if (!giftBean.isSelected()) {
                                        i2 = 0;
                                    }
                                    appCompatTextView.setVisibility(i2);
                                    createFailure = Unit.INSTANCE;
                                } catch (Throwable th) {
                                    createFailure = ResultKt.createFailure(th);
                                }
                                // A caught failure is only logged; in both cases the method
                                // returns without rethrowing.
                                Throwable error = (createFailure instanceof Result.Failure ? ((Result.Failure) createFailure).exception : null);
                                if (error != null) {
                                    error.printStackTrace();
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i then holds the first missing view's id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes the row layout resource id straight to BaseListAdapter.
     */
    public GiftItemAdapter(int i) {
        super(i);
    }

    /** With its row layout (as LazyServiceFactory builds it). */
    public GiftItemAdapter() {
        this(2131558772);
    }
}
