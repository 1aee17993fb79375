// Stand-in for the Branch SDK's BranchError (Branch is not served here) under the first commit's name: the error a
// deep-link session hands its callback (app.platform.CameraConfig.handleBranchLink).
package deeplink;

public class LinkError {
    private final String message;

    public LinkError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
