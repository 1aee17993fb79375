package report;

/**
 * The application exit info of a Report. Nothing in the app builds one yet; Report only carries it.
 */
public final class ReportExitInfo {
}
