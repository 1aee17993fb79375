/*
 * Holds text and dimensions; DEFAULT_FLAGS ends up with the same value on every API level.
 */
package app.share;

import android.os.Build;

public final class ShareRequest {
  public String text;
  public int width;
  public int height;

  public static final int DEFAULT_FLAGS;

  static {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {}
    DEFAULT_FLAGS = 65536;
  }
}
