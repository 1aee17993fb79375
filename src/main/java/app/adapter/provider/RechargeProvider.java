/*
 * Binds a recharge option row: the gold amount, a dollar price with two to eight decimals in
 * English number format, a selection marker, and an icon picked by the row's position in the list.
 * Required child views are found one by one, and the first missing one ends convert with a
 * NullPointerException naming it. A price formatting error only empties the price. Any other
 * binding error is caught and its stack trace printed, so the row stays as far as it got.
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
import com.prilevio.common.net.bean.RechargeBean;

import adapter.BaseListAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import result.Results;

public final class RechargeProvider extends BaseListAdapter {
    public RechargeProvider(int i) {
        super(i);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        RechargeBean rechargeBean = (RechargeBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(rechargeBean, "item");
        View view = baseViewHolder.itemView;
        // i is updated before each lookup. A null result drops out of the nest with i naming the
        // missing view for the exception at the end.
        int i = 2131362534;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362534, view);
        if (imageView != null) {
            i = 2131362664;
            View imageView2 = (ImageView) ViewFinder.findChildViewById(2131362664, view);
            if (imageView2 != null) {
                i = 2131362864;
                View linearLayout = (LinearLayout) ViewFinder.findChildViewById(2131362864, view);
                if (linearLayout != null) {
                    i = 2131363739;
                    TextView textView = (TextView) ViewFinder.findChildViewById(2131363739, view);
                    if (textView != null) {
                        i = 2131363889;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(2131363889, view);
                        if (textView2 != null) {
                            // The root is cast to RelativeLayout after all lookups succeed. A root
                            // of another type throws ClassCastException here, outside the try
                            // block.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            Object result;
                            try {
                                textView.setText(JsonUtils.toText(rechargeBean.getRecharge_golds()));
                                double money = rechargeBean.getMoney();
                                String moneyText;
                                try {
                                    // The pattern keeps at least two and at most eight decimals
                                    // and groups thousands with commas. Locale.ENGLISH fixes "."
                                    // and "," whatever the device locale is. For example, 1234.5
                                    // gives "1,234.50" and 0.125 gives "0.125".
                                    moneyText = new DecimalFormat("#,##0.00######",
                                            DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(money);
                                    Intrinsics.checkNotNullExpressionValue(moneyText, "format(...)");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    moneyText = "";
                                }
                                // With the example above, the label reads "$1,234.50".
                                textView2.setText("$".concat(moneyText));
                                linearLayout.setSelected(rechargeBean.isSelected());
                                // The selected flag drives both the container's selected state and
                                // the marker, VISIBLE (0) when selected and GONE (8) otherwise.
                                imageView2.setVisibility(rechargeBean.isSelected() ? 0 : 8);
                                // The icon follows the row's layout position, not any field of the
                                // item. Positions 0 to 4 each get their own drawable, and position
                                // 5 or any other value shares the default one.
                                switch (baseViewHolder.getLayoutPosition()) {
                                    case 0:
                                        imageView.setImageResource(2131232039);
                                        break;
                                    case 1:
                                        imageView.setImageResource(2131232040);
                                        break;
                                    case 2:
                                        imageView.setImageResource(2131232041);
                                        break;
                                    case 3:
                                        imageView.setImageResource(2131232042);
                                        break;
                                    case 4:
                                        imageView.setImageResource(2131232043);
                                        break;
                                    default:
                                        imageView.setImageResource(2131232044);
                                        break;
                                }
                                result = Unit.INSTANCE;
                            } catch (Throwable th) {
                                // The throwable is held as a failure value. exceptionOrNull
                                // returns it, and null for Unit, so only real errors print.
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
        // Only missing required views lead here. The id in i is turned into its resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
