/*
 * Static helpers plus two abstract hooks for subclasses: decoding bytes into a message, building
 * and reading report records, checking a runtime permission together with its app op, copying
 * files and marking them read-only, reflective field and method lookup, ABI choice, font weight
 * adjustment, and accessors for one shared ChatSession. createCrashReport names each report file
 * by a type prefix and a seconds timestamp, and parseReportFile recovers the type from that prefix
 * alone, so the two prefix lists must stay in step. decode checks a BufferSource's buffer and then
 * passes it to the subclass's decodeBuffer.
 */
package app.core;

import app.room.game.ContentLayoutListener;

import sdk.AppContextHolder;

import util.ApiEnvHolder;

import app.compat.AppOpsCompat;
import app.compat.PermissionCompat;

import app.util.CollectionUtils;

import app.chat.ChatSession;

import app.parcel.CompanionFactory;

import draw.DrawState;
import instrument.CrashReportInfo;
import app.crash.ReportType;
import text.StringFormat;
import strings.StringBuilderUtils;
import maps.MapBuilder;
import app.time.TimeUnitPair;
import results.OperationResult;
import prefs.SharedPrefs;
import app.whitelist.WhitelistHolder;
import app.filter.PackageFilter;
import app.resolve.ClassResolver;
import app.names.QualifiedName;
import descriptors.PackageFragmentProvider;
import app.buffer.BufferSource;
import mediautil.AssertUtils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import com.prilevio.common.net.bean.LoginUserBean;
import com.obdarel.sdk.pri_mini.a0_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringUtils;

import tech.renlefen.logger.LogUtils;
import app.crash.ReportFiles;

