package app.reflect;

import com.google.gson.internal.$Gson$Types;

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
        // The type is first passed through canonicalize. rawType, hash and equals all work on that result
        // rather than on the argument.
        resolvedType = $Gson$Types.canonicalize(type);
        rawType = $Gson$Types.getRawType(this.resolvedType);//原始类型-Class
        hash = this.resolvedType.hashCode();
    }

    //endregion

    //region Override =========================================================================

    @Override public final boolean equals(Object other) {
        // Equality is decided by $Gson$Types.equals on the resolved types, not by reference, so two tokens
        // built from separate but matching Type objects can compare equal.
        return other instanceof TypeToken && $Gson$Types.equals(resolvedType, ((TypeToken) other).resolvedType);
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
        return $Gson$Types.typeToString(resolvedType);
    }
}
