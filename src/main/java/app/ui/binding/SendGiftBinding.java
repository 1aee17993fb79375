package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.prilevio.app.widget.NestedScrollWebView;

import app.common.base.ViewProvider;

/**
 * Views of the room level page (layout fragment_send_gift, SendGiftFragment): the level panel (icon, the current and
 * next level icons, progress, the points text), the title and the level web page, in SendGiftFragment's constructor
 * order. The Java level callbacks (RoomLevelUpdater) read the same views under their own names.
 */
public final class SendGiftBinding implements ViewProvider {
    public final NestedScrollView rootView;
    public final ImageView ivLevel;
    public final ImageView ivLevelLeft;
    public final ImageView ivLevelRight;
    public final LinearLayout lyLv;
    public final ProgressBar progressBar;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final NestedScrollWebView webView;
    /** The same views under the names RoomLevelUpdater uses. */
    public final ImageView levelIcon;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView expText;
    public final TextView titleText;

    public SendGiftBinding(NestedScrollView rootView, ImageView ivLevel, ImageView ivLevelLeft, ImageView ivLevelRight,
            LinearLayout lyLv, ProgressBar progressBar, TextView tvContent, TextView tvTitle, NestedScrollWebView webView) {
        this.rootView = rootView;
        this.ivLevel = ivLevel;
        this.ivLevelLeft = ivLevelLeft;
        this.ivLevelRight = ivLevelRight;
        this.lyLv = lyLv;
        this.progressBar = progressBar;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.webView = webView;
        this.levelIcon = ivLevel;
        this.iconLeft = ivLevelLeft;
        this.iconRight = ivLevelRight;
        this.expText = tvContent;
        this.titleText = tvTitle;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
