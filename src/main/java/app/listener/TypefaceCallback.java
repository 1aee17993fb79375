package app.listener;

import android.graphics.Typeface;

import com.google.android.material.resources.CancelableFontCallback;

/**
 * Material's font callback (CancelableFontCallback.ApplyFont) under the name CallbackAdapter implements: apply hands
 * the loaded typeface on to f.
 */
public interface TypefaceCallback extends CancelableFontCallback.ApplyFont {
    void f(Typeface typeface);

    @Override
    default void apply(Typeface typeface) {
        f(typeface);
    }
}
