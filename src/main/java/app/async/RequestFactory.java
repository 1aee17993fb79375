package app.async;

import app.result.GameItemBinding;

/**
 * Creates {@link GameItemBinding} instances backed by a {@link ValueProvider}.
 */
public abstract class RequestFactory {

    /**
     * One pool shared by every binding that create builds.
     */
    public static final com.bumptech.glide.util.pool.FactoryPools.Resetter<Object> defaultPool = item -> { };

    /**
     * Create a {@link GameItemBinding} over a new backing pool and the given provider.
     *
     * @param capacity size passed to the backing pool
     * @param provider source of new instances
     */
    public static GameItemBinding create(int capacity, ValueProvider provider) {
        return new GameItemBinding(new androidx.core.util.Pools.SynchronizedPool(capacity), provider, defaultPool);
    }
}
