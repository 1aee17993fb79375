package trace;

/**
 * One traced game call (its name and start time), listed once in the session's GameStats.callTraces.
 */
public final class CallTrace {
    public String name;
    public long startTime;
}
