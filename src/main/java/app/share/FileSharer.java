/*
 * Declares two file operations, share and send, with identical parameters; each reports its
 * outcome through the given ResultListener.
 */
package app.share;

import android.app.Activity;

import java.util.ArrayList;

public interface FileSharer {
  void share(
      Activity activity,
      ArrayList<FileEntry> files,
      ArrayList<String> formats,
      boolean allowMultiple,
      ResultListener listener);

  void send(
      Activity activity,
      ArrayList<FileEntry> files,
      ArrayList<String> formats,
      boolean allowMultiple,
      ResultListener listener);
}
