/*
 * Fills a backpack prop row: it loads the prop image from its URL, writes the name, and switches
 * the lock, used and selected markers. Required child views are found one by one, and the first
 * missing one ends convert with a NullPointerException naming it, outside the try block. Failures
 * while filling the views are caught and their stack traces printed, so one bad item cannot crash
 * the list.
 */
package app.adapter.provider;

import util.ViewFinder;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import adapter.BaseListAdapter;

import com.prilevio.app.R;

import core.AppContext;

import image.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.BackpackBean;

import util.ResourceUtils;
import result.Results;

public final class BackpackPropProvider extends BaseListAdapter<BackpackBean> {
    public BackpackPropProvider() {
        // The no-argument form always uses the item_backpack_prop layout.
        this(R.layout.item_backpack_prop);
    }

    public BackpackPropProvider(int i) {
        super(i);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, BackpackBean obj) {
        BackpackBean backpackBean = (BackpackBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(backpackBean, "item");
        View view = baseViewHolder.itemView;
        // Each lookup first stores its id in i. A null result drops out of the nest with i still
        // naming that view for the exception at the end.
        int i = 2131362567;
        View imageView = (ImageView) ViewFinder.findChildViewById(2131362567, view);
        if (imageView != null) {
            i = 2131362568;
            View imageView2 = (ImageView) ViewFinder.findChildViewById(2131362568, view);
            if (imageView2 != null) {
                i = 2131362613;
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(2131362613, view);
                if (imageView3 != null) {
                    i = 2131362664;
                    View imageView4 = (ImageView) ViewFinder.findChildViewById(2131362664, view);
                    if (imageView4 != null) {
                        i = 2131362840;
                        View relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131362840, view);
                        if (relativeLayout != null) {
                            i = 2131363897;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(2131363897, view);
                            if (appCompatTextView != null) {
                                RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                Object result;
                                try {
                                    // The prop image is loaded with the application context, not
                                    // the row's own context, into the third image view.
                                    ImageLoader.load(AppContext.get(), backpackBean.getProp_url(), imageView3);
                                    appCompatTextView.setText(backpackBean.getProp_name());
                                    // isLock drives both lock views together, VISIBLE (0) or GONE
                                    // (8), and isUsed drives the fourth view. The row container
                                    // takes the item's selected state.
                                    imageView.setVisibility(backpackBean.isLock() ? 0 : 8);
                                    imageView2.setVisibility(backpackBean.isLock() ? 0 : 8);
                                    relativeLayout.setSelected(backpackBean.isSelected());
                                    imageView4.setVisibility(backpackBean.isUsed() ? 0 : 8);
                                    int textColor;
                                    // The lock flag also picks the name label's background
                                    // drawable and text color, so locked and unlocked props differ
                                    // in both.
                                    if (backpackBean.isLock()) {
                                        appCompatTextView.setBackgroundResource(2131231193);
                                        textColor = ResourceUtils.getColor(2131099685);
                                    } else {
                                        appCompatTextView.setBackgroundResource(2131231194);
                                        textColor = ResourceUtils.getColor(2131101055);
                                    }
                                    appCompatTextView.setTextColor(textColor);
                                    result = Unit.INSTANCE;
                                } catch (Throwable th) {
                                    // Any throwable from the binding becomes a failure value.
                                    // exceptionOrNull yields it, and null after success, so only a
                                    // real failure prints a stack trace.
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
        // Only reached when a required view was missing. The id left in i is turned into a
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
