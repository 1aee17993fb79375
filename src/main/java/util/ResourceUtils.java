package util;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

/**
 * Static facade over blankj utilcode: resources, sizes, screen, keyboard, clipboard, the default
 * key-value store (SPUtils.getInstance(), the file "spUtils") and small string helpers. Several
 * names stand for one function because the callers came from several copies of this helper.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    // ---- strings and colors

    /** The string resource, formatted with the arguments when there are any. */
    public static String getString(int id, Object... formatArgs) {
        return StringUtils.getString(id, formatArgs);
    }

    public static String getStr(int id, Object... formatArgs) {
        return getString(id, formatArgs);
    }

    public static String string(int id, Object... formatArgs) {
        return getString(id, formatArgs);
    }

    public static String format(String str, Object... args) {
        return StringUtils.format(str, args);
    }

    /** The color of a color resource id. */
    public static int getColor(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }

    public static int color(int colorRes) {
        return getColor(colorRes);
    }

    public static int toColor(int colorRes) {
        return getColor(colorRes);
    }

    public static int resolveColor(int colorRes) {
        return getColor(colorRes);
    }

    // ---- sizes (dp to px)

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dp2px(int dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static int px2(float dp) {
        return dp2px(dp);
    }

    public static int px2(int dp) {
        return dp2px(dp);
    }

    // ---- application and activities

    public static Application getApp() {
        return Utils.getApp();
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static Application getAppContext() {
        return Utils.getApp();
    }

    public static Application getContext() {
        return Utils.getApp();
    }

    /** The activity on top of the app's stack, or null when none is alive. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static Activity topActivity() {
        return getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static void removeFragment(Fragment fragment) {
        FragmentUtils.remove(fragment);
    }

    // ---- screen and bars

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getAppScreenWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    public static int getAppScreenHeight() {
        return ScreenUtils.getAppScreenHeight();
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    public static void setStatusBarLightMode(Window window, boolean isLightMode) {
        BarUtils.setStatusBarLightMode(window, isLightMode);
    }

    // ---- keyboard

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void showKeyboard(View view) {
        KeyboardUtils.showSoftInput(view);
    }

    /** The listener gets the soft keyboard height each time it changes (0 when hidden). */
    public static void registerWindowListener(Window window, KeyboardUtils.OnSoftInputChangedListener listener) {
        KeyboardUtils.registerSoftInputChangedListener(window, listener);
    }

    /** Adds a global layout listener to the window's view tree. */
    public static void registerWindowListener(Window window, android.view.ViewTreeObserver.OnGlobalLayoutListener listener) {
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public static void addKeyboardListener(Window window, KeyboardUtils.OnSoftInputChangedListener listener) {
        registerWindowListener(window, listener);
    }

    public static void observeKeyboard(Window window, KeyboardUtils.OnSoftInputChangedListener listener) {
        registerWindowListener(window, listener);
    }

    public static void setWindowCallback(Window window, KeyboardUtils.OnSoftInputChangedListener listener) {
        registerWindowListener(window, listener);
    }

    public static void unregisterWindowListener(Window window) {
        KeyboardUtils.unregisterSoftInputChangedListener(window);
    }

    public static void removeKeyboardListener(Window window) {
        unregisterWindowListener(window);
    }

    public static void removeKeyboardObserver(Window window) {
        unregisterWindowListener(window);
    }

    public static void restoreWindow(Window window) {
        unregisterWindowListener(window);
    }

    // ---- clipboard

    public static void copyText(CharSequence text) {
        ClipboardUtils.copyText(text);
    }

    public static void copyToClipboard(CharSequence text) {
        copyText(text);
    }

    public static CharSequence getClipboardText() {
        return ClipboardUtils.getText();
    }

    // ---- default key-value store

    /** The default store, the same one ApiEnvHolder gives for an empty name. */
    public static SPUtils store() {
        return SPUtils.getInstance();
    }

    public static void putString(String key, String value) {
        store().put(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        store().put(key, value);
    }

    // ---- text, hashes and files

    /** True for null or text made only of whitespace. */
    public static boolean isSpace(String s) {
        return StringUtils.isSpace(s);
    }

    public static boolean isBlank(String s) {
        return isSpace(s);
    }

    /** MD5 of the string as upper-case hex. */
    public static String md5(String data) {
        return EncryptUtils.encryptMD5ToString(data);
    }

    /** MD5 of the string as lower-case hex. */
    public static String sign(String data) {
        return md5(data).toLowerCase(Locale.ROOT);
    }

    /** Upper-case hex of the bytes; empty for null. */
    public static String bytesToHex(byte[] bytes) {
        return ConvertUtils.bytes2HexString(bytes);
    }

    /** Writes the stream to the file (replacing it) and closes the stream; false on failure. */
    public static boolean writeFileFromInputStream(InputStream inputStream, File file) {
        return FileIOUtils.writeFileFromIS(file, inputStream);
    }
}
