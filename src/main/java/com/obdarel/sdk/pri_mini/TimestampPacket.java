package com.obdarel.sdk.pri_mini;

import com.obdarel.sdk.pri_mini.Writers.TagWriter;
import com.obdarel.sdk.pri_mini.Readers.TagReader;

/**
 * A message with one field: the timestamp at tag 0, written only when it is non-zero. Reading
 * treats the tag as optional.
 */
public final class TimestampPacket extends Message2 {
    public long timestamp;

    @Override
    public final void writeFields(TagWriter writer) {
        long value = this.timestamp;
        if(value != 0L) {
            writer.writeLong(value, 0);
        }

    }

    @Override
    public final void readFields(TagReader reader) {
        // When tag 0 is absent, the current value is passed as the default, which starts at 0.
        this.timestamp = reader.readLong(this.timestamp, 0, false);
    }
}
