/*
 * Immutable message that holds a LeadMessage type, a style, a transform and at most one of shape,
 * rect and ellipse. The constructor passes the adapter and the unknown bytes to ProtoMessage and
 * rejects more than one of those three. equals and hashCode take in the unknown bytes and every
 * field, while toString lists only the fields that are not null.
 */
package wire.messages;

import app.compat.BitmapUtils;
import bytes.ImmutableBytes;
import proto.ProtoEnumAdapter;
import proto.ProtoMessage;

public final class Composite extends ProtoMessage {
    public static final CompositeAdapter descriptor = new CompositeAdapter(Composite.class);

    public final LeadMessage type;

    public final MultiField styles;

    public final AuxMessage transform;

    public final StringMessage shape;

    public final FiveFloat rect;

    public final FourFloat ellipse;

    // touch the enum adapter of the type field
    static {
        // This runs after descriptor above is built, because static initializers run in source
        // order.
        ProtoEnumAdapter typeAdapter = LeadMessage.descriptor;
    }

    public Composite(LeadMessage leadMessage, MultiField multiField, AuxMessage auxMessage, StringMessage stringMessage, FiveFloat fiveFloat, FourFloat fourFloat, ImmutableBytes unknownFields) {
        super(descriptor, unknownFields);
        // Each non-null one of the three counts 1. Shape and rect together sum to 2 and throw,
        // while all three null sums to 0 and passes.
        if ((stringMessage != null ? 1 : 0) + (fiveFloat != null ? 1 : 0) + (fourFloat != null ? 1 : 0) > 1) {
            throw new IllegalArgumentException("at most one of shape, rect, ellipse may be non-null");
        }
        this.type = leadMessage;
        this.styles = multiField;
        this.transform = auxMessage;
        this.shape = stringMessage;
        this.rect = fiveFloat;
        this.ellipse = fourFloat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Composite)) {
            return false;
        }
        Composite composite = (Composite) obj;
        return (!unknownFields().equals(composite.unknownFields()) || !BitmapUtils.nullSafeEquals(this.type, composite.type) || !BitmapUtils.nullSafeEquals(this.styles, composite.styles) || !BitmapUtils.nullSafeEquals(this.transform, composite.transform) || !BitmapUtils.nullSafeEquals(this.shape, composite.shape) || !BitmapUtils.nullSafeEquals(this.rect, composite.rect) || !BitmapUtils.nullSafeEquals(this.ellipse, composite.ellipse)) ? false : true;
    }

    public final int hashCode() {
        // 0 marks the cache as empty, so a hash that really is 0 is recomputed on every call.
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        // Folds in each field as h = h*37 + field hash, with null counting as 0 and int overflow
        // wrapping. With every field null and an unknown-field hash U, the result is U*37^6.
        int hashCode = (unknownFields().hashCode() * 37 + (this.type != null ? this.type.hashCode() : 0)) * 37;
        MultiField multiField = this.styles;
        int hashCode2 = (hashCode + (multiField != null ? multiField.hashCode() : 0)) * 37;
        AuxMessage auxMessage = this.transform;
        int hashCode3 = (hashCode2 + (auxMessage != null ? auxMessage.hashCode() : 0)) * 37;
        StringMessage stringMessage = this.shape;
        int hashCode4 = (hashCode3 + (stringMessage != null ? stringMessage.hashCode() : 0)) * 37;
        FiveFloat fiveFloat = this.rect;
        int hashCode5 = (hashCode4 + (fiveFloat != null ? fiveFloat.hashCode() : 0)) * 37;
        FourFloat fourFloat = this.ellipse;
        int hashCode6 = hashCode5 + (fourFloat != null ? fourFloat.hashCode() : 0);
        this.cachedHashCode = hashCode6;
        return hashCode6;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.type != null) {
            sb.append(", type=");
            sb.append(this.type);
        }
        if (this.styles != null) {
            sb.append(", styles=");
            sb.append(this.styles);
        }
        if (this.transform != null) {
            sb.append(", transform=");
            sb.append(this.transform);
        }
        if (this.shape != null) {
            sb.append(", shape=");
            sb.append(this.shape);
        }
        if (this.rect != null) {
            sb.append(", rect=");
            sb.append(this.rect);
        }
        if (this.ellipse != null) {
            sb.append(", ellipse=");
            sb.append(this.ellipse);
        }
        // The first two characters are the leading ", " of the first appended field, and the
        // prefix replaces them. Only type RECT gives ShapeEntity{type=RECT}, and with no fields
        // the empty builder becomes ShapeEntity{}.
        return sb.replace(0, 2, "ShapeEntity{").append('}').toString();
    }
}
