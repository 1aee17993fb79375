package app.io;

import java.io.OutputStream;

/**
 * The output stream ByteStreamUtils creates when it loads: it discards every byte written to it.
 */
final class ByteStreamHelper extends OutputStream {
    @Override
    public void write(int b) {
    }
}
