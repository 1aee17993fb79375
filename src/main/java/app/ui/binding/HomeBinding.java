/*
 * Holds a large set of views and one nested binding for a screen rooted at a ConstraintLayout. It
 * offers no inflate or bind method: the caller must find every view and pass them all to the
 * constructor, which stores each in the same-named final field. getView exposes only the root, so
 * other code reaches the child views through these public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qgame.animplayer.AnimView;

import app.common.base.ViewProvider;

/**
 * Binding for a large layout rooted at a ConstraintLayout.
 */
public final class HomeBinding implements ViewProvider {

    /**
     * Returned by getView; nothing here checks that the other fields lie beneath it in the view
     * tree.
     */
    public final ConstraintLayout root;
    /**
     * topDivider, bottomDivider and overlayDivider are typed as plain View, so code that needs a
     * particular subtype must cast them.
     */
    public final View topDivider;
    /**
     * Frame containers are stored as given; no child is added to them here.
     */
    public final FrameLayout headerContainer;
    public final View bottomDivider;
    /**
     * The only editable text field in the binding; no listener or input type is set here.
     */
    public final EditText searchInput;
    public final FrameLayout leftPanel;
    public final FrameLayout rightPanel;
    public final View overlayDivider;
    /**
     * The numbered image fields follow the constructor's parameter order, not any order in the
     * layout; numbering jumps from image14 to image15 after shape4 and runs to image23.
     */
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final ImageView image8;
    public final ImageView image9;
    public final ImageView image10;
    public final ImageView image11;
    public final ImageView image12;
    public final ImageView image13;
    public final ImageView image14;
    /**
     * ShapeableImageView fields are numbered apart from the plain images but are interleaved with
     * them in the parameter list, for example shape5 sits between image15 and image16.
     */
    public final ShapeableImageView shape1;
    public final ShapeableImageView shape2;
    public final ShapeableImageView shape3;
    public final ShapeableImageView shape4;
    public final ImageView image15;
    public final ShapeableImageView shape5;
    public final ImageView image16;
    public final ImageView image17;
    public final ImageView image18;
    public final ShapeableImageView shape6;
    public final ShapeableImageView shape7;
    public final ShapeableImageView shape8;
    public final ImageView image19;
    public final ImageView image20;
    public final ImageView image21;
    /**
     * linear1 to linear21 and relative1 to relative7 are each numbered by type in parameter order
     * and mixed together there, for example relative1 comes after layoutManager and before
     * linear5.
     */
    public final LinearLayout linear1;
    public final LinearLayout linear2;
    public final LinearLayout linear3;
    public final LinearLayout linear4;
    /**
     * Stored as passed.
     */
    public final View layoutManager;
    public final RelativeLayout relative1;
    public final LinearLayout linear5;
    /**
     * A nested binding object rather than a View; it is stored as given, and getView never returns
     * it.
     */
    public final FlowTagsBinding flowTags;
    public final LinearLayout linear6;
    public final LinearLayout linear7;
    public final LinearLayout linear8;
    public final LinearLayout linear9;
    public final LinearLayout linear10;
    public final LinearLayout linear11;
    public final LinearLayout linear12;
    public final LinearLayout linear13;
    public final RelativeLayout relative2;
    public final RelativeLayout relative3;
    public final LinearLayout linear14;
    public final RelativeLayout relative4;
    public final LinearLayout linear15;
    public final RelativeLayout relative5;
    public final RelativeLayout relative6;
    public final RelativeLayout relative7;
    public final LinearLayout linear16;
    public final LinearLayout linear17;
    public final LinearLayout linear18;
    public final LinearLayout linear19;
    public final LinearLayout linear20;
    public final LinearLayout linear21;
    /**
     * Two AnimView instances that this class only holds; nothing here starts or configures
     * playback.
     */
    public final AnimView animViewPrimary;
    public final AnimView animViewSecondary;
    /**
     * No adapter or layout manager is attached here, so whoever builds the binding must configure
     * the list.
     */
    public final RecyclerView contentList;
    public final ImageView image22;
    public final ImageView image23;
    /**
     * text1 to text14 are stored as passed; no text is set on them.
     */
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    public final TextView text10;
    public final TextView text11;
    public final TextView text12;
    public final TextView text13;
    public final TextView text14;
    /**
     * Last constructor parameter, held as passed, with no children or flip interval set here.
     */
    public final ViewFlipper viewFlipper;

