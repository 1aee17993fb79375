/*
 * Caches the child views of a LinearLayout-rooted selectable item: a CheckBox, three images, a
 * container and four texts. bind fills it from an existing view by checking ten IDs in a fixed
 * order, including one image it requires but does not keep. It either returns the binding or
 * throws, naming the first ID whose lookup was null. The constructor only stores what bind found,
 * and getView returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.base.ViewProvider;

import util.ViewFinder;

public final class SelectableItemBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final LinearLayout container;

    /**
     * Parameter order puts container before the four texts, unlike the field order; the TextView
     * parameters share a type, so swapping them compiles and binds the wrong views.
     */
    public SelectableItemBinding(
        @NonNull LinearLayout root,
        @NonNull CheckBox checkBox,
        @NonNull ImageView image1,
        @NonNull ImageView image2,
        @NonNull ImageView image3,
        @NonNull LinearLayout container,
        @NonNull TextView text1,
        @NonNull TextView text2,
        @NonNull TextView text3,
        @NonNull TextView text4
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.container = container;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /**
     * view must be the LinearLayout root itself; its cast runs only after all ten lookups succeed.
     */
    @NonNull
    public static SelectableItemBinding bind(@NonNull View view) {
        // Updated before every lookup so that on failure it holds the ID that came back null.
        int id;
        // The labeled block only scopes the nested checks: a null anywhere skips the rest and
        // falls to the throw. Example: if the CheckBox resolves but the unkept image does not, id
        // holds that image's ID and bind throws for a view the binding would never expose.
        missingId: {
            id = 2131362044;
            CheckBox checkBox = (CheckBox) ViewFinder.findChildView(2131362044, view);
            if (checkBox != null) {
                // required to be present, but not kept as a field
                id = 2131362479;
                // The cast is applied before the comparison, so a view of another class at this ID
                // throws ClassCastException even though it is never used.
                if ((ImageView) ViewFinder.findChildView(2131362479, view) != null) {
                    id = 2131362612;
                    ImageView image1 = (ImageView) ViewFinder.findChildView(2131362612, view);
                    if (image1 != null) {
                        id = 2131362617;
                        ImageView image2 = (ImageView) ViewFinder.findChildView(2131362617, view);
                        if (image2 != null) {
                            id = 2131362716;
                            ImageView image3 = (ImageView) ViewFinder.findChildView(2131362716, view);
                            if (image3 != null) {
                                id = 2131362865;
                                LinearLayout container = (LinearLayout) ViewFinder.findChildView(2131362865, view);
                                if (container != null) {
                                    id = 2131363748;
                                    TextView text1 = (TextView) ViewFinder.findChildView(2131363748, view);
                                    if (text1 != null) {
                                        id = 2131363909;
                                        TextView text2 = (TextView) ViewFinder.findChildView(2131363909, view);
                                        if (text2 != null) {
                                            id = 2131363967;
                                            TextView text3 = (TextView) ViewFinder.findChildView(2131363967, view);
                                            if (text3 != null) {
                                                id = 2131364018;
                                                TextView text4 = (TextView) ViewFinder.findChildView(2131364018, view);
                                                if (text4 != null) {
                                                    return new SelectableItemBinding((LinearLayout) view, checkBox, image1, image2, image3, container, text1, text2, text3, text4);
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
        // getResourceName maps id to its package:type/entry name; an ID unknown to these Resources
        // throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
