package common;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;

/**
 * The app's key-value cache: strings and bitmaps in memory and on disk (blankj CacheDoubleUtils),
 * other objects in memory only (CacheMemoryUtils). The save-time put takes the time in seconds
 * first (-1 = no expiry), as the callers pass it.
 */
public final class ObjectCache {
    public static final ObjectCache instance = new ObjectCache();

    public static ObjectCache getInstance() {
        return instance;
    }

    public void put(int saveTime, String key, String value) {
        CacheDoubleUtils.getInstance().put(key, value, saveTime);
    }

    public void put(int saveTime, String key, Bitmap value) {
        CacheDoubleUtils.getInstance().put(key, value, saveTime);
    }

    /** A bitmap goes to the memory and disk cache (read back with getBitmap); anything else to memory (get). */
    public void put(String key, Object value) {
        if (value instanceof Bitmap) {
            CacheDoubleUtils.getInstance().put(key, (Bitmap) value);
        } else {
            CacheMemoryUtils.getInstance().put(key, value);
        }
    }

    public String getString(String key) {
        return CacheDoubleUtils.getInstance().getString(key);
    }

    public Bitmap getBitmap(String key) {
        return CacheDoubleUtils.getInstance().getBitmap(key);
    }

    public <T> T get(String key, T defaultValue) {
        return CacheMemoryUtils.getInstance().get(key, defaultValue);
    }

    /** Empties the cache (memory and disk). */
    public void clear() {
        CacheDoubleUtils.getInstance().clear();
        CacheMemoryUtils.getInstance().clear();
    }
}
