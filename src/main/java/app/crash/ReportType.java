package app.crash;

/**
 * Kind of a crash report file; the ordinal picks the file prefix in AppServiceLocator.createCrashReport
 * (1 analysis, 2 anr, 3 crash, 4 shield, 5 thread_check), so the order is fixed.
 */
public enum ReportType {
    Unknown,
    Analysis,
    AnrReport,
    CrashReport,
    CrashShield,
    ThreadCheck
}
