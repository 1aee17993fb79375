/*
 * Turns any Random supplied by subclasses into the DiceKeys operations, fetching it again on each
 * draw.
 */
package util.random;

import java.util.Random;

public abstract class ThreadRandomBase extends DiceKeys {
    public abstract Random getRandom();

    @Override
    public final int nextBits(final int bitCount) {
        // Returns the top bitCount bits of one nextInt; bitCount 3 shifts right by 29 and gives 0
        // to 7, and bitCount 0 masks to 0.
        return -bitCount >> 31 & this.getRandom().nextInt() >>> 32 - bitCount;
    }

    @Override
    public final int nextInt() {
        return this.getRandom().nextInt();
    }

    @Override
    public final int nextInt(final int bound) {
        return this.getRandom().nextInt(bound);
    }
}
