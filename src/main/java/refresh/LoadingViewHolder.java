package refresh;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import refreshcore.LoadMoreFooter;
import refreshcore.RefreshContainer;
import refreshstate.RefreshStatus;
import refreshview.BaseIndicatorView;

/**
 * Load-more footer that shows a status message and spins an icon while loading.
 */
public final class LoadingViewHolder extends BaseIndicatorView implements LoadMoreFooter {
    public static final int VIEW_TYPE = 0;
    public final ImageView loadingIcon;
    public final ObjectAnimator rotateAnimator;
    public final TextView messageView;

    public LoadingViewHolder(View view) {
        super(view);
        this.messageView = (TextView) view.findViewById(2131363398);
        this.loadingIcon = (ImageView) view.findViewById(2131363397);
        // One full turn every 800 ms, repeating without end at constant speed until cancelled.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.loadingIcon, "rotation", new float[]{0.0f, 360.0f});
        this.rotateAnimator = ofFloat;
        ofFloat.setDuration(800L);
        this.rotateAnimator.setRepeatCount(-1);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public boolean showLoading(boolean z) {
        // When true the icon is hidden and a message shown; the argument is returned unchanged.
        if (z) {
            this.loadingIcon.setVisibility(8);
            this.messageView.setText(getContext().getString(2131887302));
        }
        return z;
    }

    @Override
    public void bindState(RefreshContainer refreshContainer, RefreshStatus oldState, RefreshStatus newState) {
        // The base class sees the change first.
        super.bindState(refreshContainer, oldState, newState);
        // Only Loading starts the spin; LoadFinish and PullUpToLoad hide and stop it, and other
        // states leave the view as it is.
        if (newState == RefreshStatus.Loading) {
            this.messageView.setText(getContext().getString(2131887104));
            this.loadingIcon.setVisibility(0);
            this.rotateAnimator.start();
        } else if (newState == RefreshStatus.LoadFinish) {
            this.messageView.setText(getContext().getString(2131887102));
            this.loadingIcon.setVisibility(8);
            this.rotateAnimator.cancel();
        } else if (newState == RefreshStatus.PullUpToLoad) {
            this.messageView.setText(getContext().getString(2131887103));
            this.loadingIcon.setVisibility(8);
            this.rotateAnimator.cancel();
        }
    }
}
