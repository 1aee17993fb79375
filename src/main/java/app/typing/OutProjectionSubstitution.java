package app.typing;

import fc.F_2;
import fc.M_2;
import fc.O_2;
import fc.Q;
import fc.c0_2;

import kotlin.jvm.internal.Intrinsics;

public final class OutProjectionSubstitution extends O_2 {
    @Override
    public final Q g(M_2 key) {
        Sb.b_2 castKey;
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof Sb.b_2) {
            castKey = (Sb.b_2) key;
        } else {
            castKey = null;
        }
        // Keys that are not Sb.b_2 get no substitution and yield null.
        if (castKey == null) {
            return null;
        }
        // When c() holds on the projection, it is rewrapped with OUT_VARIANCE; otherwise the
        // projection is returned as it is.
        if (castKey.a().c()) {
            return new F_2(castKey.a().b(), c0_2.OUT_VARIANCE);
        }
        return castKey.a();
    }
}
