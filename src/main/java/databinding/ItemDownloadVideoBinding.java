/*
 * Wraps an already inflated download row whose root must be a SwipeLayout, and looks up its
 * thirteen child views once. bind is the only way in because the constructor is private. It
 * creates no views, so the caller must inflate the layout first. None of the lookups is checked: a
 * child missing from the layout leaves its field null with no exception, and callers only meet the
 * problem when they first use that field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.base.ViewProvider;

import com.luck.picture.lib.widget.RoundCornerRelativeLayout;
import com.prilevio.app.R;
import com.tencent.qcloud.tuikit.timcommon.component.swipe.SwipeLayout;

/**
 * The views of a KTV video download row (layout item_download_video) that download.ui.EmptyFragment binds.
 */
public final class ItemDownloadVideoBinding implements ViewProvider {
    public final SwipeLayout swipeLayout;
    public final RoundCornerRelativeLayout lyVideoPhoto;
    public final ImageView ivPhoto;
    public final ImageView ivPlayVideo;
    public final TextView tvVideoName;
    public final TextView tvAuthor;
    public final TextView tvSubContent;
    public final LinearLayout lySingCount;
    public final TextView tvSingCount;
    public final ImageView ivDownTag;
    public final View vPbarBg;
    public final ProgressBar progressBar;
    public final TextView tvSel;
    public final TextView tvProgress;

    private ItemDownloadVideoBinding(View root) {
        // A root of any other type throws ClassCastException here, before any child lookup runs.
        this.swipeLayout = (SwipeLayout) root;
        // findViewById searches the root and its descendants; an ID that is not there yields null,
        // which is stored as is.
        this.lyVideoPhoto = root.findViewById(R.id.lyVideoPhoto);
        this.ivPhoto = root.findViewById(R.id.ivPhoto);
        this.ivPlayVideo = root.findViewById(R.id.ivPlayVideo);
        this.tvVideoName = root.findViewById(R.id.tvVideoName);
        this.tvAuthor = root.findViewById(R.id.tvAuthor);
        this.tvSubContent = root.findViewById(R.id.tvSubContent);
        this.lySingCount = root.findViewById(R.id.lySingCount);
        this.tvSingCount = root.findViewById(R.id.tvSingCount);
        this.ivDownTag = root.findViewById(R.id.ivDownTag);
        this.vPbarBg = root.findViewById(R.id.vPbarBg);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvSel = root.findViewById(R.id.tvSel);
        this.tvProgress = root.findViewById(R.id.tvProgress);
    }

    public static ItemDownloadVideoBinding bind(View root) {
        return new ItemDownloadVideoBinding(root);
    }

    @Override
    public View getView() {
        return swipeLayout;
    }
}
