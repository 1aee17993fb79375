package app.typing;

import fc.b0_2;
import fc.w_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContainsTypeMarker implements Function1 {
    public static final ContainsTypeMarker INSTANCE = new ContainsTypeMarker();

    public final Object invoke(Object obj) {
        w_2 type = (b0_2) obj;
        Intrinsics.checkNotNull(type);
        // True only when the type's q0() result is an Sb.b_2; a null argument fails the not-null
        // check first.
        return Boolean.valueOf(type.q0() instanceof Sb.b_2);
    }
}
