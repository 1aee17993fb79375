/*
 * Caches the child views of a FrameLayout-rooted grid (four ShapeableImageViews, three
 * RelativeLayout rows and seven texts) so callers use fields instead of searching the tree. bind
 * fills it from an existing view by looking up fourteen IDs in a fixed order. It either returns
 * the binding or throws a NullPointerException naming the first ID that came back null. The
 * constructor only stores what it is given, and getView returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.base.ViewProvider;

import com.google.android.material.imageview.ShapeableImageView;

import util.ViewFinder;

public final class ImageGridBinding implements ViewProvider {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ShapeableImageView image1;

    @NonNull
    public final ShapeableImageView image2;

    @NonNull
    public final ShapeableImageView image3;

    @NonNull
    public final ShapeableImageView image4;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    /**
     * The rows are cast to RelativeLayout in bind, so the layout must use that class at these IDs.
     */
    @NonNull
    public final RelativeLayout row1;

    @NonNull
    public final RelativeLayout row2;

    @NonNull
    public final RelativeLayout row3;

    /**
     * Parameters take images, then rows, then texts, unlike the field order where texts precede
     * rows; positional callers must follow this signature, and because the seven TextView
     * parameters share a type, a swap still compiles.
     */
    public ImageGridBinding(
        @NonNull FrameLayout root,
        @NonNull ShapeableImageView image1,
        @NonNull ShapeableImageView image2,
        @NonNull ShapeableImageView image3,
        @NonNull ShapeableImageView image4,
        @NonNull RelativeLayout row1,
        @NonNull RelativeLayout row2,
        @NonNull RelativeLayout row3,
        @NonNull TextView text1,
        @NonNull TextView text2,
        @NonNull TextView text3,
        @NonNull TextView text4,
        @NonNull TextView text5,
        @NonNull TextView text6,
        @NonNull TextView text7
    ) {
        // Assignments follow the parameter order; nothing is checked or copied.
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /**
     * view must itself be the FrameLayout root, and its fourteen children must all resolve for a
     * binding to come back.
     */
    @NonNull
    public static ImageGridBinding bind(@NonNull View view) {
        // Reassigned before each lookup, so on failure it names the lookup that returned null.
        int id;
        // The labeled block only scopes the nested checks; any null result skips the deeper levels
        // and drops to the throw, and the innermost return is the sole way out. Example: if all
        // images and rows resolve but the text5 lookup returns null, id holds the value set just
        // before it and the message names that resource.
        missingId: {
            id = 2131362441;
            // A found child of a different class throws ClassCastException here, before any null
            // check.
            ShapeableImageView image1 = (ShapeableImageView) ViewFinder.findChildView(2131362441, view);
            if (image1 != null) {
                id = 2131362541;
                ShapeableImageView image2 = (ShapeableImageView) ViewFinder.findChildView(2131362541, view);
                if (image2 != null) {
                    id = 2131362542;
                    ShapeableImageView image3 = (ShapeableImageView) ViewFinder.findChildView(2131362542, view);
                    if (image3 != null) {
                        id = 2131362543;
                        ShapeableImageView image4 = (ShapeableImageView) ViewFinder.findChildView(2131362543, view);
                        if (image4 != null) {
                            id = 2131363018;
                            RelativeLayout row1 = (RelativeLayout) ViewFinder.findChildView(2131363018, view);
                            if (row1 != null) {
                                id = 2131363019;
                                RelativeLayout row2 = (RelativeLayout) ViewFinder.findChildView(2131363019, view);
                                if (row2 != null) {
                                    id = 2131363020;
                                    RelativeLayout row3 = (RelativeLayout) ViewFinder.findChildView(2131363020, view);
                                    if (row3 != null) {
                                        id = 2131363898;
                                        TextView text1 = (TextView) ViewFinder.findChildView(2131363898, view);
                                        if (text1 != null) {
                                            id = 2131363899;
                                            TextView text2 = (TextView) ViewFinder.findChildView(2131363899, view);
                                            if (text2 != null) {
                                                id = 2131363900;
                                                TextView text3 = (TextView) ViewFinder.findChildView(2131363900, view);
                                                if (text3 != null) {
                                                    id = 2131363926;
                                                    TextView text4 = (TextView) ViewFinder.findChildView(2131363926, view);
                                                    if (text4 != null) {
                                                        id = 2131363927;
                                                        TextView text5 = (TextView) ViewFinder.findChildView(2131363927, view);
                                                        if (text5 != null) {
                                                            id = 2131363928;
                                                            TextView text6 = (TextView) ViewFinder.findChildView(2131363928, view);
                                                            if (text6 != null) {
                                                                id = 2131363933;
                                                                TextView text7 = (TextView) ViewFinder.findChildView(2131363933, view);
                                                                if (text7 != null) {
                                                                    // The root is cast only after all lookups succeed,
                                                                    // so a root that is not a FrameLayout fails at this
                                                                    // point.
                                                                    return new ImageGridBinding((FrameLayout) view, image1, image2, image3, image4, row1, row2, row3, text1, text2, text3, text4, text5, text6, text7);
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
        }
        // getResourceName maps id to its package:type/entry name; an ID these Resources do not
        // know throws Resources.NotFoundException rather than this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
