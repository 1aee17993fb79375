package report;

/**
 * The NDK files payload of a Report. Nothing in the app builds one yet; Report only carries it.
 */
public final class ReportPayload {
}
