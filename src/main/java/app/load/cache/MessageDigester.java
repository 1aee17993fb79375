package app.load.cache;

import java.security.MessageDigest;

/** A pooled MessageDigest holder (Glide's SafeKeyGenerator.PoolableDigestContainer, private there). */
public final class MessageDigester {
    public final MessageDigest messageDigest;

    public MessageDigester(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
