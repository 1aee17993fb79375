/*
 * Callback that receives the clicked view and the URL of a link span.
 */
package app.indexing;

import android.view.View;

public interface LinkClickListener {
    void onLinkClick(View view, String url);
}
