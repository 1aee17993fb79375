// Stand-in for the SUD mini-game SDK's record of a request's HTTP exchange (not served), the canonical name
// (missing-classes: interceptor.HttpLogger <- app.http.HttpLogger, netlog.HttpLogger), attached to its log entries.
// It extends J1's netlog.HttpLogger (the same class under another first-commit name), so either can be handed on.
package interceptor;

public class HttpLogger extends netlog.HttpLogger {
}
