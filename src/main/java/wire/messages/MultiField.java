/*
 * Immutable message of nine nullable style values (fill, stroke, stroke width, line cap and join
 * enums, miter limit and three dash floats), plus unknown bytes passed to ProtoMessage. The
 * constructor stores its arguments in parameter order without checks, so any mix of nulls is
 * allowed. equals and hashCode cover the unknown bytes and all nine fields, and hashCode is cached
 * in the inherited cachedHashCode. toString names only the fields that are not null.
 */
package wire.messages;

import app.compat.BitmapUtils;
import bytes.ImmutableBytes;
import proto.ProtoEnumAdapter;
import proto.ProtoMessage;

public final class MultiField extends ProtoMessage {
    public static final MultiFieldAdapter descriptor = new MultiFieldAdapter(MultiField.class);

    public final FourFloatExt fill;

    public final FourFloatExt stroke;

    /**
     * Boxed Float, so null means unset rather than 0.
     */
    public final Float strokeWidth;

    public final NestedMessage lineCap;

    public final NestedExtMessage lineJoin;

    public final Float miterLimit;

    /**
     * Three separate dash floats rather than an array; each one is compared, hashed and printed on
     * its own.
     */
    public final Float lineDashI;

    public final Float lineDashII;

    public final Float lineDashIII;

    // touch the enum adapters of the lineCap and lineJoin fields
    static {
        // This runs after descriptor is built, since static initializers follow source order, so
        // both enum classes initialize while MultiField initializes.
        ProtoEnumAdapter lineCapAdapter = NestedMessage.descriptor;
        ProtoEnumAdapter lineJoinAdapter = NestedExtMessage.descriptor;
    }

    /**
     * Argument order matters: f to f5 land in strokeWidth, miterLimit and the three dash fields in
     * that order. Swapping two Float arguments compiles but mixes up the values.
     */
    public MultiField(FourFloatExt fourFloatExt, FourFloatExt fourFloatExt2, Float f, NestedMessage nestedMessage, NestedExtMessage nestedExtMessage, Float f2, Float f3, Float f4, Float f5, ImmutableBytes unknownFields) {
        super(descriptor, unknownFields);
        this.fill = fourFloatExt;
        this.stroke = fourFloatExt2;
        this.strokeWidth = f;
        this.lineCap = nestedMessage;
        this.lineJoin = nestedExtMessage;
        this.miterLimit = f2;
        this.lineDashI = f3;
        this.lineDashII = f4;
        this.lineDashIII = f5;
    }

    @Override // ProtoMessage
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MultiField)) {
            return false;
        }
        MultiField multiField = (MultiField) obj;
        // A difference in the unknown bytes or in any single field makes the whole expression
        // false; only full agreement returns true.
        return (!unknownFields().equals(multiField.unknownFields()) || !BitmapUtils.nullSafeEquals(this.fill, multiField.fill) || !BitmapUtils.nullSafeEquals(this.stroke, multiField.stroke) || !BitmapUtils.nullSafeEquals(this.strokeWidth, multiField.strokeWidth) || !BitmapUtils.nullSafeEquals(this.lineCap, multiField.lineCap) || !BitmapUtils.nullSafeEquals(this.lineJoin, multiField.lineJoin) || !BitmapUtils.nullSafeEquals(this.miterLimit, multiField.miterLimit) || !BitmapUtils.nullSafeEquals(this.lineDashI, multiField.lineDashI) || !BitmapUtils.nullSafeEquals(this.lineDashII, multiField.lineDashII) || !BitmapUtils.nullSafeEquals(this.lineDashIII, multiField.lineDashIII)) ? false : true;
    }

    @Override // ProtoMessage
    public final int hashCode() {
        // Zero also means "not yet computed", so a hash that comes out as 0 is recomputed on every
        // call.
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        FourFloatExt fourFloatExt = this.fill;
        // Uses the same fold, h = h*37 + field hash, with null as 0 and int overflow wrapping.
        // With all nine fields null and unknown-field hash U, the result is U*37^9. If only
        // strokeWidth is set, with hash h, the result gains h*37^6, because six more
        // multiplications follow it.
        int hashCode = (unknownFields().hashCode() * 37 + (fourFloatExt != null ? fourFloatExt.hashCode() : 0)) * 37;
        FourFloatExt fourFloatExt2 = this.stroke;
        int hashCode2 = (hashCode + (fourFloatExt2 != null ? fourFloatExt2.hashCode() : 0)) * 37;
        Float f = this.strokeWidth;
        int hashCode3 = (hashCode2 + (f != null ? f.hashCode() : 0)) * 37;
        NestedMessage nestedMessage = this.lineCap;
        int hashCode4 = (hashCode3 + (nestedMessage != null ? nestedMessage.hashCode() : 0)) * 37;
        NestedExtMessage nestedExtMessage = this.lineJoin;
        int hashCode5 = (hashCode4 + (nestedExtMessage != null ? nestedExtMessage.hashCode() : 0)) * 37;
        Float f2 = this.miterLimit;
        int hashCode6 = (hashCode5 + (f2 != null ? f2.hashCode() : 0)) * 37;
        Float f3 = this.lineDashI;
        int hashCode7 = (hashCode6 + (f3 != null ? f3.hashCode() : 0)) * 37;
        Float f4 = this.lineDashII;
        int hashCode8 = (hashCode7 + (f4 != null ? f4.hashCode() : 0)) * 37;
        Float f5 = this.lineDashIII;
        int hashCode9 = hashCode8 + (f5 != null ? f5.hashCode() : 0);
        this.cachedHashCode = hashCode9;
        return hashCode9;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.fill != null) {
            sb.append(", fill=");
            sb.append(this.fill);
        }
        if (this.stroke != null) {
            sb.append(", stroke=");
            sb.append(this.stroke);
        }
        if (this.strokeWidth != null) {
            sb.append(", strokeWidth=");
            sb.append(this.strokeWidth);
        }
        if (this.lineCap != null) {
            sb.append(", lineCap=");
            sb.append(this.lineCap);
        }
        if (this.lineJoin != null) {
            sb.append(", lineJoin=");
            sb.append(this.lineJoin);
        }
        if (this.miterLimit != null) {
            sb.append(", miterLimit=");
            sb.append(this.miterLimit);
        }
        if (this.lineDashI != null) {
            sb.append(", lineDashI=");
            sb.append(this.lineDashI);
        }
        if (this.lineDashII != null) {
            sb.append(", lineDashII=");
            sb.append(this.lineDashII);
        }
        if (this.lineDashIII != null) {
            sb.append(", lineDashIII=");
            sb.append(this.lineDashIII);
        }
        // Swaps the leading ", " of the first non-null field for the prefix. An all-null style
        // prints ShapeStyle{}, and one with only miterLimit 4.0 prints ShapeStyle{miterLimit=4.0}.
        return sb.replace(0, 2, "ShapeStyle{").append('}').toString();
    }
}
