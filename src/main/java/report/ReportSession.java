package report;

/**
 * The session part of a Report (its optional session). Nothing in the app builds one yet; Report only carries it.
 */
public final class ReportSession {
}
