/*
 * Fills the tribe web page with its level display and family web page once a tribe-detail request
 * returns. Case 0 receives the request's callback holder and installs a case-1 instance as the
 * success handler and an ActionHandler as the error handler. The success branch reads the tribe
 * score and derives level icons, a progress bar and a tip text from VipLevelConfig. It then loads
 * the family page address with the app language appended. Any exception in that branch is caught,
 * wrapped as a Result failure and only printed, so a bad response is never rethrown to the caller.
 */
package app.level;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import core.Pair2;
import kotlin.Result;
import kotlin.Unit;
import util.ResourceUtils;
import app.util.SdkUtils;
import app.chat.ChatSession;
import app.chat.LocaleManager;
import app.core.AppServiceLocator;
import app.gift.VipLevelConfig;
import app.ui.binding.TribeWebBinding;
import net.ellazo.ResponseCallbacks;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.H5UrlBean;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.TribeInfoBean;

import java.util.Locale;

public final class TribeInfoCallback implements Function1 {
    public final TribeWebFragment tribePage;
    /**
     * 0 selects the callback-wiring branch; any other value selects the response branch.
     */
    public final int caseIndex;

    public TribeInfoCallback(TribeWebFragment tribeWebFragment) {
        this.caseIndex = 0;
        this.tribePage = tribeWebFragment;
    }

    /**
     * Fixes caseIndex 1, so invoke casts its argument to ApiResponse.
     */
    public TribeInfoCallback(ResponseCallbacks responseCallbacks, TribeWebFragment tribeWebFragment) {
        this.caseIndex = 1;
        this.tribePage = tribeWebFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object p0) {
        CharSequence str;
        Unit unit = Unit.INSTANCE;
        final TribeWebFragment tribePage = this.tribePage;
        switch (this.caseIndex) {
            case 0:
                ResponseCallbacks requestAsync = (ResponseCallbacks) p0;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new TribeInfoCallback(requestAsync, tribePage);
                requestAsync.onError = new ActionHandler(23);
                return unit;
            default:
                Object createFailure;
                ApiResponse apiResponse = (ApiResponse) p0;
                TribeWebFragment tribeWebFragment = tribePage;
                try {
                    // A null response or a null data payload skips all UI work and leaves
                    // createFailure null, which is not treated as an error.
                    TribeDetailBean tribeDetailBean = apiResponse != null ? (TribeDetailBean) apiResponse.getData() : null;
                    if (tribeDetailBean != null) {
                        TribeWebBinding binding = (TribeWebBinding) tribeWebFragment.getBinding();
                        TribeInfoBean family_info = tribeDetailBean.getFamily_info();
                        // A missing family_info is treated as score 0 for every value derived
                        // below.
                        int family_score = family_info != null ? family_info.getFamily_score() : 0;
                        View lyLv = binding.lyLv;
                        Intrinsics.checkNotNullExpressionValue(lyLv, "lyLv");
                        // 0 is View.VISIBLE; the level row is revealed only when data arrived.
                        lyLv.setVisibility(0);
                        binding.ivLevel.setImageResource(VipLevelConfig.getCharmLevelIconRes(family_score));
                        binding.tvContribution.setText(ResourceUtils.getString(2131887847, null));
                        Pair2 charmLevelIcons = VipLevelConfig.getCharmLevelIcons(family_score);
                        binding.ivLevelStart.setImageResource(((Number) charmLevelIcons.first).intValue());
                        binding.ivLevelEnd.setImageResource(((Number) charmLevelIcons.second).intValue());
                        int charmLevelBound = VipLevelConfig.getCharmLevelBound(family_score);
                        binding.pbLevel.setProgressDrawable(tribeWebFragment.getResources().getDrawable(2131233002));
                        ProgressBar progressBar = binding.pbLevel;
                        Pair2 range = (Pair2) VipLevelConfig.charmLevelRanges.get(VipLevelConfig.getCharmLevel(family_score));
                        // The bar spans the current level's range: with a range of (100, 300) and
                        // score 150, max is 200 and progress is 150 - 100 = 50. If the level has
                        // no range entry, both become 0.
                        progressBar.setMax(range != null ? ((Number) range.second).intValue() - ((Number) range.first).intValue() : 0);
                        ProgressBar progressBar2 = binding.pbLevel;
                        Pair2 range2 = (Pair2) VipLevelConfig.charmLevelRanges.get(VipLevelConfig.getCharmLevel(family_score));
                        progressBar2.setProgress(range2 != null ? family_score - ((Number) range2.first).intValue() : 0);
                        // Points still needed are bound minus score, e.g. bound 300 and score 150
                        // give 150; zero or a negative result shows the alternate tip instead.
                        int i2 = charmLevelBound - family_score;
                        TextView textView = binding.tvLevelTip;
                        if (i2 > 0) {
                            String string = ResourceUtils.getString(2131886846, String.valueOf(i2));
                            Intrinsics.checkNotNull(string);
                            // The span colours the first occurrence of the number's digits in the
                            // formatted text. If the digits are absent, indexOf returns -1,
                            // setSpan throws, and the catch below only prints the error.
                            int indexOf = StringsKt.indexOf(string, String.valueOf(i2), 0, false);
                            SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(string);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(2131099995)), indexOf, String.valueOf(i2).length() + indexOf, 34);
                            str = spannableStringBuilder;
                        } else {
                            str = ResourceUtils.getString(2131887168, null);
                        }
                        textView.setText(str);
                        WebView webView = binding.webView;
                        String str2 = ChatSession.currentGroupId;
                        H5UrlBean h5UrlBean = AppServiceLocator.getInstance().h5Url;
                        String family_url = h5UrlBean != null ? h5UrlBean.getFamily_url() : null;
                        Locale locale = LocaleManager.ENGLISH;
                        // With no H5 config there is no family page address, so nothing is loaded.
                        if (family_url != null) {
                            // The current app language is appended to the family address as the
                            // language query parameter.
                            webView.loadUrl(family_url + "?language=" + SdkUtils.getSharedInstance().language);
                        }
                        // Any non-failure value here means success; only a Result.Failure produced
                        // by the catch counts as an error.
                        createFailure = binding;
                    } else {
                        createFailure = null;
                    }
                } catch (Throwable th) {
                    createFailure = ResultKt.createFailure(th);
                }
                Throwable error = createFailure instanceof Result.Failure ? ((Result.Failure) createFailure).exception : null;
                if (error != null) {
                    error.printStackTrace();
                }
                return unit;
        }
    }
}
