/*
 * Default random source: every draw is forwarded to the shared implementation chosen in DiceKeys,
 * and serialization replaces the object with a placeholder that resolves back to the shared
 * instance.
 */
package util.random;

import java.io.Serializable;

public final class DefaultRandom extends DiceKeys implements Serializable {
    /**
     * Java serialization calls this and writes the placeholder instead of this object.
     */
    private final Object writeReplace() {
        return DefaultRandomSerialized.instance;
    }
    
    @Override
    public final int nextBits(final int bitCount) {
        return DiceKeys.implementation.nextBits(bitCount);
    }
    
    @Override
    public final int nextInt() {
        return DiceKeys.implementation.nextInt();
    }
    
    @Override
    public final int nextInt(final int bound) {
        return DiceKeys.implementation.nextInt(bound);
    }
    
    @Override
    public final int nextInt(final int from, final int until) {
        return DiceKeys.implementation.nextInt(from, until);
    }
}
