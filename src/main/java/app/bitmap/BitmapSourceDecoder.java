/*
 * Decodes a bitmap, or only its bounds, from either a byte array or a file path, chosen by
 * sourceKind; the two shared instances cover both kinds. On SDK levels above 26 with a pool
 * present, full decodes run under the shared DecodeLocks lock. In that case an
 * IllegalArgumentException with a reuse bitmap set hands that bitmap back to the pool and retries
 * once without it. In every other case decoding goes straight to BitmapFactory with the caller's
 * options.
 */
package app.bitmap;

import graphics.BitmapPoolProvider;

import locks.DecodeLocks;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import decoder.BitmapDecoderBase;

import java.io.IOException;
import java.util.concurrent.locks.Lock;

import app.load.bitmap.BitmapPool;

public final class BitmapSourceDecoder extends BitmapDecoderBase {
    /**
     * A value of 0 reads the input as a byte array; any other value reads it as a file-path
     * String, so passing the wrong input type fails on the cast.
     */
    public final int sourceKind;
    public static final BitmapSourceDecoder byteArrayDecoder = new BitmapSourceDecoder(0);
    public static final BitmapSourceDecoder fileDecoder = new BitmapSourceDecoder(1);

    public BitmapSourceDecoder(int kind) {
        this.sourceKind = kind;
    }

    @Override // decoding.BitmapDecoderBase
    public final void readBounds(Object obj, BitmapFactory.Options opts) {
        // Bounds reads use neither the lock nor the pool; when opts has inJustDecodeBounds set,
        // BitmapFactory only fills in the size fields of opts.
        switch (sourceKind) {
            case 0:
                byte[] data = (byte[]) obj;
                Intrinsics.checkNotNullParameter(data, "data");
                BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                return;
            default:
                String path = (String) obj;
                Intrinsics.checkNotNullParameter(path, "data");
                BitmapFactory.decodeFile(path, opts);
                return;
        }
    }

    @Override // decoding.BitmapDecoderBase
    public final Bitmap decode(Object obj, BitmapFactory.Options opts) {
        switch (sourceKind) {
            case 0: {
                byte[] bytes = (byte[]) obj;
                Intrinsics.checkNotNullParameter(bytes, "data");
                int sdkInt = Build.VERSION.SDK_INT;
                // At SDK 26 or lower the pool is ignored, so on SDK 26 this takes the plain,
                // unlocked decode below.
                BitmapPool poolOrNull = sdkInt > 26 ? BitmapPoolProvider.pool : null;
                if (poolOrNull == null) {
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
                }
                // The lock is taken before the try, so the finally block always releases a lock
                // that is actually held; locked decodes that share this lock run one at a time.
                Lock lock = DecodeLocks.decodeLock;
                lock.lock();
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
                } catch (IllegalArgumentException decodeError) {
                    // Only a failure with a reuse bitmap is retried; without inBitmap the
                    // exception is swallowed and the method returns null.
                    Bitmap inBitmap = opts.inBitmap;
                    if (inBitmap != null) {
                        // Retry the decode without inBitmap
                        try {
                            // The failed reuse bitmap goes back to the pool, and inBitmap is
                            // cleared on the caller's own opts, so the caller still sees that
                            // change after the method returns.
                            poolOrNull.release(inBitmap);
                            opts.inBitmap = null;
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
                        } catch (Exception retryError) {
                            // An IOException leaves the result null; other failures propagate
                            if (!(retryError instanceof IOException)) {
                                throw retryError;
                            }
                        }
                    }
                } finally {
                    DecodeLocks.decodeLock.unlock();
                }
                // Null when the decode failed and the retry did not recover it.
                return bitmap;
            }
            default: {
                String data = (String) obj;
                Intrinsics.checkNotNullParameter(data, "data");
                int sdkInt = Build.VERSION.SDK_INT;
                // Same lock, retry and pool policy as the byte-array branch, applied to
                // decodeFile.
                BitmapPool poolOrNull = sdkInt > 26 ? BitmapPoolProvider.pool : null;
                if (poolOrNull == null) {
                    return BitmapFactory.decodeFile(data, opts);
                }
                Lock lock = DecodeLocks.decodeLock;
                lock.lock();
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeFile(data, opts);
                } catch (IllegalArgumentException decodeError) {
                    Bitmap inBitmap = opts.inBitmap;
                    if (inBitmap != null) {
                        // Retry the decode without inBitmap
                        try {
                            poolOrNull.release(inBitmap);
                            opts.inBitmap = null;
                            bitmap = BitmapFactory.decodeFile(data, opts);
                        } catch (Exception retryError) {
                            // An IOException leaves the result null; other failures propagate
                            if (!(retryError instanceof IOException)) {
                                throw retryError;
                            }
                        }
                    }
                } finally {
                    DecodeLocks.decodeLock.unlock();
                }
                return bitmap;
            }
        }
    }
}
