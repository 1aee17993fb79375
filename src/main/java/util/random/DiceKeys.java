/*
 * Base random API: subclasses supply bits, ints and bounded ints, and nextInt(from, until) builds
 * uniform ranges from them; the static block creates the default instance and picks its backing
 * implementation.
 */
package util.random;

public abstract class DiceKeys {
    public static final DefaultRandom defaultRandom;
    public static final ThreadRandomBase implementation;
    
    /**
     * The range is half-open, so until must exceed from; nextInt(5, 5) throws.
     */
    public int nextInt(final int from, final int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        final int range = until - from;
        if (range <= 0 && range != Integer.MIN_VALUE) {
            // The range does not fit into an int: draw until a value falls inside it.
            int value;
            do {
                value = this.nextInt();
            } while (from > value || value >= until);
            return value;
        }
        int offset;
        // For a power-of-two range the top bits are used directly: a range of 8 calls nextBits(3)
        // and yields 0 to 7.
        if ((-range & range) == range) {
            offset = this.nextBits(31 - Integer.numberOfLeadingZeros(range));
        } else {
            // Reject draws from the incomplete last block to keep the result uniform.
            int bits;
            do {
                bits = this.nextInt() >>> 1;
                offset = bits % range;
            } while (range - 1 + (bits - offset) < 0);
        }
        return from + offset;
    }
    
    public abstract int nextBits(final int bitCount);
    
    public abstract int nextInt();
    
    public abstract int nextInt(final int bound);
    
    static {
        defaultRandom = new DefaultRandom();
        Integer sdkInt = Va.SdkVersion.sdkInt;
        // A known SDK below 34 uses the per-draw Random cache; null or 34 and above use the other
        // implementation.
        implementation = sdkInt != null && sdkInt < 34 ? new ThreadLocalRandomImpl() : new eb.ModernRandom();
    }
}
