// Stand-in for okio's checkOffsetAndCount (-SegmentedByteString.kt; internal to okio 3.6.0) under the first commit's
// name: throws ArrayIndexOutOfBoundsException when offset/byteCount do not lie within size.
package bytes;

public final class ByteChecks {
    private ByteChecks() {
    }

    public static void checkOffsetAndCount(int size, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
