/*
 * Tracks an installed game core of one of two kinds, chosen by the constructor's kind value.
 * getCoreInfo reads a JSON record from the platform preferences and turns it into a GameCoreInfo
 * that points at the coreVersion directory. resolveCorePath builds the record object for the kind.
 * notifyCoreReady fills that record with sizes and writes it back under the same key, and it casts
 * its argument to the kind's record type, so passing the wrong type throws ClassCastException.
 * copyRuntime copies the bundled files from cachePath into coreVersion, and getConfig picks a
 * binding from the app-wide session store.
 */
package sud.core;

import store.SharedPrefsStore;

import analytics.Analytics;

import sdkconfig.SdkConstants;

import text.StringFormat;

import prefs.SharedPrefs;

import logging.LogBuilder;

import android.content.SharedPreferences;

import app.core.AppServiceLocator;

import app.util3.AppContext;

import results.OperationResult;

import session.SessionWrapper;

import core.download.GameCoreManagerBase;

import app.preload.CoreSpec;

import coreinfo.GameCoreInfo;

import sudplatform.PlatformContext;

import holder.StringHolder;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import bindings.ItemConversationBinding;

import tech.renlefen.logger.LogUtils;

// Persists and restores the installed core info, either for the sud core or for the ut core.
public final class CoreInfoManager extends GameCoreManagerBase {
    /**
     * Kind is fixed at construction, and every override splits on kind == 0 against every other
     * value, so each kind has its own preferences key, record type and file layout.
     */
    public final int kind; // 0 = sud core, any other value = ut core

    public CoreInfoManager(PlatformContext platform, int kind) {
        super(platform);
        this.kind = kind;
    }

    @Override
    public final GameCoreInfo getCoreInfo(String version) {
        // The kind picks the preferences key; a missing, empty or unparseable entry, or one
        // lacking any expected field other than url, makes this return null.
        String json = kind == 0
                ? platform.prefs.getString("sudrt_game_core_info", "")
                : platform.prefs.getString("sudrt_game_ut_core_info", "");
        GameCoreInfo info = null;
        if (kind == 0) {
            SudCoreInfo core = null;
            if (json != null && !json.isEmpty()) {
                try {
                    // Every field except url is required: one missing field throws JSONException
                    // and the whole stored entry is treated as absent.
                    JSONObject jSONObject = new JSONObject(json);
                    core = new SudCoreInfo();
                    core.version = jSONObject.getString("version");
                    // The null fallback is needed because notifyCoreReady may write a null url,
                    // and JSONObject.put with a null value removes the key, so a stored record can
                    // lack url.
                    core.url = jSONObject.optString("url", null);
                    core.fNameMd5 = jSONObject.getString("fNameMd5");
                    core.fTotalSize = jSONObject.getInt("fTotalSize");
                    core.fTotalSizeSudDexJar = jSONObject.getInt("fTotalSizeSudDexJar");
                    core.fTotalSizeLibSudSo = jSONObject.getInt("fTotalSizeLibSudSo");
                } catch (JSONException ignored) {
                    core = null;
                }
            }
            if (core != null) {
                info = new GameCoreInfo();
                info.spec = CoreSpec.LoadMGPackageCore;
                // The url field receives the version argument, while path is always the
                // coreVersion directory, so a parsed record only supplies the version and the two
                // part sizes.
                info.url = version;
                info.version = core.version;
                info.path = this.coreVersion;
                // These file names match the ones notifyCoreReady measures and copyRuntime copies,
                // so renaming one means renaming all three.
                info.fileName = "sud-dex.jar";
                info.size = core.fTotalSizeSudDexJar;
                info.libFileName = "libsud.so";
                info.libSize = core.fTotalSizeLibSudSo;
            }
        } else {
            // The other kind stores only a version string, so its GameCoreInfo carries no file
            // names or sizes.
            StringHolder ut = null;
            if (json != null && !json.isEmpty()) {
                try {
                    JSONObject jSONObject2 = new JSONObject(json);
                    ut = new StringHolder();
                    ut.value = jSONObject2.getString("version");
                } catch (JSONException ignored) {
                    ut = null;
                }
            }
            if (ut != null) {
                info = new GameCoreInfo();
                info.spec = CoreSpec.LoadMGPackageCore;
                info.url = version;
                info.version = ut.value;
                info.path = this.coreVersion;
            }
        }
        return info;
    }

    @Override
    public final Object resolveCorePath(String version, String md5) {
        if (kind == 0) {
            SudCoreInfo core = new SudCoreInfo();
            core.version = version;
            core.fNameMd5 = md5;
            return core;
        }
        StringHolder ut = new StringHolder();
        ut.value = version;
        return ut;
    }

