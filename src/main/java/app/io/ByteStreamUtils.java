/*
 * Reads a whole `InputStream` into one byte array. It fills a queue of chunks that grow in size
 * and then joins them. Chunks grow by 4x while under 4096 bytes and by 2x after that, and the
 * total is capped at `MAX_ARRAY_LEN`.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreamUtils {
    private static final int BUFFER_SIZE = 8192;
    /**
     * Equal to `Integer.MAX_VALUE` minus 8.
     */
    static final int MAX_ARRAY_LEN = 2147483639;
    private static final int TO_ARRAY_BUFFER_SIZE = 20;

    static {
        new ByteStreamHelper();
    }

    public static byte[] joinChunks(ArrayDeque<byte[]> bufs, int totalLen) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] first = bufs.remove();
        // If the first chunk exactly holds all the data, it is returned without copying.
        if (first.length == totalLen) {
            return first;
        }
        int remaining = totalLen - first.length;
        // For example, chunks of 128 and 512 bytes with `totalLen` 300: the first chunk is widened
        // to 300, then 172 bytes are copied from the second chunk at offset 128. Unfilled bytes at
        // the end of the last chunk are dropped.
        byte[] result = Arrays.copyOf(first, totalLen);
        while (remaining > 0) {
            byte[] chunk = bufs.remove();
            int toCopy = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLen - remaining, toCopy);
            remaining -= toCopy;
        }
        return result;
    }

    public static byte[] readAll(InputStream inputStream) throws IOException {
        inputStream.getClass();
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(TO_ARRAY_BUFFER_SIZE);
        // `highestOneBit(0)` is 0, so the first chunk is always 128 bytes. The sizes then run 512,
        // 2048, 8192, 16384 and so on.
        int bufSize = Math.min(BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalLen = 0;
        while (totalLen < MAX_ARRAY_LEN) {
            int toRead = Math.min(bufSize, MAX_ARRAY_LEN - totalLen);
            byte[] buf = new byte[toRead];
            bufs.add(buf);
            int off = 0;
            while (off < buf.length) {
                int rem = inputStream.read(buf, off, buf.length - off);
                if (rem == -1) {
                    return joinChunks(bufs, totalLen);
                }
                off += rem;
                totalLen += rem;
            }
            bufSize = (int) Math.min((long) bufSize * (bufSize < 4096 ? 4 : 2), Integer.MAX_VALUE);
        }
        // Once exactly `MAX_ARRAY_LEN` bytes are read, any further byte means the data cannot fit
        // in an array.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(bufs, MAX_ARRAY_LEN);
    }
}
