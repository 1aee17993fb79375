// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): a bounded byte queue between the audio producer and
// the recognizer: offer adds bytes (dropping the oldest when full), takeBuffer waits for bytes and copies them out.
package tech.renlefen.mgp.asr.base.utils;

public class ByteArrayBlockingQueue {
    private final byte[] buffer;
    private int head;
    private int size;

    public ByteArrayBlockingQueue(int capacity) {
        buffer = new byte[Math.max(1, capacity)];
    }

    public synchronized void offer(byte b) {
        put(b);
        notifyAll();
    }

    public synchronized void offerBuffer(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        for (byte b : bytes) {
            put(b);
        }
        notifyAll();
    }

    private void put(byte b) {
        if (size == buffer.length) {
            head = (head + 1) % buffer.length;
            size--;
        }
        buffer[(head + size) % buffer.length] = b;
        size++;
    }

    /** Waits until bytes are there, then copies as many as fit into dst from offset; returns how many. */
    public synchronized int takeBuffer(byte[] dst, int offset) throws InterruptedException {
        while (size == 0) {
            wait();
        }
        int n = Math.min(size, dst.length - offset);
        for (int i = 0; i < n; i++) {
            dst[offset + i] = buffer[head];
            head = (head + 1) % buffer.length;
        }
        size -= n;
        return n;
    }

    public synchronized int size() {
        return size;
    }
}
