/*
 * Receives the URIs from a finished or denied file action.
 */
package app.share;

import android.net.Uri;

import java.util.ArrayList;

public interface ResultListener {
  void onFinished(ArrayList<Uri> uris, boolean allowMultiChoice);

  void onDenied(ArrayList<Uri> uris);
}