    @Override
    public final void notifyCoreReady(long size, Object data) {
        if (this.kind == 0) {
            SudCoreInfo core = (SudCoreInfo) data;
            // The size argument becomes fTotalSize, while the two part sizes are measured from the
            // files under coreVersion at the time of the call, so they reflect whatever copy or
            // download has already placed there.
            core.fTotalSize = size;
            core.fTotalSizeSudDexJar = SdkConstants.fileSize(new File(StringFormat.joinPath(this.coreVersion, "/sud-dex.jar", new StringBuilder())));
            core.fTotalSizeLibSudSo = SdkConstants.fileSize(new File(StringFormat.joinPath(this.coreVersion, "/libsud.so", new StringBuilder())));
            String json = null;
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("version", core.version);
                jSONObject.put("url", core.url);
                jSONObject.put("fNameMd5", core.fNameMd5);
                jSONObject.put("fTotalSize", core.fTotalSize);
                jSONObject.put("fTotalSizeSudDexJar", core.fTotalSizeSudDexJar);
                jSONObject.put("fTotalSizeLibSudSo", core.fTotalSizeLibSudSo);
                // If serialization throws, json stays null and the key is removed below, so a
                // later getCoreInfo returns null rather than a stale record.
                json = jSONObject.toString();
            } catch (JSONException ignored) {
            }
            PlatformContext platform = this.platform;
            SharedPreferences.Editor editor = platform.prefs.edit();
            if (json != null && !json.isEmpty()) {
                editor.putString("sudrt_game_core_info", json);
            } else {
                editor.remove("sudrt_game_core_info");
            }
            // SharedPreferences.apply updates the in-memory preferences at once and writes to disk
            // in the background, so an immediate getCoreInfo already sees the new value.
            editor.apply();
            return;
        }
        StringHolder ut = (StringHolder) data;
        String json = null;
        // A null record leaves json null, which clears the stored entry for this kind.
        if (ut != null) {
            try {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("version", ut.value);
                json = jSONObject2.toString();
            } catch (JSONException ignored) {
            }
        }
        PlatformContext platform = this.platform;
        SharedPreferences.Editor editor = platform.prefs.edit();
        if (json != null && !json.isEmpty()) {
            editor.putString("sudrt_game_ut_core_info", json);
        } else {
            editor.remove("sudrt_game_ut_core_info");
        }
        editor.apply();
    }

    @Override
    public final boolean isCoreUsable(Object info) {
        // Only the runtime type is checked; a record of the right class counts as usable whatever
        // its fields hold.
        return kind == 0
                ? info instanceof SudCoreInfo
                : info instanceof StringHolder;
    }

    @Override
    public final ItemConversationBinding getConfig() {
        // Both branches return null when either the session store or its session is absent; kind 0
        // reads binding and the other kind reads altBinding.
        if (kind == 0) {
            SharedPrefsStore store = AppContext.sessionStore;
            if (store == null) return null;
            SessionWrapper wrapper = (SessionWrapper) store.session;
            return wrapper == null ? null : wrapper.binding;
        }
        SharedPrefsStore store = AppContext.sessionStore;
        if (store == null) return null;
        SessionWrapper wrapper = (SessionWrapper) store.session;
        return wrapper == null ? null : wrapper.altBinding;
    }

    // Copies the bundled runtime files into the core directory and marks them read-only.
    @Override
    public final OperationResult copyRuntime() {
        if (kind == 0) {
            String abi = AppServiceLocator.getSupportedAbi();
            String sep = File.separator;
            String source = this.cachePath + "/dynamic_load" + sep;
            String coreDir = StringFormat.joinPath(this.coreVersion, sep, new StringBuilder());
            String destLib = Analytics.resolvePath(coreDir, "libsud.so");
            // The library comes from an ABI subfolder and the dex from the folder root. For
            // example, with cachePath "/c", ABI "x" and separator "/", the library source is
            // "/c/dynamic_load/x/libsud.so".
            OperationResult result = AppServiceLocator.copyFileIfNotExist(source + abi + "/libsud.so", destLib);
            // The dex copy runs only after the library copy reports code 0. Any failure is
            // returned as is, and the global flag stays unset.
            if (result.code == 0) {
                LogUtils.file("SUDRealSudGameCoreManager", "setReadOnlyResult:" + new File(destLib).setReadOnly() + " path:" + destLib);
                String destDex = StringFormat.joinPath(coreDir, "sud-dex.jar", new StringBuilder());
                result = AppServiceLocator.copyFileIfNotExist(source + "sud-dex.jar", destDex);
                if (result.code == 0) {
                    LogUtils.file("SUDRealSudGameCoreManager", "setReadOnlyResult:" + new File(destDex).setReadOnly() + " path:" + destDex);
                    // The flag is written to the shared global preferences file only after both
                    // files were copied and marked read-only.
                    SharedPrefs.open("TechSudMGPGlobal.sp").prefs.edit().putBoolean("key_fix_android14_read_only_cocos", true).apply();
                }
            }
            return result;
        }
        android.support.v4.media.session.b_2.l(this.coreVersion);
        android.support.v4.media.session.b_2.i(this.coreVersion);
        String abi = AppServiceLocator.getSupportedAbi();
        String sep = File.separator;
        // The source folder is built from dynamic_load, the separator and the device ABI under
        // cachePath, and each file in it is copied flat into coreVersion.
        File source = new File(this.cachePath, StringFormat.joinPath(sep, abi, LogBuilder.newBuilder("dynamic_load")));
        File dest = new File(this.coreVersion);
        File[] files = source.listFiles();
        // listFiles returns null for a missing or non-directory path, and that case is handled
        // like an empty folder, producing the -10401 result.
        if (files != null && files.length != 0) {
            for (File file : files) {
                String name = file.getName();
                File destFile = new File(dest, name);
                OperationResult result = AppServiceLocator.copyFileIfNotExist(file.getAbsolutePath(), destFile.getAbsolutePath());
                // The first failed copy ends the loop and returns its result. Files already copied
                // stay in place and are already read-only, and the flag is not set.
                if (result.code != 0) {
                    return result;
                }
                LogUtils.file("UTRealSudGameCoreManager", "setReadOnlyResult:" + destFile.setReadOnly() + " path:" + destFile.getAbsolutePath());
            }
            // Code is set to 0 explicitly, and callers test that code for success.
            OperationResult success = new OperationResult(1);
            success.code = 0;
            SharedPrefs.open("TechSudMGPGlobal.sp").prefs.edit().putBoolean("key_fix_android14_read_only_unity", true).apply();
            return success;
        }
        OperationResult empty = new OperationResult(1);
        empty.code = -10401;
        empty.message = "The source directory when the copy runtime is empty";
        return empty;
    }
}
