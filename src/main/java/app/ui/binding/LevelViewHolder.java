/*
 * Holds the views of the fragment_user_level layout so callers reach them through fields instead
 * of repeated lookups. Either inflate overload loads the layout and passes its root to bind, which
 * looks up every child by id once and hands the results to the constructor in order. bind can also
 * wrap a root inflated elsewhere. getRoot and getView return the same LinearLayout; getView serves
 * code that only knows the ViewProvider interface.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of LevelViewHolder (layout fragment_user_level).
 */
public final class LevelViewHolder implements ViewProvider {
    public final LinearLayout rootView;
    public final TextView levelTitle;
    public final ImageView levelIcon;
    public final LinearLayout lyLv;
    public final ImageView currentLevelIcon;
    public final ProgressBar progressBar;
    public final ImageView nextLevelIcon;
    public final TextView upgradeHint;
    public final LinearLayout lyLv0;
    public final TextView zeroLevelText;
    public final WebView webView;

    public LevelViewHolder(LinearLayout rootView, TextView levelTitle, ImageView levelIcon, LinearLayout lyLv, ImageView currentLevelIcon, ProgressBar progressBar, ImageView nextLevelIcon, TextView upgradeHint, LinearLayout lyLv0, TextView zeroLevelText, WebView webView) {
        this.rootView = rootView;
        this.levelTitle = levelTitle;
        this.levelIcon = levelIcon;
        this.lyLv = lyLv;
        this.currentLevelIcon = currentLevelIcon;
        this.progressBar = progressBar;
        this.nextLevelIcon = nextLevelIcon;
        this.upgradeHint = upgradeHint;
        this.lyLv0 = lyLv0;
        this.zeroLevelText = zeroLevelText;
        this.webView = webView;
    }

    /**
     * The parent is null here, so the root's own layout_width and layout_height are not turned
     * into LayoutParams, and whoever later adds the view to a container decides its size.
     */
    public static LevelViewHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LevelViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the parent only supplies LayoutParams for the
        // root and the explicit addView below does the attaching. When attachToParent is true,
        // parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_user_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nothing here checks for null, so an id the layout lacks leaves its field null. The root cast
     * throws ClassCastException unless the root is a LinearLayout.
     */
    public static LevelViewHolder bind(View root) {
        return new LevelViewHolder((LinearLayout) root,
                root.findViewById(R.id.level_title),
                root.findViewById(R.id.level_icon),
                root.findViewById(R.id.ly_lv),
                root.findViewById(R.id.current_level_icon),
                root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.next_level_icon),
                root.findViewById(R.id.upgrade_hint),
                root.findViewById(R.id.ly_lv0),
                root.findViewById(R.id.zero_level_text),
                root.findViewById(R.id.web_view));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
