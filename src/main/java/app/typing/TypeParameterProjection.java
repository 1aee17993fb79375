/*
 * Immutable holder that pairs a type parameter descriptor with an in projection type and an out
 * projection type.
 */
package app.typing;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public final class TypeParameterProjection {

    public final KotlinType inProjection;

    public final KotlinType outProjection;

    public final TypeParameterDescriptor typeParameter;

    /**
     * Only the type parameter is checked for null; either projection may be null.
     */
    public TypeParameterProjection(TypeParameterDescriptor typeParameter, KotlinType inProjection, KotlinType outProjection) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
