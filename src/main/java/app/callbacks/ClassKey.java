/*
 * Pairs a Class with a loader value and works as a map or set key by class alone. equals and
 * hashCode ignore the loader, so keys for the same class with different loaders are equal.
 * toResourcePath passes the class name, '.' and '/' to rc.t.K and appends ".class".
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ClassKey {
    public final F7.a_2 loader;
    public final Class type;

    public ClassKey(
            Class type,
            F7.a_2 loader) {
        this.type = type;

        this.loader = loader;
    }

    public final String toResourcePath() {
        return rc.t.K(this.type.getName(), '.', '/').concat(".class");
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassKey &&
                Intrinsics.areEqual(this.type, ((ClassKey) other).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return ClassKey.class.getName() + ": " + this.type;
    }
}
