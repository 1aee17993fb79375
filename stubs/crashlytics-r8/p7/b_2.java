// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender (firebase-crashlytics, not served) under its shrunk
// name (p7.b_2); app.home.CallbackRouter kind 6 (the enqueue continuation) holds it as its target.
package p7;

public class b_2 {
}
