// Stand-in for an internal class of the SUD mini-game SDK (tech.renlefen.mgp; not served by any registry), under the
// readable name the app's merged callback sdk.callbacks.CallbackRunnable imports:
// the callback of one getFQSInfo request of SDK initialisation, with what a retry needs; onSuccess tells the init
// listener that initialisation succeeded.
package sud.fqs;

import android.content.Context;

import tech.renlefen.mgp.core.ISudListenerInitSDK;

public class FqsInfoCallback {
    public final FqsInfoService service;
    public final Context context;
    public final String appId;
    public final String appKey;
    public final boolean testEnv;
    public final ISudListenerInitSDK listener;
    public final int maxRetries;
    public final int retryCount;

    public FqsInfoCallback(FqsInfoService service, Context context, String appId, String appKey, boolean testEnv,
                           ISudListenerInitSDK listener, int maxRetries, int retryCount) {
        this.service = service;
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.testEnv = testEnv;
        this.listener = listener;
        this.maxRetries = maxRetries;
        this.retryCount = retryCount;
    }

    public void onSuccess() {
        listener.onSuccess();
    }
}
