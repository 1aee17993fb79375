package app.reflect;

import Y7.d_2;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 类型令牌
 */
public final class TypeToken {

    //region Variables ========================================================================

    public final Type resolvedType;

    public final Class rawType;
    public final int hash;
//endregion

    //region Constructor ======================================================================

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        // The type is first passed through d_2.a. rawType, hash and equals all work on that result
        // rather than on the argument.
        resolvedType = d_2.a(type);
        rawType = d_2.g(this.resolvedType);//原始类型-Class
        hash = this.resolvedType.hashCode();
    }

    //endregion

    //region Override =========================================================================

    @Override public final boolean equals(Object other) {
        // Equality is decided by d_2.d on the resolved types, not by reference, so two tokens
        // built from separate but matching Type objects can compare equal.
        return other instanceof TypeToken && d_2.d(resolvedType, ((TypeToken) other).resolvedType);
    }

    /**
     * Returns the hash computed once in the constructor; this works because resolvedType is final
     * and never reassigned.
     */
    @Override public final int hashCode() {
        return hash;
    }
    //endregion

    @Override public final String toString() {
        return d_2.j(resolvedType);
    }
}
