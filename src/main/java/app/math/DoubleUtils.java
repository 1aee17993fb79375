package app.math;

/**
 * A class for arithmetic on doubles that is not covered by {@link java.lang.Math}.
 *
 */
public abstract class DoubleUtils {
  private DoubleUtils() {}

  // The mask for the significand bits of a double
  private static final long SIGNIFICAND_MASK = 0x000fffffffffffffL;

  // The implicit leading significand bit of a normal double
  private static final long IMPLICIT_BIT = SIGNIFICAND_MASK + 1;

  public static final int ZERO;

  static {
    {

      ZERO = 0;
    }
  }

  private static final double LN_2 = Math.log(2);

  // Whether the value is finite and has no fractional part.
  public static boolean isIntegral(double x) {
    // The exponent bound rules out NaN and infinities. Example: 3.0 has 51 trailing zero bits and
    // exponent 1, which sums to 52, so it is integral. 2.5 sums to 51.
    return Math.getExponent(x) <= Double.MAX_EXPONENT && (x == 0d ||
                        Long.numberOfTrailingZeros(
                                getSignificand(x)) + Math.getExponent(x) >= 52
    );
  }

  private static long getSignificand(double d) {
    // NaN and infinities report MAX_EXPONENT + 1 and are rejected here.
    if (!(Math.getExponent(d) <= Double.MAX_EXPONENT)) {
      throw new IllegalArgumentException("not a normal value");
    }
    int exponent = Math.getExponent(d);
    long x = Double.doubleToRawLongBits(d) & SIGNIFICAND_MASK;
    // Subnormal values have no implicit bit and report an exponent one below MIN_EXPONENT
    return exponent == Double.MIN_EXPONENT - 1 ? x << 1 : x | IMPLICIT_BIT;
  }
}
