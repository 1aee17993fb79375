/*
 * Runnable that does one of two jobs, chosen by the constructor that built it and recorded in
 * mode. Mode 0 extracts a downloaded core zip into the owning manager's cachePath. It runs
 * copyRuntime only if extraction returned code 0, and notifyCoreReady only if the copy also
 * returned 0, then hands an UnzipOutcome to the VoteDialogChoiceListener. Mode 1 logs a game
 * custom command and either marks the game object ready on the bridge or forwards the command to
 * the bridge's game handle. The fields change meaning between modes: zipPath is the command name
 * in mode 1, and param, state and extra become strings.
 */
package core.download;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.commons.sudcompress.utils.IOUtils;

import app.proxy.ProxyCallback;
import app.proxy.ProxyStateManager;
import app.room.gift.ReloadAction;
import app.runtime.ClickHandler;
import dorvebex.SudDorveBex;
import results.OperationResult;
import sdkconfig.SdkConstants;
import logging.LogBuilder;
import sud.bridge.FsmStateHandle;
import sud.bridge.SudFsmBridge;
import vote.VoteDialogChoiceListener;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.logger.SudLogger;

public final class UnzipTask implements Runnable {

    /**
     * Set to 0 by the unzip constructor and to 1 by the command constructor; run sends any value
     * other than 0 down the command path.
     */
    public final int mode;
    public final String zipPath;

    /**
     * Holds a ReloadAction targeting a GameCoreManagerBase in mode 0 and a ClickHandler targeting
     * a SudDorveBex in mode 1; run casts accordingly, so a mismatched object throws
     * ClassCastException.
     */
    public final Object payload;

    public final Object param;
    public final Object extra;
    public final long ctxId;
    public final Object state;



    /**
     * param is used only to log its absolute path, and extra receives the outcome once extraction
     * finishes.
     */
    public UnzipTask(ReloadAction payload, String zipPath, File param, long ctxId, Object state, VoteDialogChoiceListener extra) {
        this.mode = 0;
        this.payload = payload;
        this.zipPath = zipPath;
        this.param = param;
        this.ctxId = ctxId;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ReloadAction reloadAction = (ReloadAction) this.payload;
                String tag = "RealSudGameCoreManager";
                LogUtils.file(tag, "processor onDownloadSuccess beginUnzip file:");
                UnzipOutcome result = new UnzipOutcome();
                GameCoreManagerBase mgr = (GameCoreManagerBase) reloadAction.target;
                String cachePath = mgr.cachePath;
                String sdkName = SdkConstants.NAME;
                // A failure below overwrites this with code -1 and the exception text; copyRuntime
                // runs only if the code is 0 afterwards.
                OperationResult unzipResult = new OperationResult(1);
                File zipFile = new File(this.zipPath);
                File outDir = new File(cachePath);
                ZipFile archive = null;
                ZipInputStream zipIn = null;
                try {
                    // Opening the ZipFile first means an unreadable archive fails before the
                    // output directory is created. Entries are listed through zipIn, but their
                    // bytes are read through archive.getInputStream.
                    archive = new ZipFile(zipFile);
                    if (!outDir.exists()) {
                        outDir.mkdirs();
                    }
                    zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
                    // Each file is copied in chunks of up to 1024 bytes; a 2500-byte entry takes
                    // reads of 1024, 1024 and 452 before read returns -1.
                    byte[] buf = new byte[1024];
                    while (true) {
                        ZipEntry entry = zipIn.getNextEntry();
                        if (entry == null) {
                            break;
                        }
                        String name = entry.getName();
                        // macOS metadata entries are skipped
                        if (!name.contains("__MACOSX")) {
                            boolean isDir = entry.isDirectory();
                            if (isDir) {
                                // directory entries move on without closing the entry
                                File dirEntry = entryFile(outDir, name);
                                dirEntry.mkdirs();
                                continue;
                            }
                            InputStream entryStream = archive.getInputStream(entry);
                            // entryFile throws for names that resolve outside outDir. The catch
                            // below turns that into code -1 and ends extraction, leaving entries
                            // already written in place.
                            File outFile = entryFile(outDir, name);
                            try (FileOutputStream fileOut = new FileOutputStream(outFile)) {
                                while (true) {
                                    int bytesRead = entryStream.read(buf);
                                    if (bytesRead < 0) {
                                        break;
                                    }
                                    fileOut.write(buf, 0, bytesRead);
                                }
                                fileOut.flush();
                                entryStream.close();
                            }
                        }
                        // Skipped __MACOSX entries also reach this close before the next entry is
                        // read.
                        zipIn.closeEntry();
                    }
                } catch (Exception e) {
                    LogUtils.file("FileUtils", "unzip2 error:" + LogUtils.getErrorInfo(e));
                    e.printStackTrace();
                    unzipResult.code = -1;
                    unzipResult.message = e.toString();
                } finally {
                    // Releases the ZipFile and the entry stream on every path, whether or not extraction succeeded.
                    IOUtils.closeQuietly(archive);
                    IOUtils.closeQuietly(zipIn);
                }
                result.unzipResult = unzipResult;
                StringBuilder sb = new StringBuilder("processor onDownloadSuccess unzipResult:");
                sb.append(unzipResult);
                sb.append("  path:");
                sb.append(((File) this.param).getAbsolutePath());
                sb.append("  _sudPathCache:");
                sb.append(mgr.cachePath);
                LogUtils.file(tag, sb.toString());
                // notifyCoreReady gets the constructor's ctxId and state only when both unzip and
                // copy report code 0. Otherwise copyResult is not set by this method, and the
                // listener is called after this block with whatever results were collected.
                if (unzipResult.code == 0) {
                    OperationResult copyResult = mgr.copyRuntime();
                    LogUtils.file(tag, "processor onDownloadSuccess copyRuntimeResult:" + copyResult);
                    result.copyResult = copyResult;
                    long ctxId = this.ctxId;
                    if (copyResult.code == 0) {
                        mgr.notifyCoreReady(ctxId, this.state);
                    }
                }
                String cp = mgr.cachePath;
                android.support.v4.media.session.b_2.l(cp);
                ((VoteDialogChoiceListener) this.extra).onUnzipFinished(result);
                return;
            }

