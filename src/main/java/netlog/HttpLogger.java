// Stand-in for the SUD mini-game SDK's record of a download's HTTP exchange (not served), attached to its log
// entries.
package netlog;

public class HttpLogger {
}
