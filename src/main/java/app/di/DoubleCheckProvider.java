/*
 * scoped returns an existing DoubleCheckProvider unchanged and otherwise wraps the provider, with
 * instance set to the sentinel. get reads the volatile instance without locking and only
 * synchronizes while it still holds the sentinel.
 */
package app.di;

import Ia.a_2;

// Caches the first value of the wrapped provider (double-checked locking)
public final class DoubleCheckProvider implements a_2 {
    /**
     * A private sentinel, so a provider that returns null still counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile a_2 provider;

    public static a_2 scoped(a_2 provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        DoubleCheckProvider doubleCheck = new DoubleCheckProvider();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.provider = provider;
        return doubleCheck;
    }

    @Override
    public final Object get() {
        Object obj;
        Object obj2 = this.instance;
        Object obj3 = UNINITIALIZED;
        if (obj2 == obj3) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj3) {
                    obj = this.provider.get();
                    Object obj4 = this.instance;
                    // If the provider re-entered this get on the same thread and stored a value, a
                    // different second result is an error, while an identical one is accepted.
                    if (obj4 != obj3 && obj4 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Dropping the provider lets it be collected once the value is cached.
                    this.provider = null;
                }
            }
            return obj;
        }
        return obj2;
    }
}
