/*
 * Wraps one B_2 delegate, chosen once in the constructor from the format value, and forwards each
 * n_2 call it receives to that delegate. The format field is kept, and every forwarding method
 * switches on it, but each branch makes the same delegate call, so only the constructor's choice
 * changes behaviour. a returns this instance, and g returns the shared list s0_2.f for every
 * format.
 */
package app.imageio;

import Kd.g_2;

import N6.s0_2;

import a1.B_2;
import a1.n_2;
import a1.o_2;
import a1.p_2;

import java.io.IOException;
import java.util.List;

/**
 * Single-sample image extractor: PNG when constructed with format 1, BMP for any other format.
 * All extractor calls are passed on to the delegate.
 */
public final class ImageFormatExtractor implements n_2 {

    public final int format;
    public final B_2 delegate;

    /**
     * Only format 1 gets the PNG-configured delegate; 0, 2 or a negative value all fall to the BMP
     * default, so new ImageFormatExtractor(0) forwards to the BMP delegate.
     */
    public ImageFormatExtractor(int format) {
        this.format = format;
        // 0x8950 and 0x424D are the first two bytes of PNG and BMP files
        switch (format) {
            case 1:
                delegate = new B_2(0x8950, 2, "image/png");
                break;
            default:
                delegate = new B_2(0x424D, 2, "image/bmp");
                break;
        }
    }

    private void releaseResources() {
    }

    private void resetState() {
    }

    @Override
    public n_2 a() {
        return this;
    }

    @Override
    public boolean e(o_2 input) {
        switch (format) {
            case 0:
                return delegate.e(input);
            default:
                return delegate.e(input);
        }
    }

    @Override
    public void f(long offset, long timestamp) {
        switch (format) {
            case 0:
                delegate.f(offset, timestamp);
                break;
            default:
                delegate.f(offset, timestamp);
                break;
        }
    }

    @Override
    public List g() {
        switch (format) {
            case 0:
                return s0_2.f;
            case 1:
                return s0_2.f;
            default:
                return s0_2.f;
        }
    }

    /**
     * The input and holder pass through unchanged, and any IOException from the delegate
     * propagates to the caller.
     */
    @Override
    public int h(o_2 input, g_2 holder) throws IOException {
        switch (format) {
            case 0:
                return delegate.h(input, holder);
            default:
                return delegate.h(input, holder);
        }
    }

    @Override
    public void l(p_2 output) {
        switch (format) {
            case 0:
                delegate.l(output);
                break;
            default:
                delegate.l(output);
                break;
        }
    }

    @Override
    public void release() {
        switch (format) {
            case 0:
                break;
            case 1:
                break;
        }
    }
}
