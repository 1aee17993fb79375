/*
 * Fills a table once, at class load, that converts a RoundingMode into the case number a switch
 * uses to branch on it.
 */
package app.math;

import java.math.RoundingMode;

// Maps each RoundingMode ordinal to its case index in a switch.
public abstract class RoundingModeOrdinalsAlt {
    /**
     * The table is indexed by the mode's ordinal and has one slot per mode; a slot left unset
     * stays 0 and selects no case.
     */
    public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

    static {
        // Every assignment has its own NoSuchFieldError catch, so a mode absent at run time costs
        // only its own slot. In this table UNNECESSARY is 1, DOWN 2, FLOOR 3 and HALF_EVEN 8.
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