public abstract class AppServiceLocator {
    /**
     * Returns the same message object once it has read from a DrawState over the bytes with UTF-8
     * encoding; a null argument and any exception while reading both give null, so callers cannot
     * tell the two apart.
     */
    public static a0_2 decodeBytes(byte[] bArr, a0_2 message) {
        if (bArr == null || message == null) {
            return null;
        }
        try {
            DrawState drawState = new DrawState(bArr);
            drawState.encoding = "UTF-8";
            message.b(drawState);
            return message;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * The version comes from the package manager and stays null if the lookup throws; reason and
     * call stack are stored as given, e.g. 1700000000123 ms gives timestamp 1700000000 and file
     * name anr_log_1700000000.json.
     */
    public static final CrashReportInfo createAnrReport(String str, String str2) {
        CrashReportInfo crashReportInfo = new CrashReportInfo();
        crashReportInfo.type = ReportType.AnrReport;
        Context context = AppContextHolder.getApplicationContext();
        String packageName = context.getPackageName();
        String str3 = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                str3 = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        crashReportInfo.appVersion = str3;
        crashReportInfo.reason = str;
        crashReportInfo.callstack = str2;
        Long valueOf = Long.valueOf(System.currentTimeMillis() / 1000);
        crashReportInfo.timestamp = valueOf;
        String stringBuffer = new StringBuffer("anr_log_").append(String.valueOf(valueOf)).append(".json").toString();
        crashReportInfo.fileName = stringBuffer;
        return crashReportInfo;
    }

    public static final CrashReportInfo createCrashReport(Throwable th, ReportType reportType) {
        CrashReportInfo crashReportInfo = new CrashReportInfo();
        crashReportInfo.type = reportType;
        Context context = AppContextHolder.getApplicationContext();
        String packageName = context.getPackageName();
        String str = null;
        String str2 = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                str = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            str = null;
        }
        crashReportInfo.appVersion = str;
        // One level of cause is preferred over the throwable itself, e.g. a RuntimeException
        // wrapping an IOException reports the IOException's text; a null throwable leaves both
        // reason and call stack null.
        crashReportInfo.reason = th == null ? null : th.getCause() == null ? String.valueOf(th) : String.valueOf(th.getCause());
        if (th != null) {
            // Collect the stack frames of the whole cause chain
            JSONArray jSONArray = new JSONArray();
            Throwable th2 = null;
            // Frames from each level go into one flat JSON array of strings, outermost first; the
            // loop ends at a null cause or when getCause returns the throwable just processed.
            while (th != null && th != th2) {
                for (StackTraceElement stackTraceElement : th.getStackTrace()) {
                    jSONArray.put(stackTraceElement.toString());
                }
                th2 = th;
                th = th.getCause();
            }
            str2 = jSONArray.toString();
        }
        crashReportInfo.callstack = str2;
        Long valueOf = Long.valueOf(System.currentTimeMillis() / 1000);
        crashReportInfo.timestamp = valueOf;
        // The prefix is picked by ordinal only, so reordering the ReportType constants changes the
        // names written; any other ordinal gives "Unknown" with no underscore, e.g.
        // Unknown1700000000.json, which parseReportFile reads back as ReportType.Unknown.
        StringBuffer append = new StringBuffer().append(reportType.ordinal() != 1 ? reportType.ordinal() != 2 ? reportType.ordinal() != 3 ? reportType.ordinal() != 4 ? reportType.ordinal() != 5 ? "Unknown" : "thread_check_log_" : "shield_log_" : "crash_log_" : "anr_log_" : "analysis_log_");
        String stringBuffer = append.append(String.valueOf(valueOf)).append(".json").toString();
        crashReportInfo.fileName = stringBuffer;
        return crashReportInfo;
    }

    /**
     * Accepts a sub-range whose end may equal size: a negative start or an end beyond size throws
     * IndexOutOfBoundsException, and a start after the end throws IllegalArgumentException; an
     * empty range passes, e.g. (2, 2, 5) is accepted and (3, 2, 5) is not.
     */
    public static void checkRange(int i3, int i7, int i8) {
        if (i3 < 0 || i7 > i8) {
            throw new IndexOutOfBoundsException(StringFormat.rangeMessage(i3, i7, "fromIndex: ", ", toIndex: ", ", size: ").append(i8).toString());
        }
        if (i3 > i7) {
            throw new IllegalArgumentException(StringBuilderUtils.join("fromIndex: ", i3, i7, " > toIndex: "));
        }
    }

    // Returns 0 when granted, -1 when the permission is denied, -2 when its app op is not allowed
    public static int checkPermission(Context context, String str) {
        // The grant is checked for this process's own pid and uid first, so a plain denial returns
        // -1 before any app-op lookup.
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1;
        }
        int i3 = Build.VERSION.SDK_INT;
        // A permission with no app op, or any API level below 23, is decided by the grant alone.
        String d8 = i3 >= 23 ? PermissionCompat.permissionToOp(str) : null;
        if (d8 == null) {
            return 0;
        }
        // With no package name, the first package registered for this uid is used; a uid with no
        // packages counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int myUid2 = android.os.Process.myUid();
        String packageName2 = context.getPackageName();
        int i7 = 1;
        // The uid and package name are read again from the same sources, so the proxy-op branch
        // runs when they differ from the values above, as when the package name came from
        // getPackagesForUid.
        if (myUid2 != myUid || !Objects.equals(packageName2, packageName)) {
            if (i3 >= 23) {
                i7 = PermissionCompat.noteProxyOp(PermissionCompat.getSystemService(context, AppOpsManager.class), d8, packageName);
            }
        } else if (i3 >= 29) {
            AppOpsManager c8 = AppOpsCompat.getAppOpsManager(context);
            i7 = AppOpsCompat.checkOp(c8, d8, Binder.getCallingUid(), packageName);
            if (i7 == 0) {
                i7 = AppOpsCompat.checkOp(c8, d8, myUid, AppOpsCompat.getOpPackageName(context));
            }
        } else if (i3 >= 23) {
            i7 = PermissionCompat.noteProxyOp(PermissionCompat.getSystemService(context, AppOpsManager.class), d8, packageName);
        }
        // Any non-zero app-op mode maps to -2.
        return i7 != 0 ? -2 : 0;
    }

    public static final long convertTime(long j7, TimeUnitPair sourceUnit, TimeUnitPair targetUnit) {
        return targetUnit.unit.convert(j7, sourceUnit.unit);
    }

    /**
     * Despite the name, an existing destination is deleted first, so the copy normally overwrites
     * it; code 0 means success, -1 means the parent directories could not be made, and -10401
     * means the source is missing or the copy threw.
     */
    public static OperationResult copyFileIfNotExist(String str, String str2) {
        File file = new File(str2);
        if (file.exists()) {
            file.delete();
        }
        OperationResult operationResult = new OperationResult(1);
        operationResult.code = 0;
        // This early return is reached only if the delete above left the file in place, and it
        // reports code 0.
        if (file.exists()) {
            return operationResult;
        }
        File parentFile = file.getParentFile();
        if (!parentFile.exists() && !parentFile.mkdirs()) {
            operationResult.code = -1;
            operationResult.message = "Make dir failed";
            LogUtils.file("SudRuntimeUtils", "Make dir failed: " + parentFile.getAbsolutePath());
            return operationResult;
        }
        File file2 = new File(str);
        if (!file2.exists()) {
            operationResult.code = -10401;
            operationResult.message = "File not exist";
            LogUtils.file("SudRuntimeUtils", "File not exist: " + str);
            return operationResult;
        }
        FileInputStream fileInputStream = null;
        FileChannel fileChannel = null;
        FileOutputStream fileOutputStream = null;
        FileChannel channel = null;
        try {
            fileInputStream = new FileInputStream(file2);
            fileOutputStream = new FileOutputStream(file);
            fileChannel = fileInputStream.getChannel();
            channel = fileOutputStream.getChannel();
            // The whole source length is copied from position 0 in a single transferTo call.
            fileChannel.transferTo(0L, fileChannel.size(), channel);
        } catch (IOException e8) {
            operationResult.code = -10401;
            operationResult.message = e8.toString();
            LogUtils.file("SudRuntimeUtils", "File copy failed: " + str + " -> " + str2);
            LogUtils.file("SudRuntimeUtils", "copyIfNotExist error:" + LogUtils.getErrorInfo(e8));
            e8.printStackTrace();
        } finally {
            // Closing in finally covers both outcomes, and closeQuietly skips any stream or
            // channel left null when an open failed.
            closeQuietly(fileInputStream);
            closeQuietly(fileChannel);
            closeQuietly(fileOutputStream);
            closeQuietly(channel);
        }
        return operationResult;
    }