    /**
     * Assigns each parameter to its field with no lookups or null checks, so a null argument stays
     * null in the field. Many neighbouring parameters share a type, such as image1 through
     * image14, so passing two of them in swapped positions compiles and silently binds the wrong
     * views.
     */
    public HomeBinding(ConstraintLayout root, View topDivider, FrameLayout headerContainer, View bottomDivider, EditText searchInput, FrameLayout leftPanel, FrameLayout rightPanel, View overlayDivider, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6, ImageView image7, ImageView image8, ImageView image9, ImageView image10, ImageView image11, ImageView image12, ImageView image13, ImageView image14, ShapeableImageView shape1, ShapeableImageView shape2, ShapeableImageView shape3, ShapeableImageView shape4, ImageView image15, ShapeableImageView shape5, ImageView image16, ImageView image17, ImageView image18, ShapeableImageView shape6, ShapeableImageView shape7, ShapeableImageView shape8, ImageView image19, ImageView image20, ImageView image21, LinearLayout linear1, LinearLayout linear2, LinearLayout linear3, LinearLayout linear4, View layoutManager, RelativeLayout relative1, LinearLayout linear5, FlowTagsBinding flowTags, LinearLayout linear6, LinearLayout linear7, LinearLayout linear8, LinearLayout linear9, LinearLayout linear10, LinearLayout linear11, LinearLayout linear12, LinearLayout linear13, RelativeLayout relative2, RelativeLayout relative3, LinearLayout linear14, RelativeLayout relative4, LinearLayout linear15, RelativeLayout relative5, RelativeLayout relative6, RelativeLayout relative7, LinearLayout linear16, LinearLayout linear17, LinearLayout linear18, LinearLayout linear19, LinearLayout linear20, LinearLayout linear21, AnimView animViewPrimary, AnimView animViewSecondary, RecyclerView contentList, ImageView image22, ImageView image23, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView text10, TextView text11, TextView text12, TextView text13, TextView text14, ViewFlipper viewFlipper) {
        this.root = root;
        this.topDivider = topDivider;
        this.headerContainer = headerContainer;
        this.bottomDivider = bottomDivider;
        this.searchInput = searchInput;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.overlayDivider = overlayDivider;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.image10 = image10;
        this.image11 = image11;
        this.image12 = image12;
        this.image13 = image13;
        this.image14 = image14;
        this.shape1 = shape1;
        this.shape2 = shape2;
        this.shape3 = shape3;
        this.shape4 = shape4;
        this.image15 = image15;
        this.shape5 = shape5;
        this.image16 = image16;
        this.image17 = image17;
        this.image18 = image18;
        this.shape6 = shape6;
        this.shape7 = shape7;
        this.shape8 = shape8;
        this.image19 = image19;
        this.image20 = image20;
        this.image21 = image21;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.linear3 = linear3;
        this.linear4 = linear4;
        this.layoutManager = layoutManager;
        this.relative1 = relative1;
        this.linear5 = linear5;
        this.flowTags = flowTags;
        this.linear6 = linear6;
        this.linear7 = linear7;
        this.linear8 = linear8;
        this.linear9 = linear9;
        this.linear10 = linear10;
        this.linear11 = linear11;
        this.linear12 = linear12;
        this.linear13 = linear13;
        this.relative2 = relative2;
        this.relative3 = relative3;
        this.linear14 = linear14;
        this.relative4 = relative4;
        this.linear15 = linear15;
        this.relative5 = relative5;
        this.relative6 = relative6;
        this.relative7 = relative7;
        this.linear16 = linear16;
        this.linear17 = linear17;
        this.linear18 = linear18;
        this.linear19 = linear19;
        this.linear20 = linear20;
        this.linear21 = linear21;
        this.animViewPrimary = animViewPrimary;
        this.animViewSecondary = animViewSecondary;
        this.contentList = contentList;
        this.image22 = image22;
        this.image23 = image23;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Returns only the root; callers that want child views use the public fields.
     */
    @Override
    public View getView() {
        return root;
    }
}
