/*
 * Static helpers for an Android app, grouped around a few concerns. checkEnvironmentRisk runs four
 * probes and folds their results into one int code: a package lookup, a line scan using
 * isInjectedLibraryPath, a main-thread probe and a class-load check. fetchResult runs shell
 * commands through a lazily built shared service, which is rebuilt after I/O or interrupt
 * failures. The key-event helpers give devices below API 28 an unhandled-key dispatch path. They
 * and flushThemedResourcesCache resolve hidden platform members by reflection only once, caching
 * the results in static fields next to lookup-done flags. The rest parse access tokens and event
 * mappings from JSON and provide small array, hashing and lookup utilities.
 */
package com.obdarel.sdk.pri_mini;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.prilevio.common.net.bean.UserBean;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import annotations.Annotations;
import annotations.AnnotationsConstants;
import auth.AccessToken;
import auth.AccessTokenManager;
import auth.AccessTokenSource;
import auth.FacebookException;
import numbers.IntCompare;
import codeless.ActionType;
import codeless.EventBinding;
import codeless.MappingMethod;
import codeless.ParameterComponent;
import app.viewpath.ViewPathNode;
import app.util.CollectionSizes;
import app.util.CollectionUtils;
import app.util.EmptyList2;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterable;
import kotlin.collections.IndexingIterator;
import compat.KeyEventComponent;
import compat.UnhandledKeyEventManager;
import compat.ViewCompat;
import app.conversation.GroupSettingsFragment;
import descriptorimpl.ReceiverParameter;
import descriptorimpl.ValueParameter;
import descriptors.Modality;
import descriptors.SourceElement;
import descriptors.SourceElements;
import descriptors.TypeParameter;
import descriptors.Visibilities;
import encoded.Keys;
import executor.ItemUserBinding;
import fileio.FileBytes;
import app.kotlin.functions.FunctionClassDescriptor;
import functions.FunctionInvokeDescriptor;
import internal.Utility;
import config.ServerInfo;
import names.Name;
import kotlin.reflect.KProperty;
import result.ShellResult;
import kotlin.jvm.internal.Intrinsics;
import storage.LazyValue;
import app.task.BackgroundTask;
import strings.StringConcat;
import types.FlexibleType;
import types.Variance;

public abstract class AppUtils {
    /**
     * Shared shell-command service, created lazily by fetchResult under the AppUtils class lock
     * and cleared after an I/O or interrupt failure. It is volatile so the unlocked null check
     * sees a fully published instance.
     */
    public static volatile ItemUserBinding sharedService;
    /**
     * Each ...LookupDone flag records that its reflective lookup was attempted. It is set whether
     * or not the lookup found anything, so a missing class, method or field is not looked up again
     * and is treated as absent on later calls.
     */
    public static boolean themedCacheClassLookupDone;
    public static Class themedResourceCacheClass;
    public static boolean unthemedEntriesLookupDone;
    public static Field unthemedEntriesField;

    public static boolean menuKeyLookupDone = false;
    public static Method onMenuKeyEventMethod;


    public static boolean dialogListenerLookupDone = false;
    public static Field dialogOnKeyListenerField;
    public static boolean themeCacheFieldLookupDone = false;
    public static Field themeCacheField;
    public static boolean resourcesImplLookupDone;
    public static Field resourcesImplField;

