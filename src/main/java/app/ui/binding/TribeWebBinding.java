/*
 * Holds the views of the tribe web page. The caller passes the root, the title bar parts and the
 * web view, and the constructor finds the level panel and its parts itself. Those seven lookups
 * search the whole root tree, so their ids must be unique there. findViewById yields null for any
 * of them that is absent, and no check here stops that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.prilevio.app.R;
import com.prilevio.app.widget.NestedScrollWebView;

import app.common.base.ViewProvider;

/**
 * Views of the tribe page (layout fragment_tribe_web): the title bar, the tribe level panel and the web page.
 */
public final class TribeWebBinding implements ViewProvider {
    public final NestedScrollView rootView;
    public final ImageView leftButton;
    public final ImageView iLeftButton;
    public final ImageView rightButton;
    public final LinearLayout topBar;
    public final ProgressBar loading;
    public final TextView titleText;
    public final TextView subtitleText;
    public final NestedScrollWebView webView;
    /** The level panel, looked up under the root. */
    public final View lyLv;
    public final ImageView ivLevel;
    public final TextView tvContribution;
    public final ImageView ivLevelStart;
    public final ImageView ivLevelEnd;
    public final ProgressBar pbLevel;
    public final TextView tvLevelTip;

    public TribeWebBinding(NestedScrollView rootView, ImageView leftButton, ImageView iLeftButton, ImageView rightButton,
            LinearLayout topBar, ProgressBar loading, TextView titleText, TextView subtitleText, NestedScrollWebView webView) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.iLeftButton = iLeftButton;
        this.rightButton = rightButton;
        this.topBar = topBar;
        this.loading = loading;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
        // All lookups run on rootView, so the constructor needs a non-null root. The level views
        // are searched from the root, not from inside lyLv, so a matching id elsewhere in the page
        // would be found first.
        this.lyLv = rootView.findViewById(R.id.ly_lv);
        this.ivLevel = rootView.findViewById(R.id.iv_level);
        this.tvContribution = rootView.findViewById(R.id.tv_contribution);
        this.ivLevelStart = rootView.findViewById(R.id.iv_level_start);
        this.ivLevelEnd = rootView.findViewById(R.id.iv_level_end);
        this.pbLevel = rootView.findViewById(R.id.pb_level);
        this.tvLevelTip = rootView.findViewById(R.id.tv_level_tip);
    }

    /**
     * getRoot and getView return the same NestedScrollView; getRoot keeps its exact type for
     * callers that need it.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
