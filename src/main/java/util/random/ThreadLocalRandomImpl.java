/*
 * Supplies the Random behind each draw from a RandomCache, which ThreadRandomBase queries on every
 * call; a null from the cache makes the check throw.
 */
package util.random;

import D2.RandomCache;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomImpl extends ThreadRandomBase {
    public final RandomCache localRandom;
    
    public ThreadLocalRandomImpl() {
        super();
        localRandom = new RandomCache(5);
    }
    
    @Override
    public final Random getRandom() {
        final Object value = localRandom.get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (Random) value;
    }
}
