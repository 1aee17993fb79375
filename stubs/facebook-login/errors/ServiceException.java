// Stand-in for Facebook's FacebookServiceException: a failed request with its error (TaskRunnable kind 14).
package errors;

public class ServiceException extends ImageUriException {
    public final RequestError requestError;

    public ServiceException(RequestError requestError, String message) {
        super(message);
        this.requestError = requestError;
    }
}
