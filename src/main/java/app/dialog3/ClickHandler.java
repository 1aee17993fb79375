/*
 * Click action run as a Function1 on the clicked View. Action 0 logs an analytics event and opens
 * the nobility screen from the fragment's context. Every other action opens the H5 page of the
 * fragment's prize list. That happens only when both prizeListBean and its URL are non-null, and
 * otherwise nothing happens. It always returns Unit, as Kotlin lambdas expect.
 */
package app.dialog3;

import android.content.Context;
import android.view.View;

import com.prilevio.app.ui.mine.NobilityActivity;
import com.prilevio.common.h5.WebViewActivity;
import com.prilevio.common.net.bean.PrizeListBean;

import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;
import app.lifecycle.WebNavigator;

public final class ClickHandler implements Function1 {
    public final int action;
    public final SignInFragment fragment;

    /**
     * The view argument is not kept; only the fragment and action are stored.
     */
    public ClickHandler(View view, SignInFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        WebViewActivity.Companion companion;

        // Casting throws ClassCastException if the argument is not a View.
        Intrinsics.checkNotNullParameter((View) it, "it");
        SignInFragment signInFragment = this.fragment;
        switch (this.action) {
            case 0:
                Analytics.logEvent("Activity_SignIn_Result_Nobility_Click");
                // Reading the field makes sure NobilityActivity is initialized
                int i = NobilityActivity.initMarker;
                // requireContext throws IllegalStateException when the fragment is not attached.
                Context requireContext = signInFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                ViewFinder.openNobility(requireContext);
                break;
            // Action 1 from RewardClickListener lands here, as does any value other than 0.
            default:
                PrizeListBean prizeListBean = signInFragment.prizeListBean;
                if (prizeListBean != null) {
                    String h5_url = prizeListBean.getH5_url();
                    if (h5_url != null) {
                        companion = WebViewActivity.Companion;
                        companion.getClass();
                        WebNavigator.openUrl(h5_url, true);
                        break;
                    }
                }
                break;
        }
        // Unit is returned even when nothing was opened.
        return Unit.INSTANCE;
    }
}
