package groupavatar;

import android.graphics.Bitmap;

import java.util.List;

/**
 * What a group avatar is built from: the members' avatar urls, the side of the square result in
 * pixels, the gap between tiles and its colour, and the picture used for an avatar that fails.
 */
public final class DeadRangeStorage {
    public List<String> urls;
    public int size;
    public int gap;
    public int gapColor;
    public Bitmap defaultBitmap;
}
