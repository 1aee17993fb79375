/*
 * Keeps a LinearLayout root and two ImageViews together as one object; the caller finds the views
 * and passes them to the constructor, which only stores them, and getView returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.common.base.ViewProvider;

public final class ImagePairBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    public ImagePairBinding(
        @NonNull LinearLayout root,
        @NonNull ImageView image1,
        @NonNull ImageView image2
    ) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
