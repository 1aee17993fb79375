/*
 * Serves as a Kotlin function in two roles chosen by type. Type 0 receives a ResponseCallbacks and
 * installs a type 1 updater as its success handler and ActionHandler(22) as its error handler.
 * Type 1 receives the ApiResponse, and when it holds a RoomDetailBean it fills the
 * SendGiftFragment's level panel: level icon, title, side icons, a progress bar within the current
 * level's range and the remaining-experience text, and it loads the room-level web page with a
 * language parameter. Any Throwable from that work is captured as a Result failure and printed,
 * not rethrown, and both roles return Unit.
 */
package app.level;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.base.ViewProvider;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.H5UrlBean;
import com.prilevio.common.net.bean.RoomDetailBean;

import app.chat.ChatSession;
import app.chat.LocaleManager;
import app.core.AppServiceLocator;
import kotlin.text.StringsKt;
import app.gift.VipLevelConfig;
import app.ui.binding.SendGiftBinding;
import util.ResourceUtils;
import net.ellazo.ResponseCallbacks;

import java.util.Locale;
import java.util.Map;

import core.Pair2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Result;

public final class RoomLevelUpdater implements Function1 {
    /**
     * Set by the chosen constructor: 0 configures a request, 1 handles its response.
     */
    public final int type;
    /**
     * The fragment whose binding is filled; the type 0 updater passes it on to the type 1 handler
     * it creates.
     */
    public final SendGiftFragment owner;

