/*
 * Fills a backpack headgear row: it loads the item's headgear over the logged-in user's avatar,
 * writes the name, and switches the lock, used and selected markers. Each required child view is
 * looked up first. The first missing one ends convert with a NullPointerException naming it,
 * outside the try block. Errors thrown while filling the views are caught and their stack traces
 * printed, so a bad item leaves a part-bound row instead of a crash.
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

import app.parcel.CompanionFactory;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.widget.UserHeaderView;
import com.prilevio.common.net.bean.BackpackBean;
import com.prilevio.common.net.bean.HeadgearBean;
import com.prilevio.common.net.bean.LoginUserBean;

import util.ResourceUtils;
import result.Results;

public final class BackpackHeadgearProvider extends BaseListAdapter<BackpackBean> {
    public BackpackHeadgearProvider() {
        // The no-argument form always uses the item_backpack_headgear layout.
        this(R.layout.item_backpack_headgear);
    }

    public BackpackHeadgearProvider(int i) {
        super(i);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, BackpackBean obj) {
        BackpackBean backpackBean = (BackpackBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(backpackBean, "item");
        View view = baseViewHolder.itemView;
        // i is set to each id just before its lookup. When a lookup returns null, control skips
        // the whole nest and i still holds that id, so the exception below names the first view
        // that was missing.
        int i = 2131362540;
        UserHeaderView userHeaderView = (UserHeaderView) ViewFinder.findChildViewById(2131362540, view);
        if (userHeaderView != null) {
            i = 2131362567;
            View imageView = (ImageView) ViewFinder.findChildViewById(2131362567, view);
            if (imageView != null) {
                i = 2131362568;
                View imageView2 = (ImageView) ViewFinder.findChildViewById(2131362568, view);
                if (imageView2 != null) {
                    i = 2131362664;
                    View imageView3 = (ImageView) ViewFinder.findChildViewById(2131362664, view);
                    if (imageView3 != null) {
                        i = 2131362840;
                        View relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131362840, view);
                        if (relativeLayout != null) {
                            i = 2131363897;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(2131363897, view);
                            if (appCompatTextView != null) {
                                RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                Object result;
                                try {
                                    // The headgear is built from the item's svga and url. The
                                    // avatar is null when CompanionFactory has no logged-in user.
                                    HeadgearBean headgearBean = new HeadgearBean(backpackBean.getProp_svga(), backpackBean.getProp_url());
                                    LoginUserBean loginUserBean = CompanionFactory.get();
                                    UserHeaderView.loadHeadgear$default(userHeaderView, headgearBean,
                                            loginUserBean != null ? loginUserBean.getAvatar() : null, false, null, 12);
                                    appCompatTextView.setText(backpackBean.getProp_name());
                                    // The lock flag drives both lock image views together, VISIBLE
                                    // (0) when locked and GONE (8) otherwise. The used flag drives
                                    // a third view the same way.
                                    imageView.setVisibility(backpackBean.isLock() ? 0 : 8);
                                    imageView2.setVisibility(backpackBean.isLock() ? 0 : 8);
                                    relativeLayout.setSelected(backpackBean.isSelected());
                                    imageView3.setVisibility(backpackBean.isUsed() ? 0 : 8);
                                    int textColor;
                                    // Locked and unlocked items each get their own pair of
                                    // background drawable and text color, chosen from the same
                                    // flag as the markers.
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
                                    // A throwable is kept as a failure value rather than rethrown.
                                    // Results.exceptionOrNull returns it here and null for Unit,
                                    // so only real failures are printed.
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
        // Reached only when a lookup gave null. getResourceName turns the numeric id in i into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
