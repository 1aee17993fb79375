// Stand-in for the Facebook SDK's Validate.notEmptyAndContainsNoNulls (com.facebook.internal; facebook-core is not on
// the class path), as the request batch is checked before it runs.
package features;

import java.util.Collection;

public final class RequestQueue {
    private RequestQueue() {
    }

    public static void checkNotEmpty(Collection<?> requests) {
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("Container 'requests' cannot be empty");
        }
        for (Object request : requests) {
            if (request == null) {
                throw new NullPointerException("Container 'requests' cannot contain null values");
            }
        }
    }
}
