/*
 * Binds RoomTrendBean rows into a list grouped by period, where the grouping key and the labels
 * depend on the fragment's rank type index. For each row, convert first resolves all required
 * child views and throws NullPointerException for the first missing one. It then compares the
 * row's key with the items just before and after it in the adapter data. That comparison decides
 * whether the group header, year label and spacer show, which themed background is used and
 * whether the divider stays. Errors while binding are caught and printed rather than thrown.
 */
package app.gift2;

import com.prilevio.app.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.RoomTrendBean;

import adapter.BaseListAdapter;
import util.ViewFinder;
import util.JsonUtils;
import app.params.KeyParamsBuilder;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RoomTrendItemProvider extends BaseListAdapter {

    /**
     * Read on every bind for the rank type index and for the context used to resolve themed
     * backgrounds, so the fragment must be attached when rows bind.
     */
    public final RoomTrendFragment fragment;

    public RoomTrendItemProvider(RoomTrendFragment roomTrendFragment) {
        // Passes a fixed resource id to the base adapter and keeps the fragment for later binds.
        super(2131558808);
        this.fragment = roomTrendFragment;
    }

    /**
     * The result depends on the neighbouring items at bind time. When items are inserted or
     * removed, the rows next to them need rebinding for their grouping to update.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        RoomTrendBean roomTrendBean = (RoomTrendBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(roomTrendBean, "item");
        View itemView = baseViewHolder.itemView;
        // id tracks the view being looked up so a missing one can be reported below
        int id = 2131362711;
        // Same nested lookup chain as in the gift row: each view must exist before the next is
        // searched, and the first null falls through to the throw at the end.
        if ((ImageView) ViewFinder.findChildViewById(2131362711, itemView) != null) {
            id = 2131362820;
            View contentLayout = (LinearLayout) ViewFinder.findChildViewById(2131362820, itemView);
            if (contentLayout != null) {
                id = 2131363766;
                TextView dateText = (TextView) ViewFinder.findChildViewById(2131363766, itemView);
                if (dateText != null) {
                    id = 2131363767;
                    TextView yearText = (TextView) ViewFinder.findChildViewById(2131363767, itemView);
                    if (yearText != null) {
                        id = 2131363768;
                        TextView headerText = (TextView) ViewFinder.findChildViewById(2131363768, itemView);
                        if (headerText != null) {
                            id = 2131363822;
                            TextView goldsText = (TextView) ViewFinder.findChildViewById(2131363822, itemView);
                            if (goldsText != null) {
                                id = 2131364125;
                                View divider = ViewFinder.findChildViewById(2131364125, itemView);
                                if (divider != null) {
                                    id = 2131364126;
                                    View groupSpacer = ViewFinder.findChildViewById(2131364126, itemView);
                                    if (groupSpacer != null) {
                                        LinearLayout rootLayout = (LinearLayout) itemView;
                                        RoomTrendFragment roomTrendFragment = fragment;
                                        Object result;
                                        try {
                                            RoomTrendBean previousBean;
                                            // Neighbours come from the adapter data at the
                                            // holder's layout position. The bounds checks make the
                                            // first row's previous item and the last row's next
                                            // item null instead of throwing.
                                            if (baseViewHolder.getLayoutPosition() - 1 >= 0) {
                                                previousBean = (RoomTrendBean) getItem(baseViewHolder.getLayoutPosition() - 1);
                                            } else {
                                                previousBean = null;
                                            }
                                            RoomTrendBean nextBean;
                                            if (baseViewHolder.getLayoutPosition() + 1 < getData().size()) {
                                                nextBean = (RoomTrendBean) getItem(baseViewHolder.getLayoutPosition() + 1);
                                            } else {
                                                nextBean = null;
                                            }
                                            goldsText.setText(JsonUtils.formatNumber(roomTrendBean.getGolds()));
                                            // Defaults for every mode: divider on; header, year
                                            // label and spacer off. The branches below only turn
                                            // views on or hide the divider, so these resets keep a
                                            // recycled row from inheriting another row's grouping.
                                            divider.setVisibility(0);
                                            headerText.setVisibility(8);
                                            yearText.setVisibility(8);
                                            groupSpacer.setVisibility(8);
                                            // The group header shows where the period changes from the previous item
                                            int periodType = roomTrendFragment.getRankTypeIndex();
                                            // Modes by example: 0 groups by startYearMonth, 1 by
                                            // startYear and 2 by startYear2. Any other index sets
                                            // neither the date text nor the background and applies
                                            // only the defaults above.
                                            if (periodType != 0) {
                                                int background;
                                                if (periodType != 1) {
                                                    if (periodType == 2) {
                                                        // Month-level labels: dateText gets startMonth2 and
                                                        // the header gets startYear2, which is also the
                                                        // grouping key in this mode.
                                                        dateText.setText(roomTrendBean.startMonth2());
                                                        headerText.setText(roomTrendBean.startYear2());
                                                        // Intrinsics.areEqual is null-safe and returns true
                                                        // when both sides are null. A missing neighbour
                                                        // therefore counts as a different group only when
                                                        // the row's own key is non-null.
                                                        if (Intrinsics.areEqual(previousBean != null ? previousBean.startYear2() : null,
                                                                roomTrendBean.startYear2())) {
                                                            // The previous row is in the same group. If the next
                                                            // row is not, this row closes the group, takes
                                                            // theme_trend_item_bg_first and drops the divider;
                                                            // otherwise it sits inside the group and takes
                                                            // theme_trend_item_bg_last.
                                                            if (!Intrinsics.areEqual(nextBean != null ? nextBean.startYear2() : null,
                                                                    roomTrendBean.startYear2())) {
                                                                Context context = roomTrendFragment.requireContext();
                                                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                                // KeyParamsBuilder.getColor resolves the theme
                                                                // attribute against the fragment's context, and its
                                                                // result is applied as a background resource id.
                                                                contentLayout.setBackgroundResource(KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_first));
                                                                divider.setVisibility(8);
                                                            } else {
                                                                Context context = roomTrendFragment.requireContext();
                                                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                                background = KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_last);
                                                                contentLayout.setBackgroundResource(background);
                                                            }
                                                        } else {
                                                            // The row starts a new group: the header shows, and
                                                            // the spacer shows only when a previous row exists,
                                                            // so the very first row has none.
                                                            headerText.setVisibility(0);
                                                            groupSpacer.setVisibility(previousBean != null ? 0 : 8);
                                                            // A group-start row whose next row differs forms a
                                                            // one-row group and takes theme_trend_item_bg_middle
                                                            // without a divider. One followed by a same-group
                                                            // row takes theme_trend_item_bg_single.
                                                            if (!Intrinsics.areEqual(nextBean != null ? nextBean.startYear2() : null,
                                                                    roomTrendBean.startYear2())) {
                                                                Context context = roomTrendFragment.requireContext();
                                                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                                contentLayout.setBackgroundResource(KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_middle));
                                                                divider.setVisibility(8);
                                                            } else {
                                                                Context context = roomTrendFragment.requireContext();
                                                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                                background = KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_single);
                                                                contentLayout.setBackgroundResource(background);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Range label: with startDate A and endDate B the
                                                    // text is "A ~ B". The header shows startYear, which
                                                    // is also the grouping key here.
                                                    dateText.setText(roomTrendBean.startDate() + " ~ " + roomTrendBean.endDate());
                                                    headerText.setText(roomTrendBean.startYear());
                                                    // Example with startYear keys X, X, Y. Row 0 has no
                                                    // previous row, so it starts a group with the header
                                                    // shown and the spacer hidden; its next row matches,
                                                    // giving theme_trend_item_bg_single with the divider
                                                    // kept. Row 1 matches its previous row but not its
                                                    // next, giving theme_trend_item_bg_first without a
                                                    // divider. Row 2 starts a new group with header and
                                                    // spacer shown, and its missing next row gives
                                                    // theme_trend_item_bg_middle without a divider.
                                                    if (Intrinsics.areEqual(previousBean != null ? previousBean.startYear() : null,
                                                            roomTrendBean.startYear())) {
                                                        if (!Intrinsics.areEqual(nextBean != null ? nextBean.startYear() : null,
                                                                roomTrendBean.startYear())) {
                                                            Context context = roomTrendFragment.requireContext();
                                                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                            contentLayout.setBackgroundResource(KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_first));
                                                            divider.setVisibility(8);
                                                        } else {
                                                            Context context = roomTrendFragment.requireContext();
                                                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                            background = KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_last);
                                                            contentLayout.setBackgroundResource(background);
                                                        }
                                                    } else {
                                                        headerText.setVisibility(0);
                                                        // In modes 1 and 2 the spacer goes with each new
                                                        // group after the first; mode 0 ties it to year
                                                        // changes instead.
                                                        groupSpacer.setVisibility(previousBean != null ? 0 : 8);
                                                        if (!Intrinsics.areEqual(nextBean != null ? nextBean.startYear() : null,
                                                                roomTrendBean.startYear())) {
                                                            Context context = roomTrendFragment.requireContext();
                                                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                            contentLayout.setBackgroundResource(KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_middle));
                                                            divider.setVisibility(8);
                                                        } else {
                                                            Context context = roomTrendFragment.requireContext();
                                                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                            background = KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_single);
                                                            contentLayout.setBackgroundResource(background);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Mode 0 labels: dateText shows startDate, the
                                                // header shows startMonth and the year label shows
                                                // startYear, while grouping uses startYearMonth.
                                                dateText.setText(roomTrendBean.startDate());
                                                headerText.setText(roomTrendBean.startMonth());
                                                yearText.setText(roomTrendBean.startYear());
                                                int background;
                                                // Month grouping follows the same four cases as the
                                                // other modes, except that a group start shows only
                                                // the header here; the spacer is left to the year
                                                // check below.
                                                if (Intrinsics.areEqual(previousBean != null ? previousBean.startYearMonth() : null,
                                                        roomTrendBean.startYearMonth())) {
                                                    if (!Intrinsics.areEqual(nextBean != null ? nextBean.startYearMonth() : null,
                                                            roomTrendBean.startYearMonth())) {
                                                        Context context = roomTrendFragment.requireContext();
                                                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                        contentLayout.setBackgroundResource(KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_first));
                                                        divider.setVisibility(8);
                                                    } else {
                                                        Context context = roomTrendFragment.requireContext();
                                                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                        background = KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_last);
                                                        contentLayout.setBackgroundResource(background);
                                                    }
                                                } else {
                                                    headerText.setVisibility(0);
                                                    if (!Intrinsics.areEqual(nextBean != null ? nextBean.startYearMonth() : null,
                                                            roomTrendBean.startYearMonth())) {
                                                        Context context = roomTrendFragment.requireContext();
                                                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                        contentLayout.setBackgroundResource(KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_middle));
                                                        divider.setVisibility(8);
                                                    } else {
                                                        Context context = roomTrendFragment.requireContext();
                                                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                        background = KeyParamsBuilder.getColor(context, R.attr.theme_trend_item_bg_single);
                                                        contentLayout.setBackgroundResource(background);
                                                    }
                                                }
                                                // The year label appears on the first row and
                                                // wherever the year differs from the previous row,
                                                // and the spacer joins it only when a previous row
                                                // exists. For example, rows all in one year show the
                                                // year once, on the first row. A later row that
                                                // opens a new year shows both the label and the
                                                // spacer.
                                                if (!Intrinsics.areEqual(previousBean != null ? previousBean.startYear() : null, roomTrendBean.startYear())) {
                                                    yearText.setVisibility(0);
                                                    groupSpacer.setVisibility(previousBean != null ? 0 : 8);
                                                }
                                            }
                                            result = Unit.INSTANCE;
                                        } catch (Throwable th) {
                                            // Any Throwable here, including IllegalStateException
                                            // from requireContext on a detached fragment, becomes
                                            // a Result failure that is printed. Views set before
                                            // the failure keep their new values.
                                            result = ResultKt.createFailure(th);
                                        }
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
        // Reached only when a lookup failed; the message names the missing view's resource.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
