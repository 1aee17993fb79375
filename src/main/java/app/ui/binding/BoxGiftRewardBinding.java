/*
 * Binds the box gift reward layout: inflate builds dialog_box_gift_reward and bind looks up the
 * header frame, title, reward name, description and close button, exposing them with the root
 * through getRoot and getView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of BoxGiftRewardBinding (layout dialog_box_gift_reward).
 */
public final class BoxGiftRewardBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final ImageView ivHeaderFrame;
    public final TextView title;
    public final TextView rewardName;
    public final TextView descriptionText;
    public final ImageView ivClose;

    public BoxGiftRewardBinding(LinearLayout rootView, ImageView ivHeaderFrame, TextView title, TextView rewardName, TextView descriptionText, ImageView ivClose) {
        this.rootView = rootView;
        this.ivHeaderFrame = ivHeaderFrame;
        this.title = title;
        this.rewardName = rewardName;
        this.descriptionText = descriptionText;
        this.ivClose = ivClose;
    }

    public static BoxGiftRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params at inflation and must be non-null if attachToParent is
     * true.
     */
    public static BoxGiftRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_box_gift_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById results go straight into the constructor unchecked, so any view the layout
     * lacks becomes a null field rather than an exception. The root must be a LinearLayout, or the
     * cast throws ClassCastException.
     */
    public static BoxGiftRewardBinding bind(View root) {
        return new BoxGiftRewardBinding((LinearLayout) root,
                root.findViewById(R.id.iv_header_frame),
                root.findViewById(R.id.title),
                root.findViewById(R.id.reward_name),
                root.findViewById(R.id.description_text),
                root.findViewById(R.id.iv_close));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
