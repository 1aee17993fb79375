package internal;

/**
 * A time in milliseconds that the steps of a login share (each step measures its cost from it and
 * sets it again).
 */
public final class TimeRef {
    public long time;
}
