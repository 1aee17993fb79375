// Stand-in for the Facebook SDK's GraphRequestBatch (com.facebook; facebook-core is not on the class path): the
// requests to send together.
package sdk;

import java.util.ArrayList;
import java.util.Collection;

public final class RequestBatch extends ArrayList<Object> {
    public RequestBatch(Collection<?> requests) {
        super(requests);
    }
}
