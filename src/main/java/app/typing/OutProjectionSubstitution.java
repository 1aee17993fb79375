package app.typing;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import kotlin.jvm.internal.Intrinsics;

public final class OutProjectionSubstitution extends TypeConstructorSubstitution {
    @Override
    public final TypeProjection get(TypeConstructor key) {
        CapturedTypeConstructor castKey;
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof CapturedTypeConstructor) {
            castKey = (CapturedTypeConstructor) key;
        } else {
            castKey = null;
        }
        // Keys that are not captured type constructors get no substitution and yield null.
        if (castKey == null) {
            return null;
        }
        // A star projection is rewrapped with OUT_VARIANCE; otherwise the
        // projection is returned as it is.
        if (castKey.getProjection().isStarProjection()) {
            return new TypeProjectionImpl(Variance.OUT_VARIANCE, castKey.getProjection().getType());
        }
        return castKey.getProjection();
    }
}