            default: {
                // In this mode zipPath carries the command name, and param, state and extra carry
                // strings cast back from Object.
                ClickHandler handler = (ClickHandler) this.payload;
                SudDorveBex bridge = (SudDorveBex) handler.target;
                long ctxId = this.ctxId;
                String tag = SudDorveBex.TAG;
                String zipPath = this.zipPath;
                String param = (String) this.param;
                Object stateVal = this.state;
                String state = (String) stateVal;
                Object extraVal = this.extra;
                String data = (String) extraVal;
                StringBuilder logLine = new StringBuilder(20);
                logLine.append("onGameCustomCommand ctxId = ");
                logLine.append(ctxId);
                logLine.append(", cmd = ");
                logLine.append(zipPath);
                logLine.append(", param = ");
                logLine.append(param);
                logLine.append(", state = ");
                logLine.append(state);
                logLine.append(", dataJson = ");
                logLine.append(data);
                String msg = logLine.toString();
                SudLogger.d(tag, msg);
                StringBuilder fileLine = new StringBuilder("onGameCustomCommand");
                fileLine.append(LogUtils.buildField("ctxId", Long.valueOf(ctxId)));
                fileLine.append(LogUtils.buildField("cmd", zipPath));
                fileLine.append(LogUtils.buildField("param", param));
                fileLine.append(LogUtils.buildField("state", state));
                fileLine.append(LogUtils.buildField("dataJson", data));
                LogUtils.file("SudDorveBexMgr", fileLine.toString());
                String readyMarker = "m2as-sud-mg-sdk-game-object-ready";
                // The ready marker is handled here and never forwarded. The pending action fires
                // at most once because it is cleared after use; if none is waiting, only the
                // gameObjectReady flag records the event.
                if (readyMarker.equals(state)) {
                    LogUtils.file("SudDorveBexMgr", "notifySudMGSDKGameObjectReady");
                    SudLogger.d(tag, "notifySudMGSDKGameObjectReady");
                    bridge.gameObjectReady = true;
                    ReloadAction cb = bridge.pendingReadyAction;
                    if (cb != null) {
                        cb.notifyGameObjectReady();
                        bridge.pendingReadyAction = null;
                    }
                } else {
                    // Commands that arrive before the bridge reports initialized are logged and
                    // dropped, and their ctxId is not recorded.
                    boolean supported = bridge.isInitialized();
                    if (!supported) {
                        StringBuilder err = LogBuilder.of("error onGameCustomCommand checkMG  _sudDorveBexListener:");
                        err.append(bridge.bridgeListener);
                        err.append("  ctxId:");
                        err.append(ctxId);
                        LogUtils.file("SudDorveBexMgr", err.toString());
                        SudLogger.w(tag, "please call init");
                    } else {
                        Boolean enabled = Boolean.TRUE;
                        // The ctxId is marked active even if the command is then dropped because
                        // the listener is missing or destroyed or has no game handle.
                        bridge.activeContexts.put(ctxId, enabled);
                        SudFsmBridge fsm = bridge.bridgeListener;
                        if (fsm != null) {
                            boolean destroyed = fsm.destroyed;
                            if (!destroyed) {
                                ProxyCallback handle = fsm.gameHandle;
                                if (handle != null) {
                                    // The handle passed along carries the same ctxId and state as
                                    // the command itself.
                                    FsmStateHandle state0 = new FsmStateHandle(0);
                                    state0.ctxId = ctxId;
                                    state0.state = state;
                                    ((ProxyStateManager) handle).dispatchCommand(zipPath, param, state, data, state0);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Resolves an entry name under outDir and throws unless its canonical path is outDir itself or
     * lies beneath it. With outDir /data/cache, ../x resolves to /data/x, which lacks the
     * /data/cache/ prefix and throws, while sub/a.js resolves to /data/cache/sub/a.js and is
     * returned. Adding the separator before comparing stops a sibling such as /data/cache2 from
     * matching.
     */
    private static File entryFile(File outDir, String name) throws IOException {
        File target = new File(outDir, name);
        String base = outDir.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return target;
    }

    /**
     * zipPath receives the command name, and extra receives the data string logged as dataJson.
     */
    public UnzipTask(ClickHandler ph, long ctx, String zipPath, String param, String state, String extra) {
        this.mode = 1;
        this.payload = ph;
        this.ctxId = ctx;
        this.zipPath = zipPath;
        this.param = param;
        this.state = state;
        this.extra = extra;
    }
}
