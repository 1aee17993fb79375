// Stand-in for the app's own API server (hosts *.example), which can't be had: an error answer of one call.
package stubs.apiserver;

/** Thrown by a method handler; the server answers {code, msg} with a code other than "200". */
public final class ApiError extends RuntimeException {
    public static final String BAD_REQUEST = "400";
    public static final String NOT_LOGGED_IN = "401";
    public static final String PAYMENT_NEEDED = "402";
    public static final String FORBIDDEN = "403";
    public static final String NOT_FOUND = "404";
    public static final String NOT_ENOUGH_BALANCE = "1001";
    public static final String SERVER_ERROR = "500";

    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiError badRequest(String msg) {
        return new ApiError(BAD_REQUEST, msg);
    }

    public static ApiError notFound(String msg) {
        return new ApiError(NOT_FOUND, msg);
    }

    public static ApiError forbidden(String msg) {
        return new ApiError(FORBIDDEN, msg);
    }
}
