package groupavatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds a group avatar in the background: the members' avatars (at most nine) are loaded with
 * Glide and drawn as a grid (two columns for up to four, else three) on a square of the gap colour;
 * a member whose avatar fails gets the default picture. The callback gets the bitmap on the main
 * thread, or onError when no tile could be drawn.
 */
public final class AvatarLoadTask {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final int MAX_TILES = 9;

    private final AvatarCallback callback;

    public AvatarLoadTask(AvatarCallback callback) {
        this.callback = callback;
    }

    public void execute(DeadRangeStorage params) {
        EXECUTOR.execute(() -> {
            Bitmap result = build(params);
            ThreadUtils.runOnUiThread(() -> {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onAvatarLoaded(new AvatarResult(result));
                } else {
                    callback.onError();
                }
            });
        });
    }

    private static Bitmap build(DeadRangeStorage params) {
        Context context = AvatarSettings.contextHolder.contextRef.get();
        List<String> urls = params.urls;
        if (context == null || urls == null || urls.isEmpty() || params.size <= 0) {
            return null;
        }
        int count = Math.min(urls.size(), MAX_TILES);
        int columns = count <= 4 ? 2 : 3;
        if (count == 1) {
            columns = 1;
        }
        int rows = (count + columns - 1) / columns;
        int cell = (params.size - params.gap * (columns + 1)) / columns;
        Bitmap out = Bitmap.createBitmap(params.size, params.size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(params.gapColor);
        int top = (params.size - rows * cell - (rows - 1) * params.gap) / 2;
        int drawn = 0;
        for (int i = 0; i < count; i++) {
            Bitmap tile;
            FutureTarget<Bitmap> target = null;
            try {
                target = Glide.with(context).asBitmap().load(urls.get(i)).submit(cell, cell);
                tile = target.get();
            } catch (Exception e) {
                tile = params.defaultBitmap;
            }
            if (tile == null) {
                if (target != null) {
                    Glide.with(context).clear(target);
                }
                continue;
            }
            int row = i / columns;
            int col = i % columns;
            int left = params.gap + col * (cell + params.gap);
            int y = top + row * (cell + params.gap);
            canvas.drawBitmap(tile, null, new Rect(left, y, left + cell, y + cell), null);
            if (target != null) {
                Glide.with(context).clear(target);
            }
            drawn++;
        }
        return drawn > 0 ? out : null;
    }
}