    public RoomLevelUpdater(SendGiftFragment owner) {
        type = 0;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit u = Unit.INSTANCE;
        SendGiftFragment fragment = owner;
        switch (type) {
            case 0: {
                // For type 0, p1 must be ResponseCallbacks.
                ResponseCallbacks requestAsync = (ResponseCallbacks) p1;
                // The success handler is a type 1 updater for the same fragment.
                requestAsync.onSuccess = new RoomLevelUpdater(requestAsync, fragment);
                requestAsync.onError = new ActionHandler(22);
                return u;
            }
            default: {
                ApiResponse response = (ApiResponse) p1;
                String url = null;
                Object m = null;
                // A null response, or one with null data, leaves the panel as it was.
                if (response != null) {
                    // All view work is inside the try, so any failure is turned into a Result
                    // failure.
                    try {
                        RoomDetailBean data = (RoomDetailBean) response.getData();
                        if (data != null) {
                            ViewProvider viewBinding = fragment.getBinding();
                            SendGiftBinding realBinding = (SendGiftBinding) viewBinding;
                            TextView expText = realBinding.expText;
                            ProgressBar progressBar = realBinding.progressBar;
                            int levelValue = data.getLevel_value();
                            View lyLv = realBinding.lyLv;
                            // 0 is View.VISIBLE, which shows the level row.
                            lyLv.setVisibility(0);
                            ImageView levelIcon = realBinding.levelIcon;
                            Map levelRanges = VipLevelConfig.userLevelRanges;
                            int iconRes;
                            // Levels 1 to 10 each map to an icon; any other value gives 0, so no
                            // image is shown.
                            switch (VipLevelConfig.getUserLevel(levelValue)) {
                                case 1:
                                    iconRes = 2131232628;
                                    break;
                                case 2:
                                    iconRes = 2131232630;
                                    break;
                                case 3:
                                    iconRes = 2131232631;
                                    break;
                                case 4:
                                    iconRes = 2131232632;
                                    break;
                                case 5:
                                    iconRes = 2131232633;
                                    break;
                                case 6:
                                    iconRes = 2131232634;
                                    break;
                                case 7:
                                    iconRes = 2131232635;
                                    break;
                                case 8:
                                    iconRes = 2131232636;
                                    break;
                                case 9:
                                    iconRes = 2131232637;
                                    break;
                                case 10:
                                    iconRes = 2131232629;
                                    break;
                                default:
                                    iconRes = 0;
                                    break;
                            }
                            levelIcon.setImageResource(iconRes);
                            realBinding.titleText.setText(ResourceUtils.getString(2131887607, null));
                            // The pair's first element sets the left icon and its second the right
                            // icon, both read as Numbers.
                            Pair2 levelIcons = VipLevelConfig.getUserLevelIcons(levelValue);
                            realBinding.iconLeft.setImageResource(((Number) levelIcons.first).intValue());
                            realBinding.iconRight.setImageResource(((Number) levelIcons.second).intValue());
                            int level = VipLevelConfig.getUserLevel(levelValue);
                            Map ranges = VipLevelConfig.userLevelRanges;
                            Number boundary;
                            int nextExp;
                            // The top level uses the lower bound of its range, others the upper bound.
                            if (level == 10) {
                                // A level missing from the range map gives nextExp 0.
                                Pair2 pair = (Pair2) ranges.get(level);
                                if (pair == null) {
                                    nextExp = 0;
                                } else {
                                    boundary = (Number) pair.first;
                                    nextExp = boundary.intValue();
                                }
                            } else {
                                Pair2 pair = (Pair2) ranges.get(level);
                                if (pair == null) {
                                    nextExp = 0;
                                } else {
                                    boundary = (Number) pair.second;
                                    nextExp = boundary.intValue();
                                }
                            }
                            progressBar.setProgressDrawable(fragment.getResources().getDrawable(2131233004));
                            Pair2 range = (Pair2) ranges.get(VipLevelConfig.getUserLevel(levelValue));
                            // Maximum is the width of the level's range and progress the distance
                            // from its lower bound; with range (100, 300) and value 150 the bar
                            // shows 50 of 200, and a missing range sets both to 0.
                            progressBar.setMax(range != null ? ((Number) range.second).intValue() - ((Number) range.first).intValue() : 0);
                            Pair2 currentRange = (Pair2) ranges.get(VipLevelConfig.getUserLevel(levelValue));
                            progressBar.setProgress(currentRange != null ? levelValue - ((Number) currentRange.first).intValue() : 0);
                            // Not the top level with range (100, 300) and value 150: nextExp is
                            // 300, leaving 150; at the top level nextExp is the lower bound, so
                            // remaining is zero or negative.
                            int remaining = nextExp - levelValue;
                            CharSequence expSequence;
                            if (remaining > 0) {
                                String text = ResourceUtils.getString(2131886846, String.valueOf(remaining));
                                // The span covers the first place the number's digits appear in
                                // the formatted text.
                                int start = StringsKt.indexOf(text, String.valueOf(remaining), 0, false);
                                SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
                                expSequence = builder;
                                // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(2131099760)), start,
                                        String.valueOf(remaining).length() + start, 34);
                            } else {
                                // Zero or negative remaining shows a fixed string instead of a
                                // count.
                                expSequence = ResourceUtils.getString(2131887168, null);
                            }
                            expText.setText(expSequence);
                            WebView webView = realBinding.webView;
                            String cachedValue = ChatSession.currentGroupId;
                            H5UrlBean h5Urls = AppServiceLocator.getInstance().h5Url;
                            // Without the H5 URL bean, url stays null and no page is loaded.
                            if (h5Urls != null) {
                                url = h5Urls.getRoom_level_url();
                                m = url;
                            }
                            Locale locale = LocaleManager.locale;
                            if (url != null) {
                                // The current language code is appended as the language query
                                // parameter.
                                webView.loadUrl(url + "?language=" + LocaleManager.getInstance().currentLanguage);
                            }
                            m = (SendGiftBinding) viewBinding;
                        }
                    } catch (Throwable e) {
                        m = ResultKt.createFailure(e);
                    }
                }
                // m is a Result.Failure only when the catch ran; otherwise it holds a URL, the
                // binding or null, and no error is printed.
                Throwable error = (m instanceof Result.Failure ? ((Result.Failure) m).exception : null);
                if (error != null) {
                    error.printStackTrace();
                }
                return u;
            }
        }
    }

    /**
     * Creates the type 1 response handler for owner; the ResponseCallbacks argument only selects
     * this constructor and is not stored.
     */
    public RoomLevelUpdater(ResponseCallbacks requestAsync, SendGiftFragment owner) {
        type = 1;
        this.owner = owner;
    }
}
