/*
 * Turns a plain bitmap into a NinePatchDrawable whose stretchable band on each axis is given as
 * fractions of the bitmap's size. Callers set the bitmap, and optionally the two regions, through
 * the chained setters, then call build. build converts the fractions to pixel divisions and passes
 * them to chunk for the serialized patch data. Both regions default to the whole axis.
 */
package app.indexing;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Makes a stretchable NinePatchDrawable from a plain bitmap: the horizontal and vertical regions
 * (fractions of the width and height) are the parts that stretch; the rest keeps its size.
 */
public final class NinePatchBuilder {
    private static final int NO_COLOR = 0x00000001;

    public final Resources resources;
    public Bitmap bitmap;
    public PatchRegionBean horizontalRegion = new PatchRegionBean(0f, 1f);
    public PatchRegionBean verticalRegion = new PatchRegionBean(0f, 1f);

    public NinePatchBuilder(Resources resources) {
        this.resources = resources;
    }

    public NinePatchBuilder setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public NinePatchBuilder setHorizontalRegion(PatchRegionBean region) {
        this.horizontalRegion = region;
        return this;
    }

    public NinePatchBuilder setVerticalRegion(PatchRegionBean region) {
        this.verticalRegion = region;
        return this;
    }

    public NinePatchDrawable build() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Fractions are truncated to whole pixels: a 200-pixel-wide bitmap with region 0.4..0.6
        // gives divisions 80 and 120.
        int[] xDivs = {(int) (width * horizontalRegion.start), (int) (width * horizontalRegion.end)};
        int[] yDivs = {(int) (height * verticalRegion.start), (int) (height * verticalRegion.end)};
        // The empty Rect means no padding. bitmap has to be set before build is called, since its
        // width and height are read first.
        return new NinePatchDrawable(resources, bitmap, chunk(xDivs, yDivs), new Rect(), null);
    }

    /** The serialized Res_png_9patch chunk for the given stretch divisions (3x3 regions). */
    private static byte[] chunk(int[] xDivs, int[] yDivs) {
        int colors = 9;
        // The buffer holds a 32-byte header plus 4 bytes per division and per colour cell: with
        // two divisions on each axis and 9 cells, that is 32 + 8 + 8 + 36 = 84 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(32 + xDivs.length * 4 + yDivs.length * 4 + colors * 4)
                .order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.length);
        buffer.put((byte) yDivs.length);
        buffer.put((byte) colors);
        // These seven zero ints fill out the 32-byte header, so the division values start right
        // after it.
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
