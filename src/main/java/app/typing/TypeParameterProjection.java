package app.typing;

import fc.w_2;

import kotlin.jvm.internal.Intrinsics;

import pb.U_2;

public final class TypeParameterProjection {

    public final w_2 inProjection;

    public final w_2 outProjection;

    public final U_2 typeParameter;

    public TypeParameterProjection(U_2 typeParameter, w_2 inProjection, w_2 outProjection) {
        // The type parameter is required; both projections may be null.
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
