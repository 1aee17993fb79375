// Stand-in for the serialization part of the fingerprint SDK com.obdarel.sdk.pri_mini (its classes that the tree
// lacks; the SDK is not public and its native library cannot run here): the base of its tagged messages. A message writes
// its fields with a TagWriter and reads them back with a TagReader, each field under its own tag number.
package com.obdarel.sdk.pri_mini;

public abstract class Message2 {
    public abstract void writeFields(Writers.TagWriter writer);

    public abstract void readFields(Readers.TagReader reader);

    public byte[] toByteArray() {
        Writers.TagWriter writer = new Writers.TagWriter();
        writeFields(writer);
        return writer.toByteArray();
    }

    public void readFrom(byte[] data) {
        readFields(new Readers.TagReader(data));
    }
}
