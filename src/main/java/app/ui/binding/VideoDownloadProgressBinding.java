/*
 * Binds layout dialog_video_download_progress. inflate creates the root, bind looks up six
 * children through an id table and fails on the first one absent, and the constructor stores them
 * so the dialog can update the name, the progress and the buttons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import util.ViewFinder;

/**
 * KTV video download dialog (VideoDownloadProgressFragment): the video name, the progress bar and percentage, and the cancel / use buttons.
 */
public final class VideoDownloadProgressBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvName;
    public final ProgressBar progressBar;
    public final TextView tvProgress;
    public final LinearLayout lyButtons;
    public final TextView btnCancel;
    public final TextView btnUse;

    public VideoDownloadProgressBinding(LinearLayout root, TextView tvName, ProgressBar progressBar, TextView tvProgress, LinearLayout lyButtons, TextView btnCancel, TextView btnUse) {
        this.root = root;
        this.tvName = tvName;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.lyButtons = lyButtons;
        this.btnCancel = btnCancel;
        this.btnUse = btnUse;
    }

    public static VideoDownloadProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false returns the dialog's own root rather than parent, and bind
     * casts that root to LinearLayout. attachToParent true then adds it to parent, which must be
     * non-null.
     */
    public static VideoDownloadProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_video_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoDownloadProgressBinding bind(View root) {
        // The array order is fixed by the casts on the return line: index 0 is tv_video_name
        // through index 5, btn_video_use. Adding an id means extending both the array and the
        // constructor call at the same index.
        int[] ids = {R.id.tv_video_name, R.id.pb_video_download, R.id.tv_video_progress, R.id.ly_video_download_buttons, R.id.btn_video_cancel, R.id.btn_video_use};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // A missing id stops the loop at once, so only the first absent view is named. For
            // example, without pb_video_download the message names it even if later ids are also
            // absent.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new VideoDownloadProgressBinding((LinearLayout) root, (TextView) views[0], (ProgressBar) views[1], (TextView) views[2], (LinearLayout) views[3], (TextView) views[4], (TextView) views[5]);
    }

    @Override
    public View getView() {
        return root;
    }
}