    /**
     * The primary ABI is preferred, then the secondary, if it is one of the four names listed;
     * anything else, including armeabi or a null value, falls back to arm64-v8a.
     */
    public static String getSupportedAbi() {
        String cpuAbi = Build.CPU_ABI;
        if (cpuAbi != null) {
            if (cpuAbi.equals("armeabi-v7a") || cpuAbi.equals("arm64-v8a") || cpuAbi.equals("x86") || cpuAbi.equals("x86_64")) {
                return cpuAbi;
            }
        }
        String cpuAbi2 = Build.CPU_ABI2;
        if (cpuAbi2 != null) {
            if (cpuAbi2.equals("armeabi-v7a") || cpuAbi2.equals("arm64-v8a") || cpuAbi2.equals("x86") || cpuAbi2.equals("x86_64")) {
                return cpuAbi2;
            }
        }
        return "arm64-v8a";
    }

    /**
     * Walks from the object's runtime class up through its superclasses and returns the first
     * declared field with that name, made accessible, so a subclass field shadows a superclass
     * field of the same name; the exception names the object's class when no level declares it.
     */
    public static Field findField(Object obj, String str) throws NoSuchFieldException {
        Class<?> cls = obj.getClass();
        while (cls != null) {
            try {
                Field declaredField = cls.getDeclaredField(str);
                boolean isAccessible = declaredField.isAccessible();
                Field field = declaredField;
                if (!isAccessible) {
                    declaredField.setAccessible(true);
                    field = declaredField;
                }
                return field;
            } catch (NoSuchFieldException unused) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(MapBuilder.concat("Field ", str, " not found in ").append(obj.getClass()).toString());
    }

    /**
     * Same upward walk as findField, but for a declared makePathElements method whose parameter
     * types match the given classes exactly.
     */
    public static Method findPathElementsMethod(Object obj, Class<?>... clsArr) throws NoSuchMethodException {
        Class<?> cls = obj.getClass();
        while (cls != null) {
            try {
                Method declaredMethod = cls.getDeclaredMethod("makePathElements", clsArr);
                boolean isAccessible = declaredMethod.isAccessible();
                Method method = declaredMethod;
                if (!isAccessible) {
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                }
                return method;
            } catch (NoSuchMethodException unused) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchMethodException("Method makePathElements with parameters " + Arrays.asList(clsArr) + " not found in " + obj.getClass());
    }

    /**
     * Exceptions from close are discarded, so one failing close does not stop the next.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    // Marks files read-only recursively, skipping .prof files and directories ending in "oat"
    public static void setReadOnlyRecursive(File dir) {
        // listFiles gives null for a non-directory or on an I/O error, which ends the walk for
        // that entry.
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file != null) {
                    String name = file.getName();
                    // The .prof test applies to every entry, so a directory with that suffix is
                    // skipped too, and so is any entry with an empty name.
                    if (!TextUtils.isEmpty(name) && !name.endsWith(".prof")) {
                        if (!file.isDirectory() || !name.endsWith("oat")) {
                            if (file.isDirectory()) {
                                setReadOnlyRecursive(file);
                            } else {
                                // Only plain files are marked; the result of each setReadOnly call
                                // is logged.
                                boolean readOnly = file.setReadOnly();
                                LogUtils.file("setCoreFileReadOnly:" + readOnly);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the read-only walk at most once per engine flavour, keyed with a _cocos or _unity
     * suffix; the flag is written before the walk, so a walk that stops part way is not repeated
     * on later calls.
     */
    public static void fixAndroid14ReadOnly(boolean isCocos, File coreFolder) {
        StringBuilder sb = new StringBuilder("key_fix_android14_read_only");
        sb.append(isCocos ? "_cocos" : "_unity");
        String sb2 = sb.toString();
        SharedPreferences prefs = SharedPrefs.get("TechSudMGPGlobal.sp").preferences;
        if (prefs.getBoolean(sb2, false)) {
            return;
        }
        prefs.edit().putBoolean(sb2, true).apply();
        setReadOnlyRecursive(coreFolder);
    }

    public static ChatSession getSharedInstance() {
        return (ChatSession) ChatSession.instance.getValue();
    }

    // The same shared ChatSession under the other names callers use.
    public static ChatSession getInstance() {
        return getSharedInstance();
    }

    public static ChatSession getDataCache() {
        return getSharedInstance();
    }

    public static ChatSession appDataCache() {
        return getSharedInstance();
    }

    public static ChatSession getAppDataCache() {
        return getSharedInstance();
    }

    /**
     * The logger name ends in the logged-in user's id, e.g. RoomBulletinBoardDialog-42, or in the
     * text null when there is no login user.
     */
    public static ApiEnvHolder getRoomBulletinLogger() {
        LoginUserBean loginUser = CompanionFactory.getLoginUser();
        return ApiEnvHolder.getInstance("RoomBulletinBoardDialog-" + (loginUser != null ? Integer.valueOf(loginUser.getId()) : null));
    }

    /**
     * True only when the provider passes PackageFilter and the name of its resolved qualified name
     * is in the whitelist set; an unresolved name is passed to the lookup as null.
     */
    public static final boolean isWhitelisted(PackageFragmentProvider it) {
        if (PackageFilter.isIncluded(it)) {
            LinkedHashSet whitelist = WhitelistHolder.whitelist;
            QualifiedName qualifiedName = ClassResolver.resolve(it);
            if (CollectionUtils.contains(whitelist, qualifiedName != null ? qualifiedName.getName() : null)) {
                return true;
            }
        }
        return false;
    }

    // The same report reader under the name DiagnosticsDispatcher calls.
    public static final CrashReportInfo readReport(File file) {
        return parseReportFile(file);
    }

    /**
     * The type comes from the file name prefix alone, matching the names createCrashReport writes;
     * the JSON is read by the bare file name rather than the File's path, and if that read gives
     * null, only fileName and type are set.
     */
    public static final CrashReportInfo parseReportFile(File file) {
        CrashReportInfo crashReportInfo = new CrashReportInfo();
        String name = file.getName();
        crashReportInfo.fileName = name;
        crashReportInfo.type = StringUtils.startsWith(name, "crash_log_", false) ? ReportType.CrashReport : StringUtils.startsWith(name, "shield_log_", false) ? ReportType.CrashShield : StringUtils.startsWith(name, "thread_check_log_", false) ? ReportType.ThreadCheck : StringUtils.startsWith(name, "analysis_log_", false) ? ReportType.Analysis : StringUtils.startsWith(name, "anr_log_", false) ? ReportType.AnrReport : ReportType.Unknown;
        JSONObject parseJson = ReportFiles.readFile(name);
        if (parseJson != null) {
            // Missing keys give a timestamp of 0 and null strings or array rather than exceptions.
            crashReportInfo.timestamp = Long.valueOf(parseJson.optLong("timestamp", 0L));
            crashReportInfo.appVersion = parseJson.optString("app_version", null);
            crashReportInfo.reason = parseJson.optString("reason", null);
            crashReportInfo.callstack = parseJson.optString("callstack", null);
            crashReportInfo.featureNames = parseJson.optJSONArray("feature_names");
        }
        return crashReportInfo;
    }

    /**
     * Returns null below API 31, when no adjustment is set (Integer.MAX_VALUE or 0), or when there
     * is no base typeface; otherwise the weight is the base weight plus the adjustment, clamped to
     * 1..1000, with italic kept, e.g. 400 plus 300 gives 700 and 900 plus 300 gives 1000.
     */
    public static Typeface createWeightedTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        int i3 = configuration.fontWeightAdjustment;
        if (i3 != Integer.MAX_VALUE && i3 != 0 && typeface != null) {
            return Typeface.create(typeface, androidx.core.math.MathUtils.clamp(typeface.getWeight() + i3, 1, 1000), typeface.isItalic());
        }
        return null;
    }

    public ContentLayoutListener decode(BufferSource bufferSource) {
        ByteBuffer byteBuffer = bufferSource.buffer;
        // getClass on the buffer throws NullPointerException early if the source has no buffer.
        byteBuffer.getClass();
        // The subclass receives the same buffer only if it starts at position 0 and is backed by
        // an array at offset 0.
        AssertUtils.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return decodeBuffer(bufferSource, byteBuffer);
    }

    public abstract List loadEntries(String str, List list);

    public abstract ContentLayoutListener decodeBuffer(BufferSource bufferSource, ByteBuffer byteBuffer);
}
