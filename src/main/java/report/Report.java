package report;

/**
 * A crash report as MultiLayoutBinding.buildReport (variant 3) assembles it: SDK version, GMP app id, platform,
 * installation UUID, Firebase installation id, app quality session id, build version, display version, and the
 * optional session, NDK payload and app exit info.
 */
public final class Report {
    public final String sdkVersion;
    public final String gmpAppId;
    public final Integer platform;
    public final String installationUuid;
    public final String firebaseInstallationId;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final ReportSession session;
    public final ReportPayload ndkPayload;
    public final ReportExitInfo appExitInfo;

    public Report(String sdkVersion, String gmpAppId, Integer platform, String installationUuid,
            String firebaseInstallationId, String appQualitySessionId, String buildVersion, String displayVersion,
            ReportSession session, ReportPayload ndkPayload, ReportExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }
}
