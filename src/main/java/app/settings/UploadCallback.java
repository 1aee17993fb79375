/*
 * Stateless Function1 singleton that uploads the given image file to gama/ followed by its name,
 * for example a.jpg to gama/a.jpg, with no progress or finish callbacks, and returns Unit.
 */
package app.settings;

import com.yzion.baselib.utils.ImageFile;

import anim.player.ImageCompressor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UploadCallback implements kotlin.jvm.functions.Function1 {
    public static final UploadCallback INSTANCE = new UploadCallback();

    @Override
    public final Object invoke(Object obj) {
        ImageFile it = (ImageFile) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ImageCompressor.upload(it.getPath(), "gama/" + it.getName(), null, null);
        return Unit.INSTANCE;
    }
}
