package app.danmaku;

import app.gift.BitmapInfo;

import U.d_2;

/**
 * Capacity of 20; when nothing is left to acquire, obtain allocates a new holder.
 */
public final class MessagePool {
    public static final d_2 pool = new d_2(20);

    public static PooledMessage obtain(int i, BitmapInfo bitmapInfo) {
        PooledMessage pooledMessage = (PooledMessage) pool.acquire();
        if (pooledMessage != null) {
            // A reused holder may still carry a payload, so it is cleared here; a fresh holder
            // already has null.
            pooledMessage.message = bitmapInfo;
            pooledMessage.payload = null;
        } else {
            pooledMessage = new PooledMessage();
            pooledMessage.message = bitmapInfo;
        }
        return pooledMessage;
    }
}
