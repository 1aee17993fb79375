/*
 * Combines an abstract base that implements F3.d_2 with a set of static helpers whose only shared
 * state is the lazily compiled pattern array in h_2. Subclasses supply SDK start and stop,
 * recaptcha token fetching and per-class reflection lookups. getTaskWithRecaptcha builds a task
 * chain around a DispatchHandler bound to this instance, so the chain reaches back into H and
 * fetchRecaptchaToken. The static side scans a file listing for /data paths, runs Guava-style
 * precondition checks with formatted messages, reads and writes fields by reflection, builds
 * multipart parts, loads Glide modules and strips size spans from cue text.
 */
package dataprocessing;

import sdk.AppContextHolder;
import sdk.ShellRunner;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import cache.GroupMemberCache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.android.gms.internal.firebase_auth_api.zzafj;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.obdarel.sdk.pri_mini.J0_2;

import reflection.GiftRewardDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

import kotlin.reflect.jvm.internal.KFunctionImpl;
import kotlin.reflect.jvm.internal.UtilKt;

import org.json.JSONObject;

import app.dispatch2.DispatchHandler;
import app.glide.GlideRegistrar;
import app.group.MemberGroup;
import authuser.ComponentContainer;
import config.ConfigKeys;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import maps.MapBuilder;

public abstract class PlatformUtils implements F3.d_2 {
    public static boolean enabled = false;

    public abstract void initializeSdk();

    public void onAuthReset() {
    }

    public boolean shouldUseRecaptcha() {
        return false;
    }

    public abstract Task fetchRecaptchaToken(String str);

    /** The recaptcha call with the token (DispatchHandler kind 15 hands it on after getting the token). */
    @Override
    public Task H(String token) {
        return fetchRecaptchaToken(token);
    }

    /**
     * Binds the kind-15 handler to this instance before choosing a branch, so both chains route
     * through the same handler. When the current user's token info reports the email/password
     * provider, the chain starts from that user's verifyWithRecaptcha. Otherwise it starts from
     * fetchRecaptchaToken(null). That fallback also covers a missing user and missing token info.
     * It hands action, auth, method and the handler to the fallback continuation through its
     * fields.
     */
    public Task getTaskWithRecaptcha(FirebaseAuth auth, String method, RecaptchaAction action) {
        DispatchHandler dispatchHandler = new DispatchHandler((byte) 0, 15);
        PlatformUtils recaptchaHandler = this;
        dispatchHandler.target = recaptchaHandler;

        ComponentContainer user = auth.f();
        if (user != null) {
            zzafj userConfig = (zzafj) user.tokenInfo;
            if (userConfig != null && userConfig.zzb("EMAIL_PASSWORD_PROVIDER")) {
                Task taskIsEmailEnumerationProtected = user.verifyWithRecaptcha(method, Boolean.FALSE, action);
                com.google.firebase.messaging.n_2 continuation = new com.google.firebase.messaging.n_2(method, user, action, dispatchHandler, 23);
                return taskIsEmailEnumerationProtected.continueWithTask(dispatchHandler).continueWithTask(continuation);
            }
        }

        Task taskFetchRecaptchaToken = recaptchaHandler.fetchRecaptchaToken(null);
        com.google.firebase.messaging.n_2 fallbackContinuation = new com.google.firebase.messaging.n_2(22, false);
        fallbackContinuation.d = action;
        fallbackContinuation.e = auth;
        fallbackContinuation.c = method;
        fallbackContinuation.f = dispatchHandler;
        return taskFetchRecaptchaToken.continueWithTask(fallbackContinuation);
    }

    public abstract Constructor findConstructor(Class cls);

    public abstract boolean isSupportedClass(Class cls);

    public abstract String[] getDeclaredFieldNames(Class cls);

    public abstract Method findAccessorMethod(Class cls, Field field);

    public abstract void stopSdk();

