package D2;

import java.util.Random;

/**
 * The shrunk thread-local that util.random.ThreadLocalRandomImpl keeps (kind 5, the only kind used): each thread gets
 * its own java.util.Random the first time it asks.
 */
public final class RandomCache extends ThreadLocal<Object> {
    public final int kind;

    public RandomCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
