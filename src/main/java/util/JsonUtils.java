package util;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ViewUtils;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * JSON through Gson (blankj GsonUtils), toasts, layout-direction and night-mode checks, number and
 * date formatting and small view helpers. Several names stand for one function because the
 * callers came from several copies of this helper.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    // ---- JSON

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(JsonElement json, Class<T> type) {
        return GsonUtils.getGson().fromJson(json, type);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    public static Object fromJsonList(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    /** The type List&lt;elementType&gt; for fromJson. */
    public static Type getListType(Type elementType) {
        return GsonUtils.getListType(elementType);
    }

    public static Type listType(Type elementType) {
        return getListType(elementType);
    }

    // ---- toasts

    /** A short toast. */
    public static void showToast(CharSequence text) {
        ToastUtils.showShort(text);
    }

    public static void show(CharSequence text) {
        showToast(text);
    }

    public static void toast(CharSequence text) {
        showToast(text);
    }

    public static void showMessage(CharSequence text) {
        showToast(text);
    }

    public static void v(CharSequence text) {
        showToast(text);
    }

    public static void warn(CharSequence text) {
        showToast(text);
    }

    public static void log(CharSequence text) {
        showToast(text);
    }

    public static void logError(CharSequence text) {
        showToast(text);
    }

    // ---- layout direction, language, night mode

    /** Whether the app lays out right to left (an RTL language such as Arabic). */
    public static boolean isRtl() {
        return ViewUtils.isLayoutRtl();
    }

    public static boolean useAlternateAnim() {
        return isRtl();
    }

    public static boolean shouldFlipBoxes() {
        return isRtl();
    }

    public static boolean isTiltEnabled() {
        return isRtl();
    }

    /** Whether the app's language is Arabic. */
    public static boolean isArabic() {
        Locale locale = Utils.getApp().getResources().getConfiguration().locale;
        return locale != null && "ar".equals(locale.getLanguage());
    }

    /** Whether the app runs in night (dark) mode. */
    public static boolean isDarkMode() {
        int uiMode = Utils.getApp().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode() {
        return isDarkMode();
    }

    public static boolean isAlternateTheme() {
        return isDarkMode();
    }

    // ---- numbers

    /** The number with thousands separators, e.g. 1234567 as "1,234,567" and 1234.5 as "1,234.5". */
    public static String formatNumber(Number number) {
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return format.format(number);
    }

    public static String formatAmount(Number number) {
        return formatNumber(number);
    }

    public static String formatBalance(Number number) {
        return formatNumber(number);
    }

    public static String formatCount(Number number) {
        return formatNumber(number);
    }

    public static String formatScore(Number number) {
        return formatNumber(number);
    }

    public static String formatPoints(Number number) {
        return formatNumber(number);
    }

    public static String toText(Number number) {
        return formatNumber(number);
    }

    // ---- dates and durations

    /** The time in milliseconds in the pattern; a null pattern means "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern != null ? pattern : "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String format(Date date, String pattern) {
        return TimeUtils.date2String(date, pattern);
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(Long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    // ---- lists and text

    /** A new list of the first count items (all of them when there are fewer). */
    public static <T> ArrayList<T> take(int count, List<T> list) {
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    public static <T> ArrayList<T> takeFirst(int count, List<T> list) {
        return take(count, list);
    }

    /** The text cut to at most maxLength characters; "" for null. */
    public static String truncate(int maxLength, String text) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /** A file name for the url: the MD5 of the url. */
    public static String toFileName(String url) {
        return EncryptUtils.encryptMD5ToString(url);
    }

    // ---- views

    /** Runs the action with the clicked view. */
    public static <V extends View> void runOnView(V view, Function1<? super V, ?> action) {
        action.invoke(view);
    }

    public static <V extends View> void handleClick(V view, Function1<? super V, ?> action) {
        runOnView(view, action);
    }

    public static <V extends View> void post(V view, Function1<? super V, ?> action) {
        runOnView(view, action);
    }

    public static <V extends View> void postOnView(V view, Function1<? super V, ?> action) {
        runOnView(view, action);
    }

    public static <V extends View> void bindClick(V view, Function1<? super V, ?> action) {
        runOnView(view, action);
    }

    public static <V extends View> void withView(V view, Function1<? super V, ?> action) {
        runOnView(view, action);
    }

    public static <V extends View> void runWith(V view, Function1<? super V, ?> action) {
        runOnView(view, action);
    }

    /** True when called again within 500 ms of the last call that returned false. */
    public static boolean isFastClick() {
        return !DebouncingUtils.isValid("JsonUtils.isFastClick", 500);
    }

    public static boolean isRepeatedClick() {
        return isFastClick();
    }

    /** Makes a single-line text scroll as a marquee while it is selected. */
    public static void enableMarquee(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
    }

    /** Shows the text in bold. */
    public static void applyTextStyle(TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
}