    /**
     * Returns true only when the decoded package name is non-empty, ContextHolder holds an
     * application context, and that context's package manager reports a package with the same
     * name. Any exception, including the package-not-found error, yields false.
     */
    public static boolean isPackageInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) return false;

        boolean installed = false;
        String pkg = Keys.decode(Keys.PACKAGE_NAME);
        try {
            if (!TextUtils.isEmpty(pkg)) {
                Context hostContext;
                // Copies the holder's context under the ContextHolder class lock, then uses the
                // local copy outside the lock.
                synchronized (ContextHolder.class) {
                    hostContext = ContextHolder.appContext;
                }
                if (hostContext != null) {
                    PackageInfo pi = hostContext.getPackageManager().getPackageInfo(pkg, 0);
                    if (pi != null && pkg.equals(pi.packageName)) installed = true;
                }
            }
        } catch (Throwable ignored) { }

        return installed;
    }

    /**
     * Decides whether one text line names a .so or .jar file under /data, outside the app's own
     * data directory, and also contains the decoded marker. The path runs from the first slash to
     * the end, trimmed. Example with pkg "com.a": "x /data/data/com.a/lib/b.so" is rejected as the
     * app's own, "x /data/local/c.txt" fails the extension test, and "x /data/local/d.jar" passes
     * only if the whole line contains the marker.
     */
    public static boolean isInjectedLibraryPath(String pkg, String line) {
        if (line == null) return false;

        int slash = line.indexOf('/');
        if (slash == -1) return false;

        String path = line.substring(slash).trim();
        if (!path.startsWith("/data/")) return false;

        if (path.startsWith("/data/data/" + pkg + "/")) return false; // ignore own app libs

        boolean endsSo = path.endsWith(".so");
        boolean endsJar = !endsSo && path.endsWith(".jar");
        if (!endsSo && !endsJar) return false;

        String marker = Keys.decode(Keys.LIBRARY_MARKER);
        return line.contains(marker);
    }

    /**
     * Checks that the i2 elements of objArr starting at index i equal list element by element,
     * using null-aware equality. A size mismatch returns false before any array access. Example:
     * objArr {a, b, c}, i 1, i2 2, list [b, c] gives true.
     */
    public static final boolean matchesArgs(Object[] objArr, int i, int i2, List list) {
        if (i2 != list.size()) {
            return false;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            if (!Intrinsics.areEqual(objArr[i + i3], list.get(i3))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds "[e0, e1, ...]" from count elements starting at offset. An element that is the same
     * object as thisRef prints as "(this Collection)", so a collection holding itself doesn't
     * recurse while printing. Example: {1, 2} gives "[1, 2]".
     */
    public static final String arrayToString(Object[] arr, int offset, int count, Collection thisRef) {
        StringBuilder sb = new StringBuilder(count * 3 + 2);
        sb.append("[");
        for (int i = 0; i < count; i++) {
            if (i > 0) sb.append(", ");
            Object element = arr[offset + i];
            if (element == thisRef) sb.append("(this Collection)");
            else sb.append(element);
        }
        sb.append("]");

        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
    /**
     * Runs four probes in order and folds each boolean into the code with IntCompare.withFlag at
     * indexes 0 to 3. If this is called on the main thread, the posted task cannot run during the
     * 100 ms wait, so the third flag stays false.
     */
    public static int checkEnvironmentRisk(Context context) {
        // T1: 规则 1 - 特征包名
        System.currentTimeMillis();
        final boolean rule1 = isPackageInstalled(context);
        int code = IntCompare.withFlag(0, 0, rule1);

        // T2: 规则 2 - 注入片段
        System.currentTimeMillis();
        boolean rule2 = false;
        // Any failure reading or splitting the file is swallowed and leaves rule2 false. The scan
        // stops at the first line isInjectedLibraryPath accepts.
        try {
            final String path = Keys.decode(Keys.FILE_PATH);
            byte[] bytes = FileBytes.read(path);
            final String content = new String(bytes);
            if (!TextUtils.isEmpty(content)) {
                String[] split = content.split("\\n");
                if (split != null && split.length != 0) {
                    final String packageName = context.getPackageName();
                    for (String str : split) {
                        if (isInjectedLibraryPath(packageName, str)) {
                            rule2 = true;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable ignored) { }
        code = IntCompare.withFlag(code, 1, rule2);

        // T3: 主线程卡顿（最多等待 100ms）
        System.currentTimeMillis();

        // lock, result and called are shared with the task posted to the main looper. result
        // starts false, so the flag is false unless the task sets it before the wait ends.
        final Object lock = new Object();
        final AtomicReference<Boolean> result = new AtomicReference<>();
        final AtomicBoolean called = new AtomicBoolean(false);
        result.set(false);
        final Handler handler = new Handler(context.getMainLooper());
        System.currentTimeMillis();
        handler.post(
                new BackgroundTask(called, result, lock, 7 ,false)
        );

        synchronized (lock) {
            try {
                // Returns after 100 ms, or sooner if something notifies lock. An interrupt just
                // ends the wait early.
                lock.wait(100L);
            } catch (InterruptedException ignore) {
            }
        }

        // Marks the wait as over. The posted task still holds called after this method returns.
        called.set(true);
        code = IntCompare.withFlag(code, 2, result.get());
        System.currentTimeMillis();
        final boolean rule4 = isMarkerClassLoaded();
        code = IntCompare.withFlag(code, 3, rule4);

        return code;
    }
    /**
     * True when the system class loader can load the decoded class name. Any failure, including a
     * missing class, gives false.
     */
    private static boolean isMarkerClassLoaded() {
        try {
            String clsName = Keys.decode(Keys.CLASS_NAME);
            ClassLoader.getSystemClassLoader().loadClass(clsName);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Sends cmd as both command and tag through the shared service and never returns null. If the
     * service can't be built or the call throws, the fallback ShellResult("", "e") is returned.
     */
    public static ShellResult fetchResult(String cmd) {
        ShellResult ret = null;

        ServerInfo request = new ServerInfo();
        request.command = cmd;
        request.tag = cmd;

        try {
            // Double-checked creation: only the first caller under the class lock builds the
            // service. A constructor exception leaves it null, so execute below throws a
            // NullPointerException, and the outer catch turns that into the fallback result.
            if (sharedService == null) {
                synchronized (AppUtils.class) {
                    if (sharedService == null) {
                        ItemUserBinding service = null;
                        try {
                            service = new ItemUserBinding(1);
                        }catch (Exception ignored){

                        }
                        sharedService = service;
                    }
                }
            }
            ret = sharedService.execute(request);
        } catch (Exception e) {
            // Only I/O and interrupt failures discard the service, closing it and clearing the
            // field so the next call builds a new one. Other exceptions keep it.
            if(e instanceof IOException || e instanceof InterruptedException){
                if (sharedService != null) {
                    synchronized (AppUtils.class) {
                        if (sharedService != null) {
                            try {
                                sharedService.close();
                            } catch (Throwable ignored) {
                            }
                            sharedService = null;
                        }
                    }
                }
            }
        }

        if (ret == null) ret = new ShellResult("", "e");
        return ret;
    }

    /**
     * Builds an abstract public invoke descriptor for a function class. Value parameters come from
     * the leading type parameters whose variance is IN. The return type is the default type of the
     * last type parameter. Example: type parameters P1 (in), P2 (in), R (out) give value
     * parameters p1 and p2 at indexes 0 and 1, and return type R.
     */
    public static FunctionInvokeDescriptor createFunctionDescriptor(FunctionClassDescriptor functionClassDescriptor, boolean z) {
        Intrinsics.checkNotNullParameter(functionClassDescriptor, "functionClass");
        FunctionInvokeDescriptor descriptor = new FunctionInvokeDescriptor(functionClassDescriptor, null, 1, z);
        ReceiverParameter receiver = functionClassDescriptor.getThisAsReceiverParameter();
        EmptyList2 emptyList = EmptyList2.INSTANCE;
        List list = functionClassDescriptor.typeParameters;
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (((TypeParameter) next).getVariance() != Variance.IN_VARIANCE) {
                // This is break, not continue: an IN parameter that comes after a non-IN one is
                // not taken.
                break;
            }
            arrayList.add(next);
        }
        IndexingIterable indexed = CollectionUtils.withIndex(arrayList);
        ArrayList valueParameters = new ArrayList(CollectionSizes.collectionSizeOrDefault(indexed, 10));
        Iterator it = indexed.iterator();
        while (true) {
            IndexingIterator indexingIterator = (IndexingIterator) it;
            if (!indexingIterator.iterator.hasNext()) {
                break;
            }
            IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
            int i = indexedValue.index;
            TypeParameter typeParameter = (TypeParameter) indexedValue.value;
            String typeName = typeParameter.getName().asString();
            Intrinsics.checkNotNullExpressionValue(typeName, "asString(...)");
            String str;
            // T becomes "instance" and E becomes "receiver". Any other name is lowercased in the
            // root locale, so the result doesn't depend on the device language.
            if (typeName.equals("T")) {
                str = "instance";
            } else if (typeName.equals("E")) {
                str = "receiver";
            } else {
                str = typeName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
            }
            Annotations annotations = AnnotationsConstants.EMPTY;
            Name name = Name.identifier(str);
            FlexibleType defaultType = typeParameter.getDefaultType();
            Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
            SourceElement source = SourceElements.NO_SOURCE;
            valueParameters.add(new ValueParameter(descriptor, null, i, annotations, name, defaultType, false, false, false, null, source));
        }
        descriptor.initialize(null, receiver, emptyList, emptyList, valueParameters, ((TypeParameter) CollectionUtils.last(list)).getDefaultType(), Modality.ABSTRACT, Visibilities.PUBLIC);
        descriptor.hasSynthesizedParameterNames = true;
        return descriptor;
    }

    /**
     * Rebuilds an access token from JSON. Versions above 1 are rejected, and the getX calls throw
     * JSONException for any missing required key. A missing expired_permissions gives an empty
     * list, a missing data_access_expiration_time gives the epoch date, and a missing graph_domain
     * gives null.
     */
    public static AccessToken accessTokenFromJson(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("version") > 1) {
                throw new FacebookException("Unknown AccessToken serialization format.");
            }
            String token = jsonObject.getString("token");
            Date expires = new Date(jsonObject.getLong("expires_at"));
            JSONArray permissionsArray = jsonObject.getJSONArray("permissions");
            JSONArray declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions");
            JSONArray expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions");
            Date lastRefresh = new Date(jsonObject.getLong("last_refresh"));
            String sourceName = jsonObject.getString("source");
            Intrinsics.checkNotNullExpressionValue(sourceName, "jsonObject.getString(SOURCE_KEY)");
            // valueOf throws IllegalArgumentException for an unrecognized source name. Like every
            // other failure here, it is rethrown unchanged.
            AccessTokenSource source = AccessTokenSource.valueOf(sourceName);
            String applicationId = jsonObject.getString("application_id");
            String userId = jsonObject.getString("user_id");
            long dataAccessExpiration = jsonObject.optLong("data_access_expiration_time", 0);
            Date dataAccessExpirationTime = new Date(dataAccessExpiration);
            String graphDomain = jsonObject.optString("graph_domain", null);
            Object companion = AccessToken.Companion;
            Intrinsics.checkNotNullExpressionValue(token, "token");
            Intrinsics.checkNotNullExpressionValue(applicationId, "applicationId");
            Intrinsics.checkNotNullExpressionValue(userId, "userId");
            Intrinsics.checkNotNullExpressionValue(permissionsArray, "permissionsArray");
            ArrayList permissions = Utility.jsonArrayToStringList(permissionsArray);
            Intrinsics.checkNotNullExpressionValue(declinedPermissionsArray, "declinedPermissionsArray");
            return new AccessToken(token, applicationId, userId, permissions, Utility.jsonArrayToStringList(declinedPermissionsArray), expiredPermissionsArray == null ? new ArrayList() : Utility.jsonArrayToStringList(expiredPermissionsArray), source, expires, lastRefresh, dataAccessExpirationTime, graphDomain);
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, so the checked JSONException
            // escapes although the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Below API 28, routes a key event to a view captured for unhandled key events. Per-view state
     * lives in a manager stored as a tag on view, created on first use. The same event object
     * arriving twice is ignored through a weak identity check. If a capture entry exists, the
     * method returns true even when the target view is gone or detached. Only the last listener in
     * the target's list is called.
     */
    public static boolean preDispatchKeyEvent(View view, KeyEvent event) {
        int keyIndex;
        WeakHashMap viewAnimators = ViewCompat.viewAnimators;
        // On API 28 and later this path does nothing and reports the event as unhandled.
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        ArrayList registeredViews = UnhandledKeyEventManager.registeredViews;
        UnhandledKeyEventManager manager = (UnhandledKeyEventManager) view.getTag(R.id.tag_unhandled_key_event_manager);
        if (manager == null) {
            manager = new UnhandledKeyEventManager();
            manager.viewsWithListenersMap = null;
            manager.capturedKeys = null;
            manager.lastDispatchedEvent = null;
            view.setTag(R.id.tag_unhandled_key_event_manager, manager);
        }
        Reference reference = manager.lastDispatchedEvent;
        if (reference != null && reference.get() == event) {
            return false;
        }
        manager.lastDispatchedEvent = new WeakReference<>(event);
        if (manager.capturedKeys == null) {
            manager.capturedKeys = new SparseArray<>();
        }
        SparseArray capturedKeys = manager.capturedKeys;
        WeakReference weakReference = null;
        // Action 1 is ACTION_UP: the capture entry for this key code is removed as it is read, so
        // a release ends the capture. Other actions read the entry without removing it.
        if (event.getAction() == 1 && (keyIndex = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
            weakReference = (WeakReference) capturedKeys.valueAt(keyIndex);
            capturedKeys.removeAt(keyIndex);
        }
        if (weakReference == null) {
            weakReference = (WeakReference) capturedKeys.get(event.getKeyCode());
        }
        if (weakReference != null) {
            View target = (View) weakReference.get();
            if (target != null && target.isAttachedToWindow()) {
                ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                if (listeners != null) {
                    int last = listeners.size() - 1;
                    if (last >= 0) {
                        ((androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(last)).onUnhandledKeyEvent(target, event);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * From API 28 this defers to the component directly. For an Activity the order is: action bar
     * menu handler, window, unhandled-key listeners on the decor view, then the activity's own
     * callbacks. A Dialog follows the same order but starts with its private key listener. Any
     * other callback tries unhandled-key listeners on view, then the component. The first step
     * that returns true ends the chain.
     */
    public static boolean dispatchKeyEventForCompat(KeyEventComponent component, View view, Window.Callback callback, KeyEvent event) {
        boolean handled = false;
        if (component == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return component.superDispatchKeyEvent(event);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Feature 8 is FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU, so only the menu
            // key on a window with an action bar reaches onMenuKeyEvent.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == 82 && actionBar != null) {
                    if (!menuKeyLookupDone) {
                        try {
                            // The method is resolved on the first action bar's runtime class and
                            // then reused for every later call.
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException e) {
                        }
                        menuKeyLookupDone = true;
                    }
                    Method onMenuKeyEvent = onMenuKeyEventMethod;
                    if (onMenuKeyEvent != null) {
                        try {
                            Object invoke = onMenuKeyEvent.invoke(actionBar, event);
                            if (invoke != null) {
                                // A null result from the reflective call leaves handled false, so
                                // dispatch continues to the window.
                                handled = (Boolean) invoke;
                            }
                        } catch (IllegalAccessException | InvocationTargetException e2) {
                        }
                        if (handled) {
                            return true;
                        }
                    }
                }
            }
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
                return true;
            }
            KeyEvent.DispatcherState keyDispatcherState = decorView != null ? decorView.getKeyDispatcherState() : null;
            if (event.dispatch(activity, keyDispatcherState, activity)) {
                return true;
            }
            return false;
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!dialogListenerLookupDone) {
                try {
                    // mOnKeyListener is a private Dialog field read by reflection. If it is
                    // missing, the field stays null and the listener step is skipped.
                    Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                    dialogOnKeyListenerField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException e3) {
                }
                dialogListenerLookupDone = true;
            }
            Field field = dialogOnKeyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException e4) {
                }
            }
            if (onKeyListener != null && onKeyListener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow.superDispatchKeyEvent(event)) {
                return true;
            }
            View dialogDecorView = dialogWindow.getDecorView();
            if (ViewCompat.dispatchUnhandledKeyEventBeforeCallback(dialogDecorView, event)) {
                return true;
            }
            KeyEvent.DispatcherState dialogDispatcherState = dialogDecorView != null ? dialogDecorView.getKeyDispatcherState() : null;
            if (event.dispatch(dialog, dialogDispatcherState, dialog)) {
                return true;
            }
            return false;
        } else {
            if (view != null && ViewCompat.dispatchUnhandledKeyEventBeforeCallback(view, event)) {
                return true;
            }
            if (component.superDispatchKeyEvent(event)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Clears the unthemed entries of a platform ThemedResourceCache object through reflection. The
     * class and field are resolved once each. A failed lookup is logged once, and later calls then
     * return immediately. An unreadable value is logged and nothing is cleared.
     */
    public static void flushThemedResourcesCache(Object cache) {
        if (!themedCacheClassLookupDone) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            themedCacheClassLookupDone = true;
        }
        Class cacheClass = themedResourceCacheClass;
        if (cacheClass == null) {
            return;
        }
        if (!unthemedEntriesLookupDone) {
            try {
                (unthemedEntriesField = cacheClass.getDeclaredField("mUnthemedEntries")).setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
            }
            unthemedEntriesLookupDone = true;
        }
        Field entriesField = unthemedEntriesField;
        if (entriesField == null) {
            return;
        }
        LongSparseArray entries;
        try {
            entries = (LongSparseArray) entriesField.get(cache);
        } catch (IllegalAccessException e) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
            entries = null;
        }
        if (entries != null) {
            entries.clear();
        }
    }

    /**
     * Returns the Base64 SHA-1 digests of the app's signing signatures, joined with ":". Flag 64
     * is GET_SIGNATURES. digest() resets the MessageDigest, so each hash covers one signature
     * only. Base64 flag 0 is DEFAULT, which ends each encoding with a line break. Example: two
     * signatures give "h1\n:h2\n". No signatures, a missing package or a missing SHA1 algorithm
     * all give "".
     */
    public static final String getSignatureHashes(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            Signature[] signatures = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            Intrinsics.checkNotNullExpressionValue(signatures, "signatures");
            int length = signatures.length;
            int i = 0;
            while (i < length) {
                Signature signature = signatures[i];
                i++;
                digest.update(signature.toByteArray());
                sb.append(Base64.encodeToString(digest.digest(), 0));
                sb.append(":");
            }
            // Drops the final ":" left by the loop. It is skipped when nothing was appended.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
            return result;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Reads the token held by the manager singleton. isAccessTokenValid treats a null result as
     * having no token.
     */
    public static AccessToken getCurrentAccessToken() {
        return AccessTokenManager.Companion.getInstance().currentAccessToken;
    }

    /**
     * Parses one event-binding mapping. event_name, method, event_type, app_version and path are
     * required and throw JSONException when missing. method and event_type are uppercased in the
     * English locale before enum lookup, so lowercase input still matches; an unknown name throws
     * IllegalArgumentException. path_type defaults to "absolute", parameters may be absent, and
     * component_id and activity_name default to the empty string.
     */
    public static EventBinding parseEventMapping(JSONObject mapping) throws JSONException {
        String eventName = mapping.getString("event_name");
        String methodString = mapping.getString("method");
        Intrinsics.checkNotNullExpressionValue(methodString, "mapping.getString(\"method\")");
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        String methodName = methodString.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(methodName, "(this as java.lang.String).toUpperCase(locale)");
        Intrinsics.checkNotNullParameter(methodName, "value");
        MappingMethod method = Enum.valueOf(MappingMethod.class, methodName);
        String eventTypeString = mapping.getString("event_type");
        Intrinsics.checkNotNullExpressionValue(eventTypeString, "mapping.getString(\"event_type\")");
        String eventTypeName = eventTypeString.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(eventTypeName, "(this as java.lang.String).toUpperCase(locale)");
        Intrinsics.checkNotNullParameter(eventTypeName, "value");
        ActionType eventType = Enum.valueOf(ActionType.class, eventTypeName);
        String appVersion = mapping.getString("app_version");
        JSONArray pathArray = mapping.getJSONArray("path");
        ArrayList path = new ArrayList();
        int length = pathArray.length();
        // The do-while runs only when length is positive, so an empty path array yields an empty
        // list.
        if (length > 0) {
            int i = 0;
            do {
                int next = i + 1;
                JSONObject jsonPath = pathArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonPath, "jsonPath");
                path.add(new ViewPathNode(jsonPath));
                i = next;
            } while (i < length);
        }
        String pathType = mapping.optString("path_type", "absolute");
        JSONArray parameterArray = mapping.optJSONArray("parameters");
        ArrayList parameters = new ArrayList();
        // A missing parameters array leaves the list empty, as does an empty array.
        if (parameterArray != null) {
            int parameterCount = parameterArray.length();
            if (parameterCount > 0) {
                int i = 0;
                do {
                    int next = i + 1;
                    JSONObject jsonParameter = parameterArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jsonParameter, "jsonParameter");
                    parameters.add(new ParameterComponent(jsonParameter));
                    i = next;
                } while (i < parameterCount);
            }
        }
        String componentId = mapping.optString("component_id");
        String activityName = mapping.optString("activity_name");
        Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        Intrinsics.checkNotNullExpressionValue(appVersion, "appVersion");
        Intrinsics.checkNotNullExpressionValue(componentId, "componentId");
        Intrinsics.checkNotNullExpressionValue(pathType, "pathType");
        Intrinsics.checkNotNullExpressionValue(activityName, "activityName");
        return new EventBinding(eventName, method, eventType, appVersion, path, parameters, componentId, pathType, activityName);
    }

    /**
     * Maps a status code to its name. 13 to 15 are checked first; the nested switches then cover
     * -1, 0, 2 to 8, 10 and 16 to 22. Codes 1, 9, 11 and 12, and any value outside -1 to 22, fall
     * through every default to the unknown text. Example: 9 passes the second and third defaults
     * and ends there.
     */
    public static String statusCodeToString(int i) {
        if (i == 13) {
            return "ERROR";
        }
        if (i == 14) {
            return "INTERRUPTED";
        }
        if (i == 15) {
            return "TIMEOUT";
        }
        switch (i) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 1:
            default:
                switch (i) {
                    case 2:
                        return "SERVICE_VERSION_UPDATE_REQUIRED";
                    case 3:
                        return "SERVICE_DISABLED";
                    case 4:
                        return "SIGN_IN_REQUIRED";
                    case 5:
                        return "INVALID_ACCOUNT";
                    case 6:
                        return "RESOLUTION_REQUIRED";
                    case 7:
                        return "NETWORK_ERROR";
                    case 8:
                        return "INTERNAL_ERROR";
                    case 9:
                    default:
                        switch (i) {
                            case 10:
                                return "DEVELOPER_ERROR";
                            case 11:
                            case 12:
                            default:
                                switch (i) {
                                    case 16:
                                        return "CANCELED";
                                    case 17:
                                        return "API_NOT_CONNECTED";
                                    case 18:
                                        return "DEAD_CLIENT";
                                    case 19:
                                        return "REMOTE_EXCEPTION";
                                    case 20:
                                        return "CONNECTION_SUSPENDED_DURING_CALL";
                                    case 21:
                                        return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
                                    case 22:
                                        return "RECONNECTION_TIMED_OUT";
                                    default:
                                        return StringConcat.concat(i, "unknown status code: ");
                                }
                        }
                }
        }
    }

    /**
     * Delegated-property getter: p0 is null-checked and otherwise ignored, and the value comes
     * from lazyValue.invoke().
     */
    public static final Object invokeBlock(LazyValue lazyValue, KProperty p0) {
        Intrinsics.checkNotNullParameter(lazyValue, "<this>");
        Intrinsics.checkNotNullParameter(p0, "p");
        return lazyValue.invoke();
    }

    /**
     * Folds a long into an int by XORing its high 32 bits into its low 32, the same as
     * Long.hashCode. Example: 0x100000001 gives 1 XOR 0x100000001 = 0x100000000, whose low 32 bits
     * are 0.
     */
    public static int hashLong(long j) {
        return (int) ((j >>> 32) ^ j);
    }

    /**
     * True when num matches a userId in GroupSettingsFragment.blockCache. Failing that, it is true
     * when num equals the id of GroupSettingsFragment.userInfo. A null num never matches a cache
     * entry, but the method still returns true when userInfo is also null, since null equals null.
     */
    public static boolean isCurrentUser(Integer num) {
        Iterator it = GroupSettingsFragment.blockCache.iterator();
        Object obj = null;
        while (true) {
            boolean z = false;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            int userId = ((UserBean) next).userId();
            if (num != null && userId == num.intValue()) {
                z = true;
            }
            if (z) {
                obj = next;
                break;
            }
        }
        UserBean found = (UserBean) obj;
        if (found == null) {
            UserBean userInfo = GroupSettingsFragment.userInfo;
            if (!Intrinsics.areEqual((userInfo == null ? null : Integer.valueOf(userInfo.userId())), num)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Valid means a current token exists and now is not after its expiry. A token expiring at this
     * exact millisecond still counts as valid.
     */
    public static boolean isAccessTokenValid() {
        AccessToken currentAccessToken = getCurrentAccessToken();
        boolean z = false;
        if (currentAccessToken == null) {
            return false;
        }
        Date date = new Date();
        if (date.after(currentAccessToken.expires)) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    /**
     * Sets indexes i up to but excluding i2 to null. When i is not less than i2, nothing changes.
     */
    public static final void fillWithNull(Object[] objArr, int i, int i2) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        while (i < i2) {
            objArr[i] = null;
            i++;
        }
    }

    /**
     * Returns i + 1 when i is 0 to 5, and 1 otherwise. Example: 2 gives 3, 9 gives 1, and 0 also
     * gives 1.
     */
    public static int resolveIndex(int i) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i2 = 0; i2 < 6; i2++) {
            int i3 = values[i2];
            if (i3 - 1 == i) {
                return i3;
            }
        }
        return 1;
    }

    /**
     * The cast to T is erased at runtime, so any checked throwable passes through undeclared. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...); nothing is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
