/*
 * Fills the user level page of UserLevelWebFragment from a user API response. Kind 0 receives a
 * ResponseCallbacks builder and routes success to a kind 1 LevelLoader for the same fragment and
 * errors to ActionHandler 24. Any other kind stores the response's UserBean on the fragment and
 * then reads the active (0), wealth (1) or charm (2) value, as chosen by the fragment's levelType.
 * From it, it sets the level icons, title, progress bar and upgrade hint on the LevelViewHolder
 * binding and loads the matching H5 page in its WebView. Each branch runs inside a try whose
 * Throwable becomes a Result failure that is only printed, so invoke never throws.
 */
package app.level;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.H5UrlBean;
import com.prilevio.common.net.bean.UserBean;

import app.chat.ChatSession;
import app.common.base.ViewProvider;
import app.core.AppServiceLocator;
import app.gift.VipLevelConfig;
import app.ui.binding.LevelViewHolder;
import com.prilevio.app.R;
import app.util.SdkUtils;
import net.ellazo.ResponseCallbacks;
import util.ResourceUtils;

import java.util.Map;
import core.Pair2;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LevelLoader implements Function1 {
    public final UserLevelWebFragment fragment;
    /**
     * 0 wires the callbacks; any other value handles the user response.
     */
    public final int kind;

    public LevelLoader(UserLevelWebFragment userLevelWebFragment, int i) {
        this.kind = i;
        this.fragment = userLevelWebFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        long j;
        Unit unit = Unit.INSTANCE;
        UserLevelWebFragment userLevelWebFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                LevelLoader levelLoader = new LevelLoader(userLevelWebFragment, 1);
                // Errors go to ActionHandler kind 24 and never reach this class.
                ActionHandler errorCallback = new ActionHandler(24);
                responseCallbacks.onSuccess = levelLoader;
                responseCallbacks.onError = errorCallback;
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response or null data clears user, so each branch below reads a value of
                // 0.
                userLevelWebFragment.user = apiResponse != null ? (UserBean) apiResponse.getData() : null;
                int i2 = userLevelWebFragment.levelType;
                if (i2 == 0) {
                    try {
                        // getBinding must return a LevelViewHolder; any other binding fails the
                        // cast and is caught below.
                        ViewProvider v3 = userLevelWebFragment.getBinding();
                        LevelViewHolder activeHolder = (LevelViewHolder) v3;
                        TextView hintView = activeHolder.upgradeHint;
                        TextView titleView = activeHolder.levelTitle;
                        ProgressBar activeProgress = activeHolder.progressBar;
                        UserBean activeUser = userLevelWebFragment.user;
                        int active_value = activeUser != null ? activeUser.getActive_value() : 0;
                        View zeroView = activeHolder.lyLv0;
                        // The active branch always hides the zero-value layout and never toggles
                        // lyLv, unlike the wealth and charm branches, so an active value of 0
                        // still shows icons and a bar.
                        zeroView.setVisibility(8);
                        activeHolder.levelIcon.setImageResource(((Number) VipLevelConfig.getUserLevelIcons(active_value).first).intValue());
                        UserBean selfUser = userLevelWebFragment.user;
                        // The title string depends on whether the user is the viewer themself; a
                        // null user takes the other-user text.
                        titleView.setText((selfUser == null || !selfUser.isSelf()) ? ResourceUtils.getString(2131886408, null) : ResourceUtils.getString(2131887978, null));
                        Pair2 activeIcons = VipLevelConfig.getUserLevelIcons(active_value);
                        // The icon pair gives the current level's icon first and the next level's
                        // second.
                        activeHolder.currentLevelIcon.setImageResource(((Number) activeIcons.first).intValue());
                        activeHolder.nextLevelIcon.setImageResource(((Number) activeIcons.second).intValue());
                        // The level derived from the active value keys userLevelRanges, whose
                        // entries map a level to a (lower, upper) pair of values.
                        int activeLevel = VipLevelConfig.getUserLevel(active_value);
                        Map activeRanges = VipLevelConfig.userLevelRanges;
                        // level 10 targets its range's lower bound, other levels the upper bound
                        int target;
                        // Example with an assumed range of (100, 500) for level 3 and an active
                        // value of 320: target is 500 and remaining is 180. For a value inside
                        // level 10's range the lower bound is at most the value, so remaining is 0
                        // or less and the no-level text shows.
                        if (activeLevel == 10) {
                            Pair2 range = (Pair2) activeRanges.get(activeLevel);
                            if (range == null) {
                                // A level with no range entry gives target 0, so any positive
                                // value leaves remaining negative and the no-level text shows.
                                target = 0;
                            } else {
                                target = ((Number) range.first).intValue();
                            }
                        } else {
                            Pair2 range = (Pair2) activeRanges.get(activeLevel);
                            if (range == null) {
                                target = 0;
                            } else {
                                target = ((Number) range.second).intValue();
                            }
                        }
                        // The progress drawable is replaced on every response, before the max and
                        // progress are set.
                        activeProgress.setProgressDrawable(userLevelWebFragment.getResources().getDrawable(2131233001));
                        Pair2 maxRange = (Pair2) activeRanges.get(VipLevelConfig.getUserLevel(active_value));
                        // The bar spans the current level's range: with (100, 500) and value 320
                        // the max is 400 and the progress 220. A missing range sets both to 0.
                        activeProgress.setMax(maxRange != null ? ((Number) maxRange.second).intValue() - ((Number) maxRange.first).intValue() : 0);
                        Pair2 progressRange = (Pair2) activeRanges.get(VipLevelConfig.getUserLevel(active_value));
                        activeProgress.setProgress(progressRange != null ? active_value - ((Number) progressRange.first).intValue() : 0);
                        int remaining = target - active_value;
                        if (remaining > 0) {
                            String hint3 = ResourceUtils.getString(R.string.count_level_upgrade, String.valueOf(remaining));
                            // The first match of the number inside the formatted hint is the part
                            // coloured; indexOf here is case-sensitive.
                            int index3 = StringsKt.indexOf(hint3, String.valueOf(remaining), 0, false);
                            SpannableStringBuilder builder3 = SpannableStringBuilder.valueOf(hint3);
                            // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                            builder3.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(2131100251)), index3, String.valueOf(remaining).length() + index3, 34);
                            hintView.setText(builder3);
                        } else {
                            // At or past the target the hint reads no_level and the bar keeps its
                            // computed values.
                            hintView.setText(ResourceUtils.getString(R.string.no_level, null));
                        }
                        WebView webView3 = activeHolder.webView;
                        String str3 = ChatSession.currentGroupId;
                        H5UrlBean h5UrlBean3 = AppServiceLocator.getInstance().h5Url;
                        // If no H5 URLs are cached, nothing is loaded.
                        String activeUrl = h5UrlBean3 != null ? h5UrlBean3.getActive_url() : null;
                        if (activeUrl != null) {
                            // The app's language code is appended as the language query parameter.
                            webView3.loadUrl(activeUrl + "?language=" + SdkUtils.getSharedInstance().languageCode);
                        }
                        // Reassigning obj to the holder marks success, so the failure check below
                        // finds no exception.
                        obj = activeHolder;
                    } catch (Throwable th3) {
                        // Any Throwable, including a failed cast of the binding, is turned into a
                        // Result failure instead of escaping.
                        obj = ResultKt.createFailure(th3);
                    }
                    // Only a failure carries an exception; it is printed and the method still
                    // returns Unit.
                    Object error3 = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                    if (error3 != null) {
                        ((Throwable) error3).printStackTrace();
                    }
                    return unit;
                }
                if (i2 == 1) {
                    try {
                        ViewProvider v = userLevelWebFragment.getBinding();
                        LevelViewHolder levelViewHolder = (LevelViewHolder) v;
                        TextView textView = levelViewHolder.upgradeHint;
                        TextView textView2 = levelViewHolder.levelTitle;
                        View view = levelViewHolder.lyLv0;
                        View view2 = levelViewHolder.lyLv;
                        ProgressBar progressBar = levelViewHolder.progressBar;
                        UserBean userBean = userLevelWebFragment.user;
                        // A missing user counts as wealth 0.
                        long wealth_value = userBean != null ? userBean.getWealth_value() : 0L;
                        // A zero value shows lyLv0 with its message and hides lyLv; icons,
                        // progress bar and hint are left as they were.
                        if (wealth_value == 0) {
                            view2.setVisibility(8);
                            view.setVisibility(0);
                            levelViewHolder.zeroLevelText.setText(ResourceUtils.getString(R.string.balance_zero_no_level, null));
                        } else {
                            view2.setVisibility(0);
                            view.setVisibility(8);
                            // Wealth uses the badge icon set; charm below uses the frame set.
                            levelViewHolder.levelIcon.setImageResource(VipLevelConfig.getExpLevelBadgeRes(wealth_value));
                            UserBean userBean2 = userLevelWebFragment.user;
                            // As in the active branch, the title depends on isSelf.
                            textView2.setText((userBean2 == null || !userBean2.isSelf()) ? ResourceUtils.getString(R.string.app_jlbp, null) : ResourceUtils.getString(R.string.app_zwjlbp, null));
                            Pair2 expLevelBadgeIcons = VipLevelConfig.getExpLevelBadgeIcons(wealth_value);
                            levelViewHolder.currentLevelIcon.setImageResource(((Number) expLevelBadgeIcons.first).intValue());
                            levelViewHolder.nextLevelIcon.setImageResource(((Number) expLevelBadgeIcons.second).intValue());
                            long expLevelBound = VipLevelConfig.getExpLevelBound(wealth_value);
                            progressBar.setProgressDrawable(userLevelWebFragment.getResources().getDrawable(R.drawable.bg_admin_progress));
                            // Range and progress are divided by 100 with long integer division
                            // before the int cast: a range of 25,000 and a progress of 12,345 give
                            // max 250 and progress 123.
                            progressBar.setMax((int) (VipLevelConfig.getExpLevelRange(wealth_value) / 100));
                            // Progress is scaled the same way, so for example a progress of 99
                            // shows as 0.
                            progressBar.setProgress((int) (VipLevelConfig.getExpLevelProgress(Long.valueOf(wealth_value)) / 100));
                            // Remaining is the level bound minus the wealth value; at or above the
                            // bound the no-level text is shown.
                            j = expLevelBound - wealth_value;
                            if (j > 0) {
                                String hint = ResourceUtils.getString(R.string.count_level_upgrade, String.valueOf(j));
                                int index = StringsKt.indexOf(hint, String.valueOf(j), 0, false);
                                SpannableStringBuilder builder = SpannableStringBuilder.valueOf(hint);
                                // The number is coloured with R.color.main here and R.color.pink
                                // in the charm branch.
                                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.main)), index, String.valueOf(j).length() + index, 34);
                                textView.setText(builder);
                            } else {
                                textView.setText(ResourceUtils.getString(R.string.no_level, null));
                            }
                        }
                        // The same binding is cast again for the WebView, which loads even when
                        // the value is 0.
                        LevelViewHolder levelViewHolder2 = (LevelViewHolder) v;
                        WebView webView = levelViewHolder2.webView;
                        String str = ChatSession.currentGroupId;
                        H5UrlBean h5UrlBean = AppServiceLocator.getInstance().h5Url;
                        // A missing cache or a null wealth URL leaves the WebView unloaded.
                        String wealthUrl = h5UrlBean != null ? h5UrlBean.getWealth_url() : null;
                        if (wealthUrl != null) {
                            webView.loadUrl(wealthUrl + "?language=" + SdkUtils.getSharedInstance().languageCode);
                        }
                        obj = levelViewHolder2;
                    } catch (Throwable th) {
                        obj = ResultKt.createFailure(th);
                    }
                    Object error = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                    if (error != null) {
                        ((Throwable) error).printStackTrace();
                    }
                    return unit;
                }
                // levelType values other than 0, 1 and 2 return with the user stored but no view
                // changed.
                if (i2 != 2) {
                    return unit;
                }
                try {
                    ViewProvider v2 = userLevelWebFragment.getBinding();
                    LevelViewHolder levelViewHolder3 = (LevelViewHolder) v2;
                    TextView textView3 = levelViewHolder3.upgradeHint;
                    TextView textView4 = levelViewHolder3.levelTitle;
                    View view3 = levelViewHolder3.lyLv0;
                    View view4 = levelViewHolder3.lyLv;
                    ProgressBar progressBar2 = levelViewHolder3.progressBar;
                    UserBean userBean3 = userLevelWebFragment.user;
                    // A missing user counts as charm 0 and takes the zero layout below.
                    long charm_value = userBean3 != null ? userBean3.getCharm_value() : 0L;
                    // A zero charm swaps the layouts just as a zero wealth does.
                    if (charm_value == 0) {
                        view4.setVisibility(8);
                        view3.setVisibility(0);
                        levelViewHolder3.zeroLevelText.setText(ResourceUtils.getString(R.string.charm_zero_no_level, null));
                    } else {
                        view4.setVisibility(0);
                        view3.setVisibility(8);
                        levelViewHolder3.levelIcon.setImageResource(VipLevelConfig.getExpLevelFrameRes(charm_value));
                        UserBean userBean4 = userLevelWebFragment.user;
                        textView4.setText((userBean4 == null || !userBean4.isSelf()) ? ResourceUtils.getString(R.string.app_jlfp, null) : ResourceUtils.getString(R.string.app_zwjlfp, null));
                        Pair2 expLevelFrameIcons = VipLevelConfig.getExpLevelFrameIcons(charm_value);
                        levelViewHolder3.currentLevelIcon.setImageResource(((Number) expLevelFrameIcons.first).intValue());
                        levelViewHolder3.nextLevelIcon.setImageResource(((Number) expLevelFrameIcons.second).intValue());
                        long expLevelBound2 = VipLevelConfig.getExpLevelBound(charm_value);
                        progressBar2.setProgressDrawable(userLevelWebFragment.getResources().getDrawable(R.drawable.bg_hour_progress));
                        // Scaled by 100 the same way as the wealth bar.
                        progressBar2.setMax((int) (VipLevelConfig.getExpLevelRange(charm_value) / 100));
                        progressBar2.setProgress((int) (VipLevelConfig.getExpLevelProgress(Long.valueOf(charm_value)) / 100));
                        long expLevelProgress2 = VipLevelConfig.getExpLevelProgress(charm_value) / 100;
                        j = expLevelBound2 - charm_value;
                        if (j > 0) {
                            String hint2 = ResourceUtils.getString(R.string.count_level_upgrade, String.valueOf(j));
                            int index2 = StringsKt.indexOf(hint2, String.valueOf(j), 0, false);
                            SpannableStringBuilder builder2 = SpannableStringBuilder.valueOf(hint2);
                            builder2.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.pink)), index2, String.valueOf(j).length() + index2, 34);
                            textView3.setText(builder2);
                        } else {
                            // Unlike the wealth branch, reaching or passing the bound fills the
                            // bar completely at 100 of 100.
                            progressBar2.setMax(100);
                            progressBar2.setProgress(100);
                            textView3.setText(ResourceUtils.getString(R.string.no_level, null));
                        }
                    }
                    LevelViewHolder levelViewHolder4 = (LevelViewHolder) v2;
                    WebView webView2 = levelViewHolder4.webView;
                    String str2 = ChatSession.currentGroupId;
                    H5UrlBean h5UrlBean2 = AppServiceLocator.getInstance().h5Url;
                    // A null charm URL or cache skips loading.
                    String charmUrl = h5UrlBean2 != null ? h5UrlBean2.getCharm_url() : null;
                    if (charmUrl != null) {
                        webView2.loadUrl(charmUrl + "?language=" + SdkUtils.getSharedInstance().languageCode);
                    }
                    obj = levelViewHolder4;
                } catch (Throwable th2) {
                    // Errors from this branch are printed like those of the other two.
                    obj = ResultKt.createFailure(th2);
                }
                Object error2 = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                if (error2 != null) {
                    ((Throwable) error2).printStackTrace();
                }
                return unit;
        }
    }
}
