/*
 * Mutable wrapper pairing a BitmapInfo message with an arbitrary payload.
 */
package app.danmaku;

import app.gift.BitmapInfo;

public final class PooledMessage {
    public BitmapInfo message;
    public Object payload;
}
