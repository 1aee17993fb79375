/*
 * Reuses PooledMessage wrappers through one process-wide synchronized pool that keeps up to 20
 * idle instances.
 */
package app.danmaku;

import app.gift.BitmapInfo;

import androidx.core.util.Pools.SynchronizedPool;

public final class MessagePool {
    public static final SynchronizedPool pool = new SynchronizedPool(20);

    public static PooledMessage obtain(int i, BitmapInfo bitmapInfo) {
        PooledMessage pooledMessage = (PooledMessage) pool.acquire();
        // A reused wrapper gets its payload cleared, and a new one starts with a null payload.
        if (pooledMessage != null) {
            pooledMessage.message = bitmapInfo;
            pooledMessage.payload = null;
        } else {
            pooledMessage = new PooledMessage();
            pooledMessage.message = bitmapInfo;
        }
        return pooledMessage;
    }
}
