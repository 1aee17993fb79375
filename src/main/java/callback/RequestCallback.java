package callback;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import instrument.CrashReportInfo;
import java.util.List;
import org.json.JSONObject;

/**
 * The Graph request callbacks of the copied Facebook crash reporting (GraphRequest.Callback), one per kind:
 * 2: the crash-shield report {@code target} was sent; 3: the list of reports {@code target} was sent.
 * On a successful answer the sent report files are deleted.
 */
public final class RequestCallback implements GraphRequest.Callback {
    private final Object target;
    private final int kind;

    public RequestCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject json = response.getJSONObject();
        if (response.getError() != null || json == null || !json.optBoolean("success")) {
            return;
        }
        switch (kind) {
            case 2:
                ((CrashReportInfo) target).clear();
                return;
            case 3:
                for (Object report : (List<?>) target) {
                    if (report instanceof CrashReportInfo) {
                        ((CrashReportInfo) report).clear();
                    }
                }
                return;
            default:
        }
    }
}
