/*
 * Registers a session under a key derived from a file name. register computes a 64-bit
 * Murmur-style hash of the name's bytes and stores a SessionStore.Entry under the decimal string
 * of that hash in sessions. It then submits a Tasks.Task2 for the entry to
 * Executor2.fixedThreadPool.
 */
package com.obdarel.sdk.pri_mini;

import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class HashRegistry {
    /**
     * Maps hash-key strings to SessionStore.Entry. Registering the same name twice replaces the
     * earlier entry.
     */
    public static final HashMap sessions = new HashMap();

    public static final Object lock;

    static {
        new AtomicBoolean(false);
        lock = new Object();
        new AtomicReference();
    }

    public static void register(long sessionId, String fileName) {
        // A null or empty name registers nothing and submits no task.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        final SessionStore.Entry entry = new SessionStore.Entry(sessionId, fileName);

        // 64-bit Murmur-style hash of the name bytes, used as the cache key
        final byte[] bytes = fileName.getBytes();
        final ByteBuffer wrap = ByteBuffer.wrap(bytes);
        int length = bytes.length;
        final long multiplier = 0xc6a4a7935bd1e995L;
        // The seed mixes in the length. For example, an 11-byte name starts from 11 * multiplier.
        long hash = length * multiplier;
        // Whole 8-byte blocks are read little-endian. An 11-byte name has one block at offset 0
        // and 3 tail bytes.
        int blocks = length >> 3;
        for (int block = 0; block < blocks; block++) {
            final int offset = block << 3;
            final long chunk = ((wrap.get(offset) & 0xffL) +
                ((wrap.get(offset + 1) & 0xffL) << 8) +
                ((wrap.get(offset + 2) & 0xffL) << 16) +
                ((wrap.get(offset + 3) & 0xffL) << 24) +
                ((wrap.get(offset + 4) & 0xffL) << 32) +
                ((wrap.get(offset + 5) & 0xffL) << 40) +
                ((wrap.get(offset + 6) & 0xffL) << 48) +
                ((wrap.get(offset + 7) & 0xffL) << 56)) * multiplier;
            hash = (hash ^ (chunk ^ chunk >>> 47) * multiplier) * multiplier;
        }
        final int remaining = length & 7;
        // Cases fall through on purpose. With 3 tail bytes, cases 3, 2 and 1 each fold in one
        // byte, and case 1 applies the final multiply.
        switch (remaining) {
            case 7:
                hash ^= (long) wrap.get(length - remaining + 6) << 48;
            case 6:
                hash ^= (long) wrap.get(length - remaining + 5) << 40;
            case 5:
                hash ^= (long) wrap.get(length - remaining + 4) << 32;
            case 4:
                hash ^= (long) wrap.get(length - remaining + 3) << 24;
            case 3:
                hash ^= (long) wrap.get(length - remaining + 2) << 16;
            case 2:
                hash ^= (long) wrap.get(length - remaining + 1) << 8;
            case 1:
                hash = (wrap.get(length - remaining) ^ hash) * multiplier;
                break;
            default:
                break;
        }
        // The final mix folds the high bits down twice, with a multiply between the two folds.
        long mixed = (hash ^ hash >>> 47) * multiplier;

        // The key is the signed decimal form of the hash, so it can start with a minus sign.
        String key = String.valueOf(mixed ^ mixed >>> 47);
        // cache 对设置的 HashName 做去重
        final HashMap hashMap = HashRegistry.sessions;
        // Synchronizes on the map itself, not on lock.
        synchronized (hashMap) {
            hashMap.put(key, entry);
        }

        Executor2.fixedThreadPool.submit(new Tasks.Task2(entry, 29));
    }
}
