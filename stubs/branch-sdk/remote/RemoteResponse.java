// Stand-in for the Branch SDK's BranchRemoteInterface.BranchResponse (Branch is not served here): the body and HTTP
// status of one answer, with the X-Branch-Request-Id header.
package remote;

public final class RemoteResponse {
    public final String data;
    public final int statusCode;
    public String requestId;

    public RemoteResponse(String data, int statusCode) {
        this.data = data;
        this.statusCode = statusCode;
    }
}
