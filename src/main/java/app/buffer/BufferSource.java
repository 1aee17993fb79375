package app.buffer;

import java.nio.ByteBuffer;

/**
 * An input buffer handed to AppServiceLocator.decode: the bytes to decode.
 */
public class BufferSource {
    public ByteBuffer buffer;
}
