// Stand-in for Facebook's FacebookRequestError: type, message and code of a failed request (TaskRunnable kind 14).
package errors;

public final class RequestError {
    public final String errorType;
    public final int errorCode;
    private final String errorMessage;

    public RequestError(int errorCode, String errorType, String errorMessage) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
