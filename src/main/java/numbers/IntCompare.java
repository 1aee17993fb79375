// Name kept for the first-commit import of com/obdarel/sdk/pri_mini/AppUtils.java (IntCompare.withFlag); its owner
// gives it that member. (It held J1's copy of kotlin's `until` iteration, which CrashHandler now takes from the served
// kotlin.ranges.RangesKt.)
package numbers;

public final class IntCompare {
    private IntCompare() {
    }
}
