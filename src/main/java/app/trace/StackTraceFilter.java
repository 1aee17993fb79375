/*
 * Contract mapping a stack trace array to a filtered stack trace array.
 */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
