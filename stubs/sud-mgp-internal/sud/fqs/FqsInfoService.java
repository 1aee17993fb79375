// Stand-in for an internal class of the SUD mini-game SDK (tech.renlefen.mgp; not served by any registry), under the
// readable name the app's merged callback sdk.callbacks.CallbackRunnable imports:
// the service that asks the SUD server for the FQS info of an app id (getFQSInfo); fqsInfo keeps the answer. The
// request itself is the SDK's (not here): its answer is handed to CallbackRunnable kind 3, which retries through the
// callback or reports the failure.
package sud.fqs;

public abstract class FqsInfoService {
    public String fqsInfo;

    public abstract void requestFqsInfo(String appId, int retryCount, FqsInfoCallback callback);
}