    /**
     * Writes anything only when dataset_id, endpoint and access_key are all present, and stores
     * each as its toString(). A map that lacks any one of them leaves the saved preferences
     * untouched. apply() updates the in-memory values at once and writes to disk in the
     * background.
     */
    public static void saveCloudBridgeCredentials(HashMap credentials) {
        SharedPreferences sharedPreferences = AppContextHolder.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
        if (sharedPreferences == null) {
            return;
        }
        Object datasetId = credentials.get("dataset_id");
        Object endpoint = credentials.get("endpoint");
        Object accessKey = credentials.get("access_key");
        if (datasetId != null && endpoint != null && accessKey != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("dataset_id", datasetId.toString());
            editor.putString("endpoint", endpoint.toString());
            editor.putString("access_key", accessKey.toString());
            editor.apply();
            adapters.GroupMemberAdapter groupMemberAdapter = GroupMemberCache.adapter;
            AppContextHolder.isBehaviorEnabled(ShellRunner.APP_EVENTS);
        }
    }

    /**
     * Starts block on receiver by resuming the built continuation with Unit. If building or
     * resuming it throws, completion is first resumed with that failure and the throwable is then
     * rethrown, so both the coroutine and the caller see it.
     */
    public static void startCoroutineOrResume(Function2 block, Continuation receiver, Continuation completion) {
        try {
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(J0_2.m(J0_2.i(completion, block, receiver)), kotlin.Unit.INSTANCE, null);
        } catch (Throwable th) {
            completion.resumeWith(kotlin.ResultKt.createFailure(th));
            throw th;
        }
    }

    /**
     * Always throws. The reflective exception is kept as the cause.
     */
    public static void throwGlideModuleInstantiationError(Class cls, ReflectiveOperationException e) {
        throw new RuntimeException(MapBuilder.withPrefix(cls, "Unable to instantiate GlideModule implementation for "), e);
    }

    /**
     * Returns the absolute path of the first /system/lib entry, in listFiles order, whose name
     * contains "rockchip". It returns "" when the directory is unreadable, holds no such entry, or
     * anything throws, such as a null listing.
     */
    public static String findRockchipLibPath() {
        try {
            File file = new File("/system/lib");
            if (file.canRead()) {
                for (File libFile : file.listFiles()) {
                    if (libFile.getName().contains("rockchip")) {
                        return libFile.getAbsolutePath();
                    }
                }
            }
        } catch (Throwable unused) {
        }
        return "";
    }

