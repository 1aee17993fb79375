// Stand-in for the Branch SDK's BranchRemoteInterface.BranchRemoteException (Branch is not served here): a failed
// request with Branch's error code (-111 timeout, -113 I/O, -120 interrupted, -121 main thread, -122 other).
package remote;

public final class RemoteException extends Exception {
    public final int errorCode;
    public final String errorMessage;

    public RemoteException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
