package errors;

/**
 * The error half of a two-way result (app.gift.ResultCallback.handleResult): handed on to the error
 * callback as it is; no caller reads anything from it.
 */
public final class ErrorInfo {
}
