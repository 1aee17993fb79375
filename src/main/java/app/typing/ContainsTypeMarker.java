package app.typing;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContainsTypeMarker implements Function1 {
    public static final ContainsTypeMarker INSTANCE = new ContainsTypeMarker();

    public final Object invoke(Object obj) {
        KotlinType type = (UnwrappedType) obj;
        Intrinsics.checkNotNull(type);
        // True only when the type's constructor is a captured one; a null argument fails the not-null
        // check first.
        return Boolean.valueOf(type.getConstructor() instanceof CapturedTypeConstructor);
    }
}
