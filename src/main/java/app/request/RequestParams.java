/*
 * Holds a title and a map of extras as public mutable fields, with no checks.
 */
package app.request;

import java.util.Map;

public final class RequestParams {
    public String title;
    public Map extras;

    public RequestParams() {
    }
}
