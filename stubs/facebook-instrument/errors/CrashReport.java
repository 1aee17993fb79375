// Stand-in for the Facebook SDK's ErrorReportData (com.facebook.internal.instrument.errorreport; facebook-core is not
// on the class path): one error report read back from its file.
package errors;

public final class CrashReport {
    public String name;
    public Long timestamp;
    public String errorMessage;
}
