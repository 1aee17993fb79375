/*
 * Caches the child views of a ConstraintLayout-rooted item (six images, two containers, a
 * FlowLayout and three texts) so callers read fields instead of searching the tree. bind builds
 * one from an existing view by looking up each required child in a fixed order. It either returns
 * the filled binding or throws, naming the first child it could not find. The constructor only
 * stores what bind found, and getView returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.base.ViewProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.nex3z.flowlayout.FlowLayout;

import util.ViewFinder;

public final class FlowTagsBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ShapeableImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView image6;

    @NonNull
    public final LinearLayout container1;

    @NonNull
    public final FlowLayout tagLayout;

    @NonNull
    public final LinearLayout container2;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    /**
     * Only stores the arguments; the null checks happen in bind before it is called.
     */
    public FlowTagsBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView image1,
        @NonNull ImageView image2,
        @NonNull ShapeableImageView image3,
        @NonNull ImageView image4,
        @NonNull ImageView image5,
        @NonNull ImageView image6,
        @NonNull LinearLayout container1,
        @NonNull FlowLayout tagLayout,
        @NonNull LinearLayout container2,
        @NonNull TextView text1,
        @NonNull TextView text2,
        @NonNull TextView text3
    ) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.container1 = container1;
        this.tagLayout = tagLayout;
        this.container2 = container2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /**
     * The passed view must be the ConstraintLayout root itself, and all thirteen IDs below must
     * resolve under it for a binding to be returned.
     */
    @NonNull
    public static FlowTagsBinding bind(@NonNull View view) {
        // Set just before each lookup, so after a failed one it holds the ID that came back null.
        int id;
        // The labeled block only scopes the nested checks: a null at any level skips the deeper
        // ones and falls out to the throw, and the innermost return is the one way past it.
        // Example: if image1 and image2 resolve but the image3 lookup is null, id still holds the
        // image3 ID and the message names that resource.
        missingId: {
            id = 2131362476;
            // Casting a null result is harmless, but a child of another class throws
            // ClassCastException here rather than reaching the missing-view message.
            ImageView image1 = (ImageView) ViewFinder.findChildView(2131362476, view);
            if (image1 != null) {
                id = 2131362477;
                ImageView image2 = (ImageView) ViewFinder.findChildView(2131362477, view);
                if (image2 != null) {
                    id = 2131362529;
                    ShapeableImageView image3 = (ShapeableImageView) ViewFinder.findChildView(2131362529, view);
                    if (image3 != null) {
                        id = 2131362636;
                        ImageView image4 = (ImageView) ViewFinder.findChildView(2131362636, view);
                        if (image4 != null) {
                            id = 2131362681;
                            ImageView image5 = (ImageView) ViewFinder.findChildView(2131362681, view);
                            if (image5 != null) {
                                id = 2131362682;
                                ImageView image6 = (ImageView) ViewFinder.findChildView(2131362682, view);
                                if (image6 != null) {
                                    id = 2131362842;
                                    LinearLayout container1 = (LinearLayout) ViewFinder.findChildView(2131362842, view);
                                    if (container1 != null) {
                                        id = 2131362862;
                                        FlowLayout tagLayout = (FlowLayout) ViewFinder.findChildView(2131362862, view);
                                        if (tagLayout != null) {
                                            id = 2131362919;
                                            LinearLayout container2 = (LinearLayout) ViewFinder.findChildView(2131362919, view);
                                            if (container2 != null) {
                                                // required to be present, but not kept as a field
                                                id = 2131363064;
                                                LinearLayout verticalLayout = (LinearLayout) ViewFinder.findChildView(2131363064, view);
                                                // Its absence still ends bind with its own ID in the
                                                // message.
                                                if (verticalLayout != null) {
                                                    id = 2131363972;
                                                    TextView text1 = (TextView) ViewFinder.findChildView(2131363972, view);
                                                    if (text1 != null) {
                                                        id = 2131363973;
                                                        TextView text2 = (TextView) ViewFinder.findChildView(2131363973, view);
                                                        if (text2 != null) {
                                                            id = 2131363974;
                                                            TextView text3 = (TextView) ViewFinder.findChildView(2131363974, view);
                                                            if (text3 != null) {
                                                                // The root cast runs only after every lookup
                                                                // succeeded, so a wrongly typed root fails here, not
                                                                // earlier.
                                                                return new FlowTagsBinding((ConstraintLayout) view, image1, image2, image3, image4, image5, image6, container1, tagLayout, container2, text1, text2, text3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into its package:type/entry name; an ID unknown to these
        // Resources throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
