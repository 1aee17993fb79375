/*
 * Four constants, each with a fixed int from 0 to 3 that getValue returns; descriptor is a
 * ProtoEnumAdapter built from this class.
 */
package wire.messages;

import proto.ProtoEnum;
import proto.ProtoEnumAdapter;

public enum LeadMessage implements ProtoEnum {
    SHAPE(0),
    RECT(1),
    ELLIPSE(2),
    KEEP(3);

    public static final ProtoEnumAdapter descriptor = new ProtoEnumAdapter(LeadMessage.class);
    public final int value;

    LeadMessage(int i) {
        this.value = i;
    }

    @Override // ProtoEnum
    public final int getValue() {
        return this.value;
    }
}
