// Stand-in for the Branch SDK's io.branch.referral.ServerResponse (Branch is not served here): the status of one Branch
// request and its parsed answer (a JSONObject or JSONArray).
package referral;

public final class ServerResult {
    public final int statusCode;
    public final String failReason;
    public Object payload;

    public ServerResult(int statusCode, String failReason) {
        this.statusCode = statusCode;
        this.failReason = failReason;
    }
}
