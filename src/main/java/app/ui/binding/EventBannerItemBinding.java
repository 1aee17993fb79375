/*
 * Binds one event banner page from a root already inflated from item_event_banner. bind finds the
 * six child views, throws NullPointerException naming the first one missing, and passes them with
 * the root to the constructor. The constructor stores each view twice, once in a named field and
 * once in a one-letter field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

import app.common.base.ViewProvider;
import util.ViewFinder;

/**
 * Binding of one event banner page (layout item_event_banner): background image, title, start
 * time and the room-type tag (icon and label on a background).
 */
public final class EventBannerItemBinding implements ViewProvider {
    public final FrameLayout rootView;
    public final ShapeableImageView ivBg;
    public final TextView tvTime;
    public final ImageView ivTag;
    public final LinearLayout lyTag;
    public final TextView tvTag;
    public final TextView tvTitle;
    /** The same views under the names of the merged binding the decompiled adapters use (e1_2). */
    public final View c, d, e, f, g, h, i;

    public EventBannerItemBinding(FrameLayout rootView, ShapeableImageView ivBg, TextView tvTime, ImageView ivTag,
                                  LinearLayout lyTag, TextView tvTag, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvTime = tvTime;
        this.ivTag = ivTag;
        this.lyTag = lyTag;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        // Each one-letter field holds the same object as the named field assigned above it, from c
        // for the root through i for the title. Both names therefore always refer to one view.
        this.c = rootView;
        this.d = ivBg;
        this.e = tvTime;
        this.f = ivTag;
        this.g = lyTag;
        this.h = tvTag;
        this.i = tvTitle;
    }

    public static EventBannerItemBinding bind(View root) {
        // The root is not in this list. views[0] is ivBg and views[5] is tvTitle, matching the
        // casts below.
        int[] ids = {R.id.iv_bg, R.id.tv_time, R.id.iv_tag, R.id.ly_tag, R.id.tv_tag, R.id.tv_title};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new EventBannerItemBinding((FrameLayout) root, (ShapeableImageView) views[0], (TextView) views[1],
                (ImageView) views[2], (LinearLayout) views[3], (TextView) views[4], (TextView) views[5]);
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
