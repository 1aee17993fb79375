/*
 * A tagged message whose fields map to tags 0 to 6, written and read in that order. Tags 0 to 5
 * are always written and are read with the flag true. Tag 6 is written only when tags is non-null
 * and is read with false. The single-entry static maps are passed to readValue as templates for
 * the map fields.
 */
package com.obdarel.sdk.pri_mini;

import com.obdarel.sdk.pri_mini.Writers.TagWriter;
import com.obdarel.sdk.pri_mini.Readers.TagReader;

import java.util.HashMap;
import java.util.Map;

public final class SettingsPacket extends Message2 implements Cloneable {
    /**
     * Template for tag 3 labels, with one String-to-String entry.
     */
    public static final HashMap emptyStrings;
    static {
        HashMap stringPrototype = new HashMap();
        stringPrototype.put("", "");
        emptyStrings = stringPrototype;
    }

    /**
     * Template for tag 4 extras, with one Integer-to-Integer entry.
     */
    public static final HashMap integerMap;
    /**
     * Template for tag 6 tags, with one String-to-String entry.
     */
    public static final HashMap stringMap;
    static {
        HashMap integerPrototype = new HashMap();
        integerPrototype.put(Integer.valueOf(0), Integer.valueOf(0));
        integerMap = integerPrototype;
        HashMap tagPrototype = new HashMap();
        tagPrototype.put("", "");
        stringMap = tagPrototype;
    }

    public long timestamp;
    /**
     * Defaults to true and is written as the byte 1 or 0 at tag 1.
     */
    public boolean enabled;
    public long duration;
    public Map labels;
    public Map extras;
    public long count;
    public Map tags;

    public SettingsPacket() {
        this.timestamp = 0L;
        this.enabled = true;
        this.duration = 0L;
        this.labels = null;
        this.extras = null;
        this.count = 0L;
        this.tags = null;
    }

    @Override
    public final void writeFields(TagWriter writer) {
        writer.writeLong(this.timestamp, 0);
        writer.writeByte((byte)(this.enabled?1:0), 1);
        writer.writeLong(this.duration, 2);
        writer.writeMap(this.labels, 3);
        writer.writeMap(this.extras, 4);
        writer.writeLong(this.count, 5);
        // Only tags is optional; labels and extras are passed to writeMap even when null.
        if(this.tags != null) {
            writer.writeMap(this.tags, 6);
        }

    }

    @Override
    public final void readFields(TagReader reader) {
        this.timestamp = reader.readLong(this.timestamp, 0, true);
        this.enabled = reader.readBoolean(this.enabled, 1, true);
        this.duration = reader.readLong(this.duration, 2, true);
        this.labels = (Map)reader.readValue(emptyStrings, 3, true);
        this.extras = (Map)reader.readValue(integerMap, 4, true);
        this.count = reader.readLong(this.count, 5, true);
        // tags is the one field read with false, matching its conditional write.
        this.tags = (Map)reader.readValue(stringMap, 6, false);
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof SettingsPacket)) {
            return false;
        } else {
            SettingsPacket packet = (SettingsPacket)other;
            int flag = Flags.defaultValue;
            // Compares every field, and two null maps count as equal.
            return this.timestamp == packet.timestamp && this.enabled == packet.enabled
                    && this.duration == packet.duration
                    && (this.labels == null ? packet.labels == null : this.labels.equals(packet.labels))
                    && (this.extras == null ? packet.extras == null : this.extras.equals(packet.extras))
                    && this.count == packet.count
                    && (this.tags == null ? packet.tags == null : this.tags.equals(packet.tags));
        }
    }

    @Override
    public final Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        // Returns null if super.clone throws CloneNotSupportedException.
        return copy;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
