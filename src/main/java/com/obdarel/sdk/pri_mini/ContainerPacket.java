/*
 * A tagged message with seven fields, tags 0 to 6, serialized through TagWriter and TagReader in
 * tag order. Tag 0 is always written. The other tags are written only when they differ from zero
 * or null, so default values are omitted from the output.
 */
package com.obdarel.sdk.pri_mini;

import com.obdarel.sdk.pri_mini.Writers.TagWriter;
import com.obdarel.sdk.pri_mini.Readers.TagReader;

public final class ContainerPacket extends Message2 {
    /**
     * A TimestampPacket with timestamp 0, passed to readMessage as the template for tag 4.
     */
    public static final TimestampPacket defaultItem;
    static {
        TimestampPacket item = new TimestampPacket();
        item.timestamp = 0L;
        defaultItem = item;
    }

    public int kind;
    public int flags;
    public int count;
    public byte[] payload;
    public TimestampPacket nested;
    public byte[] extra;
    public int mode;

    public ContainerPacket() {
        this.kind = 0;
        this.flags = 0;
        this.count = 0;
        this.payload = null;
        this.nested = null;
        this.extra = null;
        this.mode = 0;
    }

    @Override
    public final void writeFields(TagWriter writer) {
        // kind is written even when zero; every other field is skipped at its default.
        writer.writeInt(this.kind, 0);
        if(this.flags != 0) {
            writer.writeInt(this.flags, 1);
        }

        if(this.count != 0) {
            writer.writeInt(this.count, 2);
        }

        if(this.payload != null) {
            writer.writeBytes(this.payload, 3);
        }

        if(this.nested != null) {
            writer.writeMessage(this.nested, 4);
        }

        if(this.extra != null) {
            writer.writeBytes(this.extra, 5);
        }

        if(this.mode != 0) {
            writer.writeInt(this.mode, 6);
        }

    }

    @Override
    public final void readFields(TagReader reader) {
        // The third argument is true only for tag 0, the one tag writeFields always emits; the
        // rest are read with false.
        this.kind = reader.readInt(this.kind, 0, true);
        this.flags = reader.readInt(this.flags, 1, false);
        this.count = reader.readInt(this.count, 2, false);
        byte[] payloadBytes = reader.readBytes(3, false);
        this.payload = payloadBytes;
        this.nested = (TimestampPacket)reader.readMessage(defaultItem, 4, false);
        byte[] extraBytes = reader.readBytes(5, false);
        this.extra = extraBytes;
        this.mode = reader.readInt(this.mode, 6, false);
    }
}
