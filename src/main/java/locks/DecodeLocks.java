package locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The one lock that BitmapSourceDecoder holds while a decode may reuse a pooled inBitmap.
 */
public final class DecodeLocks {
    public static final Lock decodeLock = new ReentrantLock();

    private DecodeLocks() {
    }
}
