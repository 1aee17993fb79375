/*
 * Holds direct references to the views under a RelativeLayout root so the code driving the screen
 * can reach each one by field. These views are images, two UserHeaderView headers, many
 * LinearLayout containers, two RecyclerViews, a NestedScrollView, texts and a divider. The
 * constructor takes every view already found and stores it, and three of them are also stored
 * under a second field name that callers use. getView returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ViewProvider;

import com.prilevio.app.widget.UserHeaderView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileScreenBinding implements ViewProvider {
    /**
     * The RelativeLayout every other field sits under, and the one view getView hands out.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final UserHeaderView header1;

    @NonNull
    public final ImageView image3;

    /**
     * image4 and image7 are ShapeableImageViews while the other images are plain ImageViews, so
     * the argument types differ by position.
     */
    @NonNull
    public final ShapeableImageView image4;

    @NonNull
    public final ImageView image5;

    /**
     * header1 and header2 are both UserHeaderView, the only custom widget type among the fields.
     */
    @NonNull
    public final UserHeaderView header2;

    @NonNull
    public final ImageView image6;

    @NonNull
    public final ShapeableImageView image7;

    @NonNull
    public final ImageView image8;

    @NonNull
    public final ImageView image9;

    @NonNull
    public final ImageView image10;

    @NonNull
    public final ImageView image11;

    @NonNull
    public final ImageView image12;

    /** The callers' names for image2 and image11. */
    @NonNull
    public final ImageView ivAnimThumb;

    @NonNull
    public final ImageView ivTopBg2;

    @NonNull
    public final LinearLayout container1;

    @NonNull
    public final LinearLayout container2;

    @NonNull
    public final LinearLayout container3;

    @NonNull
    public final LinearLayout container4;

    @NonNull
    public final RelativeLayout row;

    @NonNull
    public final LinearLayout container5;

    /**
     * list1 and list2 are separate RecyclerView references; this class sets no adapter or layout
     * manager on either, so callers must do so before items can show.
     */
    @NonNull
    public final RecyclerView list1;

    @NonNull
    public final RecyclerView list2;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final LinearLayout container6;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final LinearLayout container7;

    @NonNull
    public final LinearLayout container8;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final LinearLayout container9;

    @NonNull
    public final TextView text7;

    @NonNull
    public final LinearLayout container10;

    @NonNull
    public final LinearLayout container11;

    @NonNull
    public final LinearLayout container12;

    @NonNull
    public final LinearLayout container13;

    @NonNull
    public final TextView text8;

    /** The top name (tvTopName), the top bar GiftWallListener shows once the page has scrolled. */
    @NonNull
    public final TextView topBar;

    @NonNull
    public final TextView text9;

    @NonNull
    public final LinearLayout container14;

    @NonNull
    public final TextView text10;

    /**
     * Typed as plain View, so any view class can be passed in this slot.
     */
    @NonNull
    public final View divider;

    /**
     * Arguments are positional and many neighbours share a type, such as the runs of ImageView,
     * LinearLayout and TextView parameters, so swapping two of them still compiles and silently
     * binds the wrong view to a field.
     */
    public ProfileScreenBinding(
        @NonNull RelativeLayout root,
        @NonNull ImageView image1,
        @NonNull ImageView image2,
        @NonNull UserHeaderView header1,
        @NonNull ImageView image3,
        @NonNull ShapeableImageView image4,
        @NonNull ImageView image5,
        @NonNull UserHeaderView header2,
        @NonNull ImageView image6,
        @NonNull ShapeableImageView image7,
        @NonNull ImageView image8,
        @NonNull ImageView image9,
        @NonNull ImageView image10,
        @NonNull ImageView image11,
        @NonNull ImageView image12,
        @NonNull LinearLayout container1,
        @NonNull LinearLayout container2,
        @NonNull LinearLayout container3,
        @NonNull LinearLayout container4,
        @NonNull RelativeLayout row,
        @NonNull LinearLayout container5,
        @NonNull RecyclerView list1,
        @NonNull RecyclerView list2,
        @NonNull NestedScrollView scrollView,
        @NonNull TextView text1,
        @NonNull LinearLayout container6,
        @NonNull TextView text2,
        @NonNull TextView text3,
        @NonNull LinearLayout container7,
        @NonNull LinearLayout container8,
        @NonNull TextView text4,
        @NonNull TextView text5,
        @NonNull TextView text6,
        @NonNull LinearLayout container9,
        @NonNull TextView text7,
        @NonNull LinearLayout container10,
        @NonNull LinearLayout container11,
        @NonNull LinearLayout container12,
        @NonNull LinearLayout container13,
        @NonNull TextView text8,
        @NonNull TextView text9,
        @NonNull LinearLayout container14,
        @NonNull TextView text10,
        @NonNull View divider
    ) {
        // Nothing is checked or copied; each field holds the reference passed in.
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        // Assigned from the same argument as image2, so ivAnimThumb and image2 are one view, and a
        // change made through either name shows through the other.
        this.ivAnimThumb = image2;
        this.header1 = header1;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.header2 = header2;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.image10 = image10;
        this.image11 = image11;
        // Likewise ivTopBg2 is image11 under another name.
        this.ivTopBg2 = image11;
        this.image12 = image12;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.container4 = container4;
        this.row = row;
        this.container5 = container5;
        this.list1 = list1;
        this.list2 = list2;
        this.scrollView = scrollView;
        this.text1 = text1;
        this.container6 = container6;
        this.text2 = text2;
        this.text3 = text3;
        this.container7 = container7;
        this.container8 = container8;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.container9 = container9;
        this.text7 = text7;
        this.container10 = container10;
        this.container11 = container11;
        this.container12 = container12;
        this.container13 = container13;
        this.text8 = text8;
        // topBar is text8 itself, not a separate view, so hiding or showing topBar acts on text8.
        this.topBar = text8;
        this.text9 = text9;
        this.container14 = container14;
        this.text10 = text10;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getView() {
        // Returns the RelativeLayout root, the single view a caller adds to a parent.
        return root;
    }
}
