/*
 * Holds one decoded SVGA animation with the string model and the width and height it was made for,
 * as a value object. equals, hashCode and toString all use the same four fields, so two instances
 * built from equal inputs compare equal and hash alike.
 */
package app.svga;

import com.opensource.svgaplayer.SVGAVideoEntity;
import kotlin.jvm.internal.Intrinsics;

import text.StringFormat;

/**
 * SVGA 资源信息
 */
public final class SvgaResource {
    public final SVGAVideoEntity videoItem;

    public final String model;

    public final int width;

    public final int height;

    public SvgaResource(SVGAVideoEntity videoItem, String model, int width, int height) {
        this.videoItem = videoItem;
        this.model = model;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SvgaResource)) {
            return false;
        }

        // Two resources are equal only when videoItem, model, width and height all match.
        // videoItem and model are compared through Intrinsics.areEqual.
        SvgaResource res = (SvgaResource) other;
        if (!Intrinsics.areEqual(this.videoItem, res.videoItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(model, res.model)) {
            return false;
        }
        if (width != res.width) {
            return false;
        }
        return height == res.height;
    }

    @Override
    public final int hashCode() {
        SVGAVideoEntity item = videoItem;
        // A null videoItem counts as 0 so hashing never fails on it. The value is multiplied by 31
        // and passed with 31 and model to StringFormat.addHash. Width and then height are each
        // added after another multiplication by 31, for example r, r*31+width,
        // (r*31+width)*31+height.
        int it = (item == null ? 0 : item.hashCode()) * 31;
        int result = StringFormat.addHash(it, 31, model);
        int value = width;
        result = result * 31 + value;
        value = height;
        result = result * 31 + value;

        return result;
    }

    @Override
    public final String toString() {
        return "SVGAResource(videoItem=" + videoItem + ", model=" + model + ", width=" + width + ", height=" + height + ")";
    }
}
