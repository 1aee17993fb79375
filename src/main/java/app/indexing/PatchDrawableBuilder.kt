package app.indexing

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Builds a stretchable (nine-patch) drawable from a plain [bitmap]: [stretchX] and [stretchY] give
 * the part of each axis that stretches, as fractions of the size (0.4..0.6 = the middle fifth); the
 * rest keeps its size. Without a bitmap it builds an empty drawable.
 */
class PatchDrawableBuilder(private val resources: Resources) {
    var bitmap: Bitmap? = null
    var stretchX: PatchRegionBean? = null
    var stretchY: PatchRegionBean? = null

    fun build(): Drawable {
        val bmp = bitmap ?: return BitmapDrawable(resources, null as Bitmap?)
        val x = stretchX ?: PatchRegionBean(0f, 1f)
        val y = stretchY ?: PatchRegionBean(0f, 1f)
        val left = (bmp.width * x.start).toInt()
        val right = (bmp.width * x.end).toInt().coerceAtLeast(left + 1)
        val top = (bmp.height * y.start).toInt()
        val bottom = (bmp.height * y.end).toInt().coerceAtLeast(top + 1)
        // The serialized Res_png_9patch chunk: 2 x-divs, 2 y-divs, 9 colour cells (none fixed).
        val chunk = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder())
        chunk.put(1.toByte()).put(2.toByte()).put(2.toByte()).put(9.toByte())
        chunk.putInt(0).putInt(0)
        chunk.putInt(0).putInt(0).putInt(0).putInt(0)
        chunk.putInt(0)
        chunk.putInt(left).putInt(right).putInt(top).putInt(bottom)
        repeat(9) { chunk.putInt(1) }
        return NinePatchDrawable(resources, NinePatch(bmp, chunk.array(), null))
    }
}
