// Accessor (not a stand-in) for the served Glide 4.16: VideoDecoder.MediaInitializer is a package-private nested
// interface, which app.crash.CrashHandler (its ByteBufferInitializer role) cannot name from outside. This public
// interface, in the jar's package, is that interface under a name CrashHandler can implement; it adds nothing but
// byteBufferDataSource, which hands out the MediaDataSource over a buffer that VideoDecoder.ByteBufferInitializer
// makes (its private getMediaDataSource, read by reflection).
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaDataSource;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public interface MediaInitializer<T> extends VideoDecoder.MediaInitializer<T> {
    /** VideoDecoder.ByteBufferInitializer.getMediaDataSource(buffer). */
    static MediaDataSource byteBufferDataSource(ByteBuffer buffer) {
        try {
            Method method = VideoDecoder.ByteBufferInitializer.class.getDeclaredMethod("getMediaDataSource",
                    ByteBuffer.class);
            method.setAccessible(true);
            return (MediaDataSource) method.invoke(new VideoDecoder.ByteBufferInitializer(), buffer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
