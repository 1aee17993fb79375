/*
 * Base for managers that fetch, check and hand off a game core archive. startCoreDownload and
 * checkCoreInstalled both begin with validateConfig, so a config without its arm64 URL, version or
 * key stops them before any other work. A download picks the URL for the requested ABI and names
 * the cached zip after that URL. It then asks the subclass for a core path and passes everything
 * to the shared CoreDownloader together with this manager's downloadCallback. Subclasses supply
 * the config, core info, path resolution, runtime copy and ready notification. This class reads
 * cachePath and coreVersion but never assigns them.
 */
package core.download;

import util.JsonUtils;
import app.game.MultiTypeAdapter;
import app.room.gift.ReloadAction;
import app.core.AppServiceLocator;
import app.chat2.CoreConstants;
import app.chat2.CoreDownloader;
import corecallbacks.CheckCallback;
import corecallbacks.DownloadCallback;
import results.OperationResult;
import app.preload.CoreSpec;
import coreinfo.GameCoreInfo;
import requests.DownloadRequest;
import sudplatform.PlatformContext;
import logging.LogBuilder;
import bindings.ItemConversationBinding;
import loadstages.CoreInstallStage;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.logger.SudLogger;
import analytics.Analytics;

public abstract class GameCoreManagerBase {
    public static final String LOG_TAG = Analytics.concatTag("SudMGP ", GameCoreManagerBase.class.getSimpleName());
    /**
     * Reported to checkCoreInstalled callers in both the installed and the not-installed case.
     */
    public String coreVersion;
    /**
     * Built once in the constructor around this manager and passed to every download the manager
     * starts, so all its downloads share one instance.
     */
    public final ReloadAction downloadCallback;
    /**
     * Serves as the download directory for CoreDownloader and as the extraction target for
     * UnzipTask, so it must be set before either runs.
     */
    public String cachePath;
    public final PlatformContext platform;

    public GameCoreManagerBase(PlatformContext ctx) {
        ReloadAction callback = new ReloadAction(this, 26);
        this.downloadCallback = callback;
        this.platform = ctx;
    }

    /**
     * Returns 0 after reporting -1 to the callback when the config fails validation; otherwise
     * returns whatever CoreDownloader.download returns.
     */
    public final long startCoreDownload(int index, CoreSpec coreSpec, String abi, DownloadCallback callback) {
        String sudAppId;
        ItemConversationBinding itemConversationBinding;
        String rawUrl;

        itemConversationBinding = validateConfig();
        if (itemConversationBinding == null) {
            callback.onFailure(-1, "sdkCoreCfg url_arm64_v8a version key cannot be empty", null);
            return 0;
        }
        android.support.v4.media.session.b_2.i(this.coreVersion);
        android.support.v4.media.session.b_2.i(this.cachePath);

        // Unrecognised ABI strings fall back to the arm64 URL, the only URL validateConfig checks;
        // the other ABI URLs may be null, hence the empty-string fallback below.
        switch (abi) {
            case "x86_64":
                rawUrl = (String) itemConversationBinding.urlX86_64;
                break;
            case "arm64-v8a":
                rawUrl = (String) itemConversationBinding.urlArm64V8a;
                break;
            case "armeabi-v7a":
                rawUrl = (String) itemConversationBinding.urlArmeabiV7a;
                break;
            case "x86":
                rawUrl = (String) itemConversationBinding.urlX86;
                break;
            default:
                rawUrl = (String) itemConversationBinding.urlArm64V8a;
                break;
        }
        if (rawUrl == null) {
            rawUrl = "";
        }

        String fullUrl2 = rawUrl;
        sudAppId = (String) itemConversationBinding.version;
        StringBuilder sb = new StringBuilder();
        // The zip name is derived from the chosen URL plus a .zip suffix, so ABIs with different
        // URLs get different cache files.
        sb.append(JsonUtils.toFileName(fullUrl2));
        sb.append(".zip");
        String cachePathx = sb.toString();

        Object corePath = resolveCorePath(sudAppId, cachePathx);

        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.coreSpec = coreSpec;
        downloadRequest.url = fullUrl2;
        downloadRequest.extra = null;
        downloadRequest.corePath = corePath;

        String coreDownloadKey = CoreConstants.KEY;
        // ChestClickListener wraps the caller's callback and coreSpec, while downloadCallback is
        // the manager-wide action built in the constructor.
        return CoreDownloader.INSTANCE.download(downloadRequest, this.cachePath, cachePathx, new ChestClickListener(this, callback, coreSpec, 0), this.downloadCallback);
    }

    /**
     * Accepts the config only when urlArm64V8a, version and key are each non-null and non-empty; a
     * null config from getConfig, or any blank field, yields null.
     */
    public final ItemConversationBinding validateConfig() {
        ItemConversationBinding config = this.getConfig();
        if (config != null) {
            String url = (String) config.urlArm64V8a;
            if (url != null && !url.isEmpty()) {
                String version = (String) config.version;
                if (version != null && !version.isEmpty()) {
                    String key = (String) config.key;
                    if (key != null && !key.isEmpty()) {
                        return config;
                    }
                }
            }
        }

        return null;
    }

    public abstract ItemConversationBinding getConfig();

    public abstract GameCoreInfo getCoreInfo(String versionKey);

    /**
     * Reports true only when getCoreInfo finds info for the config version and
     * CoreConstants.isInstalled accepts it; a null info or a failed check both report false. The
     * timeout is stored on the info before the check runs.
     */
    public final void checkCoreInstalled(int timeoutSeconds, CheckCallback callback) {
        ItemConversationBinding config = validateConfig();
        if (config == null) {
            callback.onError("sdkCoreCfg url_arm64_v8a version key cannot be empty");
            return;
        }

        final String sudAppId = (String) config.version;


        GameCoreInfo gameCoreInfo = getCoreInfo(sudAppId);
        if (gameCoreInfo != null) {
            LogUtils.file("RealSudGameCoreManager", "isCoreInstalled gameCoreInfo != null");
            SudLogger.d(LOG_TAG, "isCoreInstalled gameCoreInfo != null");
            gameCoreInfo.timeoutSeconds = timeoutSeconds;

            String coreDownloadKey = CoreConstants.KEY;
            if (CoreConstants.isInstalled(gameCoreInfo)) {

                callback.onResult(true, AppServiceLocator.getSupportedAbi(), this.coreVersion);
                return;
            }
        }

        callback.onResult(false, AppServiceLocator.getSupportedAbi(), this.coreVersion);
    }

    public abstract Object resolveCorePath(String versionKey, String filename);

    public abstract boolean isCoreUsable(Object coreInfo);

    /**
     * The adapter's owner must be a CoreInstallStage. Success is logged in every case, but a
     * cancelled stage keeps its previous core path and gets no stage-2 notification.
     */
    public final void onInstallSuccess(String etCorePath, MultiTypeAdapter download) {
        CoreInstallStage stage = (CoreInstallStage) download.owner;
        SudLogger.v(CoreInstallStage.TAG, "core install progress: 100.0");
        LogUtils.file("SudGameLoadingStageLoadCore", "core install success");
        SudLogger.d(CoreInstallStage.TAG, "core install success");
        if (!stage.cancelled) {
            stage.loadContext.etCorePath = etCorePath;
            stage.listener.notifyStage(2);
        }

    }
    public abstract OperationResult copyRuntime();

    public abstract void notifyCoreReady(long ctxId, Object state);
}
