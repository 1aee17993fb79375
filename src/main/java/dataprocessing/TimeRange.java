/*
 * Three constants, ARRAY, BOOL and INT, with no fields or behaviour.
 */
package dataprocessing;

public enum TimeRange {
    ARRAY,
    BOOL,
    INT;

    TimeRange() {
    }
}
