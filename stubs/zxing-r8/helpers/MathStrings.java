// Stand-in for two outlines the shrinker made in app.crash.CrashHandler's AztecWriter copy (no served ZXing has
// them; worked out from that caller): the correction bits for a data size, and an error message around a value.
package helpers;

public final class MathStrings {
    private MathStrings() {
    }

    /** dataBits * eccPercent / hundred + extra (CrashHandler passes 100 and 11). */
    public static int eccBits(int dataBits, int eccPercent, int hundred, int extra) {
        return dataBits * eccPercent / hundred + extra;
    }

    public static String describe(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
