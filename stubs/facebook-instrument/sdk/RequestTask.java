// Stand-in for the Facebook SDK's GraphRequestAsyncTask (com.facebook; facebook-core is not on the class path): the
// Graph API is not here, so running the batch sends nothing.
package sdk;

import java.util.concurrent.Executor;

public final class RequestTask {
    public final RequestBatch requests;

    public RequestTask(RequestBatch requests) {
        this.requests = requests;
    }

    public RequestTask executeOnExecutor(Executor executor) {
        return this;
    }
}
