// Accessor (not a stand-in) for the served Glide 4.16: AnimatedImageDecoder.AnimatedImageDrawableResource is a private
// nested class, and app.runtime2.PermissionCallback's shrunk copy of AnimatedImageDecoder.decode builds one. Its
// constructor is reached by reflection.
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import java.lang.reflect.Constructor;

public final class AnimatedResourceAccess {
    private AnimatedResourceAccess() {
    }

    /** new AnimatedImageDecoder.AnimatedImageDrawableResource(drawable). */
    @SuppressWarnings("unchecked")
    public static Resource<Drawable> newResource(AnimatedImageDrawable drawable) {
        try {
            Constructor<?> constructor = Class.forName(AnimatedImageDecoder.class.getName() + "$AnimatedImageDrawableResource")
                    .getDeclaredConstructor(AnimatedImageDrawable.class);
            constructor.setAccessible(true);
            return (Resource<Drawable>) constructor.newInstance(drawable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
