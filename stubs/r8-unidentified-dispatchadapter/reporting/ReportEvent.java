// Stand-in for Firebase Messaging's R8-renamed client event (MessagingClientEventExtension; firebase-messaging is not on
// the class path): what app.core.DispatchAdapter's default variant encodes to bytes. Not the SUD SDK's app.report.ReportEvent.
package reporting;

public class ReportEvent {
}
