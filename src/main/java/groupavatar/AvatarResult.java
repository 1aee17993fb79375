package groupavatar;

import android.graphics.Bitmap;

/**
 * A built group avatar (the UserIconView callers' ApiCallback result: a bitmap).
 */
public final class AvatarResult {
    public final Bitmap bitmap;

    public AvatarResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