    // Joins up to 8 matching /data paths with '_', skipping those matched by the SDK's patterns.
    public static String collectSuspiciousPaths(Context context) {
        System.currentTimeMillis();
        // A set, so a path that appears on many lines is kept only once.
        HashSet hashSet = new HashSet();
        BufferedReader bufferedReader = null;
        try {
            String packageName = context.getPackageName();
            Pattern userDataPattern = Pattern.compile("^/data/user/\\d+/" + packageName);
            String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
            // Each line goes through filterSuspiciousPath. A read error ends the loop but keeps
            // what was gathered so far. An error while opening the file leaves the set empty.
            bufferedReader = new BufferedReader(new FileReader(ConfigKeys.resolve(ConfigKeys.pathKey)));
            try {
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    String suspiciousPath = filterSuspiciousPath(line, packageName, userDataPattern, nativeLibraryDir);
                    if (suspiciousPath != null) {
                        hashSet.add(suspiciousPath);
                    }
                }
            } catch (Throwable unused) {
            }
        } catch (Throwable unused2) {
        }
        // Reached on success and on failure alike, so the reader is closed either way.
        okhttp3.internal.Util.closeQuietly(bufferedReader);
        String[] regexArray = com.obdarel.sdk.pri_mini.h_2.a;
        Pattern[] patternArr;
        // Compiles the h_2.a strings once, under the class lock, and caches them in h_2.b for
        // later calls. Strings that fail to compile are dropped, so the cached array can be
        // shorter than the source array.
        synchronized (com.obdarel.sdk.pri_mini.h_2.class) {
            Pattern[] compiledPatterns = com.obdarel.sdk.pri_mini.h_2.b;
            if (compiledPatterns == null) {
                String[] regexArray2 = com.obdarel.sdk.pri_mini.h_2.a;
                com.obdarel.sdk.pri_mini.h_2.b = new Pattern[regexArray2.length];
                ArrayList arrayList = new ArrayList();
                for (int index = 0; index < com.obdarel.sdk.pri_mini.h_2.b.length; index++) {
                    try {
                        arrayList.add(Pattern.compile(regexArray2[index]));
                    } catch (Throwable unused3) {
                    }
                }
                com.obdarel.sdk.pri_mini.h_2.b = (Pattern[]) arrayList.toArray(new Pattern[0]);
            }
            patternArr = com.obdarel.sdk.pri_mini.h_2.b;
        }
        // Drops every gathered path in which any cached pattern finds a match. An empty pattern
        // array keeps all paths.
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            for (Pattern pattern : patternArr) {
                if (pattern.matcher(path).find()) {
                    it.remove();
                    break;
                }
            }
        }
        // HashSet order is unspecified, so which paths appear, and in what order, can vary. The
        // count check runs before the separator is added, so ten paths give eight names joined by
        // seven underscores with no trailing one. A single path is returned alone.
        if (hashSet.size() > 0) {
            StringBuilder builder = new StringBuilder();
            Iterator joinIterator = hashSet.iterator();
            int count = 0;
            while (joinIterator.hasNext()) {
                builder.append((String) joinIterator.next());
                count++;
                if (count >= 8) {
                    break;
                }
                if (joinIterator.hasNext()) {
                    builder.append("_");
                }
            }
            String string = builder.toString();
            return string;
        }
        // Nothing was gathered, or every path was filtered out.
        return "";
    }

    /**
     * Returns the /data path named by one line, or null when the line does not qualify.
     */
    public static String filterSuspiciousPath(String line, String packageName, Pattern pattern, String nativeLibraryDir) {
        boolean endsWithSuffix = line.endsWith("");
        boolean isJar = !endsWithSuffix && line.endsWith(".jar");
        if (endsWithSuffix || isJar) {
            // Takes the path from the first '/' to the end and trims it. For example, "7f00 r-xp
            // 00 /data/local/x " gives "/data/local/x".
            int slashIndex = line.indexOf(47);
            if (slashIndex != -1) {
                String path = line.substring(slashIndex).trim();
                if (path.startsWith("/data/")) {
                    // For lines of the endsWithSuffix kind, paths inside the app's own
                    // nativeLibraryDir are skipped. A null nativeLibraryDir turns that exclusion
                    // off.
                    if (!endsWithSuffix || nativeLibraryDir == null || !path.startsWith(nativeLibraryDir)) {
                        String appDataPrefix = text.StringFormat.concat("/data/data/", packageName, "/");
                        // Skips paths under /data/data/<package>/ and /data/app/<package>, and
                        // paths that match the /data/user/<n>/<package> pattern. For package
                        // com.example, /data/app/com.example-1/base.apk is skipped while
                        // /data/local/tmp/x passes.
                        if (!path.startsWith(appDataPrefix) && !path.startsWith("/data/app/" + packageName) && !pattern.matcher(path).find()) {
                            if (!endsWithSuffix) {
                                return path;
                            }
                            // Lines of the endsWithSuffix kind must also fall outside the
                            // canonical form of the app data directory, so the app's own files
                            // reached through another spelling of that directory are skipped too.
                            // If canonicalising throws, canonicalPath stays null and the line is
                            // rejected.
                            String appDataDir = app.helper.AppendHelper.append(appDataPrefix, "");
                            File file = new File(appDataDir);
                            String canonicalPath = null;
                            try {
                                canonicalPath = file.getCanonicalPath();
                            } catch (IOException unused) {
                            }
                            if (canonicalPath != null && !path.startsWith(canonicalPath)) {
                                return path;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the message only and assumes the caller already found the index bad. A negative index
     * is reported first, even when size is also negative. Otherwise a negative size is thrown as
     * IllegalArgumentException. For example, index 5, size 3 and desc "start index" give "start
     * index (5) must not be greater than size (3)".
     */
    public static String badPositionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(maps.MapBuilder.appendInt(size, "negative size: "));
        }
        return com.google.common.base.Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /**
     * message is a lenientFormat template with one %s slot for value, filled only on failure. For
     * example, "bad count %s" with 7 gives "bad count 7".
     */
    public static void checkArgument(long value, String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(com.google.common.base.Strings.lenientFormat(message, value));
        }
    }

    /**
     * Valid indexes run from 0 to size-1. Index 3 with size 3 throws IndexOutOfBoundsException
     * "index (3) must be less than size (3)". Index 0 with size -1 throws IllegalArgumentException
     * "negative size: -1".
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index >= 0 && index < size) {
            return;
        }
        if (index < 0) {
            message = com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
        } else if (size < 0) {
            throw new IllegalArgumentException(maps.MapBuilder.appendInt(size, "negative size: "));
        } else {
            message = com.google.common.base.Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Unlike checkElementIndex, an index equal to size passes, so for size 3 the values 0 through
     * 3 are accepted.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndexMessage(index, size, "index"));
        }
    }

    /**
     * Checks start, then end, then their order, so the message names the first problem found.
     * Start 6, end 7, size 5 reports the start index. Start 2, end 1, size 5 gives "end index (1)
     * must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                throw new IndexOutOfBoundsException(badPositionIndexMessage(start, size, "start index"));
            }
            if (end < 0 || end > size) {
                throw new IndexOutOfBoundsException(badPositionIndexMessage(end, size, "end index"));
            }
            throw new IndexOutOfBoundsException(com.google.common.base.Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * Accepts 2 through 36 inclusive. For example, 37 fails with a message that ends in the range
     * 2..36.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(strings.StringBuilderUtils.builderOf(radix, "radix ", " was not in valid range ").append(new kotlin.ranges.IntRange(2, 36)).toString());
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * For each key whose value is a JSON object, builds a MemberGroup from the key, the entry's
     * strings and a comma split of value, and adds it to the shared listener set. Non-object
     * values and an empty value are skipped. A value of "a,b" splits into [a, b].
     */
    public static void registerJsonEntries(JSONObject jSONObject) {
        Iterator<String> it = jSONObject.keys();
        while (it.hasNext()) {
            String key = it.next();
            JSONObject entry = jSONObject.optJSONObject(key);
            if (entry != null) {
                String value = entry.optString("");
                String regex = entry.optString("");
                Intrinsics.checkNotNullExpressionValue(value, "");
                if (value.length() != 0) {
                    CopyOnWriteArraySet listeners = MemberGroup.getListeners();
                    List values = kotlin.text.StringsKt.split(value, new String[]{","}, false, 0);
                    listeners.add(new MemberGroup(key, regex, values));
                }
            }
        }
    }

    /**
     * Quotes name, and fileName when it is non-null, by okhttp's multipart rules. For example,
     * name "file" with fileName "a.txt" gives form-data; name="file"; filename="a.txt". A null
     * fileName leaves the filename parameter out.
     */
    public static MultipartBody.Part createFormDataPart(String name, String fileName, RequestBody body) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(body, "body");
        StringBuilder builder = new StringBuilder();
        builder.append("form-data; name=");
        MultipartBody.Companion companion = MultipartBody.Companion;
        companion.appendQuotedString$okhttp(builder, name);
        if (fileName != null) {
            builder.append("; filename=");
            companion.appendQuotedString$okhttp(builder, fileName);
        }
        String disposition = builder.toString();
        Intrinsics.checkNotNullExpressionValue(disposition, "StringBuilder().apply(builderAction).toString()");
        Headers.Builder mainFragment = new Headers.Builder();
        mainFragment.add("Content-Disposition", disposition);
        Headers headers = mainFragment.build();
        if (headers.get("Content-Type") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Type".toString());
        }
        if (headers.get("Content-Length") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Length".toString());
        }
        return MultipartBody.Part.create(headers, body);
    }

    /**
     * Looks only at fields declared on cls itself, not inherited ones, and obj may be null for a
     * static field. Any failure is printed and returns null, which a caller cannot tell apart from
     * a field that holds null.
     */
    public static Object getDeclaredFieldValue(Class cls, Object obj, String fieldName) {
        try {
            Field declaredField = cls.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            return declaredField.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same lookup as getDeclaredFieldValue. A failure is printed and the value is simply
     * not written.
     */
    public static void setDeclaredFieldValue(Class cls, Object obj, String fieldName, Object value) {
        try {
            Field declaredField = cls.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.set(obj, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares upper cases, then the lower cases of those, which also matches letters whose case
     * mappings are not one-to-one. 'a' and 'A' match at the upper-case step. With ignoreCase
     * false, only identical chars match.
     */
    public static final boolean charsEqualIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        if (upperFirst != upperSecond) {
            return Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
        }
        return true;
    }

    /**
     * Returns null when the property is not backed by KPropertyImpl, or when it has no backing
     * Java field.
     */
    public static final Field toJavaField(kotlin.reflect.KProperty giftRewardDialog) {
        Intrinsics.checkNotNullParameter(giftRewardDialog, "<this>");
        kotlin.reflect.jvm.internal.KPropertyImpl propertyImpl = UtilKt.asKPropertyImpl(giftRewardDialog);
        if (propertyImpl != null) {
            return propertyImpl.getJavaField();
        }
        return null;
    }

    /**
     * Returns null when the function is not a KFunctionImpl or has no caller. It also returns null
     * when the caller's member is not a Method, such as a constructor.
     */
    public static final Method toJavaMethod(kotlin.reflect.KFunction accountFragment) {
        Intrinsics.checkNotNullParameter(accountFragment, "<this>");
        KFunctionImpl functionImpl = UtilKt.asKFunctionImpl(accountFragment);
        if (functionImpl != null) {
            kotlin.reflect.jvm.internal.calls.Caller caller = functionImpl.getCaller();
            Member member = caller != null ? caller.getMember() : null;
            if (member instanceof Method) {
                return (Method) member;
            }
            return null;
        }
        return null;
    }

    /**
     * Also returns true for space separators that isWhitespace rejects, such as the no-break space
     * U+00A0.
     */
    public static boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Creates the class through its no-arg constructor and requires the result to be a
     * GlideRegistrar. Each reflective failure is rethrown by throwGlideModuleInstantiationError,
     * so instance is never null past the catches. A missing class becomes
     * IllegalArgumentException.
     */
    public static GlideRegistrar instantiateGlideModule(String className) {
        try {
            Class<?> cls = Class.forName(className);
            Object instance = null;
            try {
                instance = cls.getDeclaredConstructor(null).newInstance(null);
            } catch (InstantiationException e) {
                throwGlideModuleInstantiationError(cls, e);
            } catch (IllegalAccessException e) {
                throwGlideModuleInstantiationError(cls, e);
            } catch (NoSuchMethodException e) {
                throwGlideModuleInstantiationError(cls, e);
            } catch (InvocationTargetException e) {
                throwGlideModuleInstantiationError(cls, e);
            }
            if (instance instanceof GlideRegistrar) {
                return (GlideRegistrar) instance;
            }
            throw new RuntimeException(maps.MapBuilder.appendObject(instance, "Expected instanceof GlideModule, but found: "));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
    }

    /**
     * Resets textSize to -Float.MAX_VALUE and textSizeType to Integer.MIN_VALUE. It then removes
     * every AbsoluteSizeSpan and RelativeSizeSpan, so no span in the text overrides the size.
     */
    public static void clearSizeSpans(cues.CueBuilder cueBuilder) {
        cueBuilder.textSize = -3.4028235E38f;
        cueBuilder.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence = cueBuilder.text;
        if (charSequence instanceof Spanned) {
            // Spanned text that is not a Spannable is first copied into a SpannableString, because
            // only a Spannable allows removeSpan. Plain text without spans is left unchanged.
            if (!(charSequence instanceof Spannable)) {
                cueBuilder.text = SpannableString.valueOf(charSequence);
            }
            CharSequence charSequence2 = cueBuilder.text;
            Spannable spannable = (Spannable) charSequence2;
            int length = spannable.length();
            for (Object span : spannable.getSpans(0, length, Object.class)) {
                if ((span instanceof AbsoluteSizeSpan) || (span instanceof RelativeSizeSpan)) {
                    spannable.removeSpan(span);
                }
            }
        }
    }
}
