/*
 * Binds CP prop rows: each row shows the prop image, name and price, a selected frame, and exactly
 * one of four status panels. The panel is picked from the item's selection, its type and whether
 * the logged-in user already holds a CP entry of that type. setUpdateCpUser stores a status and
 * redraws every row, so the panels follow the user's current CP list. All required child views
 * must exist. The first missing one ends convert with a NullPointerException naming it, and errors
 * while filling the views are only printed.
 */
package app.adapter.provider;

import util.ViewFinder;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import util.JsonUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;

import adapter.BaseListAdapter;

import com.prilevio.app.R;

import app.parcel.CompanionFactory;

import image.ImageLoader;

import core.AppContext;
import result.Results;

public final class CpPropProvider extends BaseListAdapter {
    public CpPropProvider() {
        // The no-argument form always uses the item_cp_prop layout.
        this(R.layout.item_cp_prop);
    }

    public CpPropProvider(int i) {
        super(i);
    }

    /** The CP work status last posted with UPDATE_CP_STATUS (CpPropListFragment). */
    public int cpWorkStatus;

    /** The user's CP state changed: the rows, which show it, are drawn again. */
    public final void setUpdateCpUser(int status) {
        // The status is stored before the redraw, so anything reading cpWorkStatus during the new
        // binds already sees it.
        this.cpWorkStatus = status;
        // Redraws every row, not just the changed one. Each convert call reads the logged-in
        // user's cp_info again.
        notifyDataSetChanged();
    }

    /** A click listener that is handed the tapped item (CpPropListFragment). */
    public final void setOnItemClickListener(app.game.DataItemClickListener listener) {
        // The cast selects the inherited overload that takes the library listener, not this one.
        // The tapped position is turned into its item with getItem and passed on with the position
        // and view.
        setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (adapter, view, position) -> listener.onItemClick(getItem(position), position, view));
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        PropBean propBean = (PropBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(propBean, "item");
        View view = baseViewHolder.itemView;
        // i always holds the id currently being looked up. If any lookup returns null, the nest is
        // skipped and the exception at the end names that id.
        int i = 2131362613;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362613, view);
        if (imageView != null) {
            i = 2131362825;
            // Some lookups, like this one, only check that the view exists. The layout must still
            // contain them or the bind fails.
            if ((LinearLayout) ViewFinder.findChildViewById(2131362825, view) != null) {
                i = 2131362840;
                View relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131362840, view);
                if (relativeLayout != null) {
                    i = 2131362841;
                    View linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(2131362841, view);
                    if (linearLayout2 != null) {
                        i = 2131363015;
                        View linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(2131363015, view);
                        if (linearLayout3 != null) {
                            i = 2131363061;
                            View linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(2131363061, view);
                            if (linearLayout4 != null) {
                                i = 2131363132;
                                View linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(2131363132, view);
                                if (linearLayout5 != null) {
                                    i = 2131363733;
                                    if ((TextView) ViewFinder.findChildViewById(2131363733, view) != null) {
                                        i = 2131363897;
                                        TextView textView = (TextView) ViewFinder.findChildViewById(2131363897, view);
                                        if (textView != null) {
                                            i = 2131363919;
                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(2131363919, view);
                                            if (textView2 != null) {
                                                i = 2131363969;
                                                if ((TextView) ViewFinder.findChildViewById(2131363969, view) != null) {
                                                    i = 2131364013;
                                                    if ((TextView) ViewFinder.findChildViewById(2131364013, view) != null) {
                                                        i = 2131364051;
                                                        if ((TextView) ViewFinder.findChildViewById(2131364051, view) != null) {
                                                            i = 2131364133;
                                                            // The last required view is only checked for
                                                            // existence, so it is not cast to any widget type.
                                                            if (ViewFinder.findChildViewById(2131364133, view) != null) {
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                                                Object result;
                                                                try {
                                                                    // All four status panels are hidden first, three
                                                                    // GONE (8) and one INVISIBLE (4), so a reused row
                                                                    // never keeps a panel from its earlier item. The
                                                                    // branch below then shows exactly one.
                                                                    linearLayout4.setVisibility(8);
                                                                    linearLayout2.setVisibility(8);
                                                                    // INVISIBLE keeps this panel's space in the layout,
                                                                    // so unselected and selected rows keep the same
                                                                    // height around it.
                                                                    linearLayout3.setVisibility(4);
                                                                    linearLayout5.setVisibility(8);
                                                                    ImageLoader.load(AppContext.get(), propBean.getProp_url(), imageView);
                                                                    textView.setText(propBean.getProp_name());
                                                                    textView2.setText(JsonUtils.toText(propBean.getProp_price()));
                                                                    relativeLayout.setSelected(propBean.isSelected());
                                                                    // Traced cases: an unselected item shows
                                                                    // linearLayout3. A selected type 4 shows
                                                                    // linearLayout2. A selected type 2 shows
                                                                    // linearLayout5 when the user's cp_info has a type 2
                                                                    // entry, and linearLayout4 when it has none or no
                                                                    // user is logged in.
                                                                    if (propBean.isSelected()) {
                                                                        if (propBean.getType() == 4) {
                                                                            linearLayout2.setVisibility(0);
                                                                        } else {
                                                                            // Looks up the logged-in user's CP entry of the same type
                                                                            LoginUserBean loginUserBean = CompanionFactory.get();
                                                                            Object cpInfo = null;
                                                                            if (loginUserBean != null) {
                                                                                Iterable cpInfoList = loginUserBean.getCp_info();
                                                                                if (cpInfoList != null) {
                                                                                    // Only the first entry with a matching type counts,
                                                                                    // and the loop stops there. Only whether a match
                                                                                    // exists is used, not what it holds.
                                                                                    for (Object info : cpInfoList) {
                                                                                        if (((CpInfoBean) info).getType() == propBean.getType()) {
                                                                                            cpInfo = info;
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // No logged-in user, a null cp_info or no matching
                                                                            // type all leave cpInfo null and fall to
                                                                            // linearLayout4.
                                                                            if (cpInfo != null) {
                                                                                linearLayout5.setVisibility(0);
                                                                            } else {
                                                                                linearLayout4.setVisibility(0);
                                                                            }
                                                                        }
                                                                    } else {
                                                                        linearLayout3.setVisibility(0);
                                                                    }
                                                                    result = Unit.INSTANCE;
                                                                } catch (Throwable th) {
                                                                    // Failures from image loading or the user lookup are
                                                                    // kept as a value. They are printed below and never
                                                                    // rethrown, so the row stays as far as it got.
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
                        }
                    }
                }
            }
        }
        // Only missing required views reach this point. The id in i becomes a resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
