/*
 * Holds the eleven views of one media row so an adapter can reach them without repeated lookups.
 * The constructor is private, so bind is the only way to make an instance. bind takes the row's
 * root, which must be a SwipeLayout, and looks up the other ten children by id. getRoot hands back
 * that same root for the ViewBinding contract.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.RoundCornerRelativeLayout;
import com.prilevio.app.R;
import com.tencent.qcloud.tuikit.timcommon.component.swipe.SwipeLayout;

/** The views of a KTV media row (layout item_local_media) that LocalMediaAdapter binds. */
public final class ItemMediaBinding implements ViewBinding {
    /**
     * All fields are final and set once in the constructor, and swipeLayout doubles as the root.
     */
    public final SwipeLayout swipeLayout;
    public final TextView tvIndex;
    public final FrameLayout lyMusic;
    public final RoundCornerRelativeLayout lyVideoPhoto;
    public final ImageView ivPhoto;
    public final ImageView ivPlayVideo;
    public final TextView tvTitle;
    public final TextView tvAuthor;
    public final TextView tvSubContent;
    public final ImageView ivPlay;
    public final ImageView ivPause;

    private ItemMediaBinding(SwipeLayout swipeLayout, TextView tvIndex, FrameLayout lyMusic,
            RoundCornerRelativeLayout lyVideoPhoto, ImageView ivPhoto, ImageView ivPlayVideo,
            TextView tvTitle, TextView tvAuthor, TextView tvSubContent, ImageView ivPlay, ImageView ivPause) {
        this.swipeLayout = swipeLayout;
        this.tvIndex = tvIndex;
        this.lyMusic = lyMusic;
        this.lyVideoPhoto = lyVideoPhoto;
        this.ivPhoto = ivPhoto;
        this.ivPlayVideo = ivPlayVideo;
        this.tvTitle = tvTitle;
        this.tvAuthor = tvAuthor;
        this.tvSubContent = tvSubContent;
        this.ivPlay = ivPlay;
        this.ivPause = ivPause;
    }

    @Override
    public SwipeLayout getRoot() {
        return swipeLayout;
    }

    /**
     * The cast throws ClassCastException when the root is not a SwipeLayout. Each findViewById
     * result is stored unchecked, so an id absent from the inflated layout leaves that field null
     * instead of failing here.
     */
    public static ItemMediaBinding bind(View rootView) {
        return new ItemMediaBinding((SwipeLayout) rootView,
                rootView.findViewById(R.id.tvIndex),
                rootView.findViewById(R.id.lyMusic),
                rootView.findViewById(R.id.lyVideoPhoto),
                rootView.findViewById(R.id.ivPhoto),
                rootView.findViewById(R.id.ivPlayVideo),
                rootView.findViewById(R.id.tvTitle),
                rootView.findViewById(R.id.tvAuthor),
                rootView.findViewById(R.id.tvSubContent),
                rootView.findViewById(R.id.ivPlay),
                rootView.findViewById(R.id.ivPause));
    }
}
