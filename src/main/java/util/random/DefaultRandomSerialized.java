/*
 * Serialization placeholder whose readResolve maps every deserialized copy back to
 * DiceKeys.defaultRandom, so only one default instance exists.
 */
package util.random;

import java.io.Serializable;

public final class DefaultRandomSerialized implements Serializable {
    public static final DefaultRandomSerialized instance;
    
    private final Object readResolve() {
        return DiceKeys.defaultRandom;
    }
    
    static {
        instance = new DefaultRandomSerialized();
    }
}
