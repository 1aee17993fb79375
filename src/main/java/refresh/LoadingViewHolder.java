/*
 * Footer component for a SmartRefreshLayout list: it finds a message text and an icon in the given
 * view, then changes the text and shows or hides a spinning icon as the layout reports load
 * states. The layout calls onStateChanged on each transition, and setNoMoreData switches to the
 * end message. The rotation animator is built once in the constructor and is afterwards only
 * started or cancelled, so every load reuses the same instance.
 */
package refresh;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public final class LoadingViewHolder extends SimpleComponent implements RefreshFooter {
    public static final int VIEW_TYPE = 0;
    public final ImageView loadingIcon;
    public final ObjectAnimator rotateAnimator;
    public final TextView messageView;

    public LoadingViewHolder(View view) {
        super(view);
        this.messageView = (TextView) view.findViewById(2131363398);
        this.loadingIcon = (ImageView) view.findViewById(2131363397);
        // One full turn every 800 ms at constant (linear) speed, repeating without end until
        // cancel is called.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.loadingIcon, "rotation", new float[]{0.0f, 360.0f});
        this.rotateAnimator = ofFloat;
        ofFloat.setDuration(800L);
        this.rotateAnimator.setRepeatCount(-1);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public boolean setNoMoreData(boolean z) {
        // When z is false, text and icon stay as they are and false is returned.
        if (z) {
            this.loadingIcon.setVisibility(8);
            this.messageView.setText(getContext().getString(2131887302));
        }
        return z;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshContainer, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshContainer, oldState, newState);
        // Any state other than these three leaves the text, icon and animation unchanged.
        if (newState == RefreshState.Loading) {
            this.messageView.setText(getContext().getString(2131887104));
            this.loadingIcon.setVisibility(0);
            this.rotateAnimator.start();
        } else if (newState == RefreshState.LoadFinish) {
            this.messageView.setText(getContext().getString(2131887102));
            this.loadingIcon.setVisibility(8);
            this.rotateAnimator.cancel();
        } else if (newState == RefreshState.PullUpToLoad) {
            this.messageView.setText(getContext().getString(2131887103));
            this.loadingIcon.setVisibility(8);
            this.rotateAnimator.cancel();
        }
    }
}
