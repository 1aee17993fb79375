/*
 * Fills a shop prop row: it previews the prop as headgear over the logged-in user's avatar, writes
 * the name and price, marks the selected frame, and shows either the bought label or the buy
 * panel. Required child views are looked up in order, and the first missing one ends convert with
 * a NullPointerException naming it. Errors while filling the views are caught and their stack
 * traces printed, so one bad item does not break the list.
 */
package app.adapter.provider;

import util.ViewFinder;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import util.JsonUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import adapter.BaseListAdapter;

import app.parcel.CompanionFactory;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.widget.UserHeaderView;
import com.prilevio.common.net.bean.HeadgearBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;
import result.Results;

public final class ShopPropProvider extends BaseListAdapter {
    public ShopPropProvider(int i) {
        super(i);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        PropBean propBean = (PropBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(propBean, "item");
        View view = baseViewHolder.itemView;
        // i holds the id being looked up. A null result skips the nest and leaves i naming that
        // view for the exception below.
        int i = 2131362540;
        UserHeaderView userHeaderView = (UserHeaderView) ViewFinder.findChildViewById(2131362540, view);
        if (userHeaderView != null) {
            i = 2131362825;
            // This view is only checked for existence and is not otherwise touched by convert.
            if ((LinearLayout) ViewFinder.findChildViewById(2131362825, view) != null) {
                i = 2131362840;
                View relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131362840, view);
                if (relativeLayout != null) {
                    i = 2131363015;
                    View linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(2131363015, view);
                    if (linearLayout2 != null) {
                        i = 2131363897;
                        TextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(2131363897, view);
                        if (appCompatTextView != null) {
                            i = 2131363919;
                            TextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(2131363919, view);
                            if (appCompatTextView2 != null) {
                                i = 2131364013;
                                View appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(2131364013, view);
                                if (appCompatTextView3 != null) {
                                    // The root cast runs after all lookups. A root that is not a
                                    // RelativeLayout throws ClassCastException here, outside the
                                    // try block.
                                    RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                    Object result;
                                    try {
                                        // The headgear is built from the prop's svga and url, so
                                        // the shop preview matches how it would look worn.
                                        HeadgearBean headgearBean = new HeadgearBean(propBean.getProp_svga(), propBean.getProp_url());
                                        // With no logged-in user the avatar passed on is null. The
                                        // headgear still loads.
                                        LoginUserBean loginUserBean = CompanionFactory.get();
                                        UserHeaderView.loadHeadgear$default(userHeaderView, headgearBean,
                                                loginUserBean != null ? loginUserBean.getAvatar() : null, false, null, 12);
                                        appCompatTextView.setText(propBean.getProp_name());
                                        // The price text comes from JsonUtils.toText, the same
                                        // conversion used for gold amounts elsewhere in these
                                        // rows.
                                        appCompatTextView2.setText(JsonUtils.toText(propBean.getProp_price()));
                                        relativeLayout.setSelected(propBean.isSelected());
                                        // is_buy switches two views in opposite ways, so exactly
                                        // one is VISIBLE (0). A bought prop shows
                                        // appCompatTextView3, and an unbought one shows
                                        // linearLayout2.
                                        if (propBean.is_buy()) {
                                            appCompatTextView3.setVisibility(0);
                                            linearLayout2.setVisibility(8);
                                        } else {
                                            appCompatTextView3.setVisibility(8);
                                            linearLayout2.setVisibility(0);
                                        }
                                        result = Unit.INSTANCE;
                                    } catch (Throwable th) {
                                        // Any throwable becomes a failure value. exceptionOrNull
                                        // returns it, and null after success, so only failures
                                        // print.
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
        // Reached only after a failed lookup. getResourceName turns the id in i into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
