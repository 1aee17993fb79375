package counters;

/**
 * The running id of the commands sent to the game (SudUnityBridge.counter): each command takes the next value.
 */
public final class ContextCounter {
    public long value;
}
