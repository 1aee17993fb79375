// Stand-in for the SudMGP game SDK's loading view (not served): the first commit's ClickDispatcher kind 25 is its
// retry-button click. Only the members that click reads: the retry listener (whose target is the SDK's
// ProxySudFSTAPPImpl, proxy.GameAppProxy) and the retry view it hides.
package loading;

import android.view.View;

public class GameLoadingPanel {
    public RetryListener retryListener = new RetryListener();
    public View retryView;

    public static class RetryListener {
        public Object target;
    }
}
