/*
 * Holds the views of the gift box result dialog, found once in the private constructor from the
 * root that inflate creates. Unlike the other bindings here it has no bind method and runs no null
 * checks, so a field is simply null when dialog_box_gift_result lacks its id. The single-result
 * views and the ten-slot views are both looked up on every inflate; which of them shows is left to
 * the code that uses the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the gift box's result dialog (BoxGiftResultDialog; layout dialog_box_gift_result): one
 * reward (lyResult1: effect, icon, name) or up to ten (lyResult10: a row of icon + name slots, and the
 * ten boxes lyReward1..10 with their icons ivReward1..10 flying into clRewardBox), the tip and two buttons.
 */
public final class BoxGiftResultBinding implements ViewProvider {
    public final FrameLayout root;
    public final ConstraintLayout clRewardBox;
    public final LinearLayout lyResult1;
    public final ImageView ivResultEffect;
    public final ImageView ivResultIcon;
    public final TextView tvResultName;
    public final LinearLayout lyResult10;
    /**
     * Ten separate fields rather than an array, so code that walks the rewards by index must map
     * index 0 to lyReward1 and so on, up to index 9 for lyReward10; the same holds for ivReward1
     * to ivReward10.
     */
    public final FrameLayout lyReward1, lyReward2, lyReward3, lyReward4, lyReward5, lyReward6, lyReward7, lyReward8, lyReward9, lyReward10;
    public final ImageView ivReward1, ivReward2, ivReward3, ivReward4, ivReward5, ivReward6, ivReward7, ivReward8, ivReward9, ivReward10;
    public final TextView tvTip;
    public final TextView btnFirst;
    public final TextView btnSecond;
    /** The button row (centre block), the OK button and the countdown label (CountdownDismissCoroutine). */
    public final LinearLayout lyCenter;
    public final TextView tvOK;
    public final TextView tvCountdown;

    /**
     * Private, so inflate is the only way to get an instance. The root is cast to FrameLayout,
     * which throws ClassCastException if the layout's top element is of another type.
     */
    private BoxGiftResultBinding(View v) {
        root = (FrameLayout) v;
        clRewardBox = v.findViewById(R.id.clRewardBox);
        lyResult1 = v.findViewById(R.id.lyResult1);
        ivResultEffect = v.findViewById(R.id.ivResultEffect);
        ivResultIcon = v.findViewById(R.id.ivResultIcon);
        tvResultName = v.findViewById(R.id.tvResultName);
        lyResult10 = v.findViewById(R.id.lyResult10);
        lyReward1 = v.findViewById(R.id.lyReward1);
        lyReward2 = v.findViewById(R.id.lyReward2);
        lyReward3 = v.findViewById(R.id.lyReward3);
        lyReward4 = v.findViewById(R.id.lyReward4);
        lyReward5 = v.findViewById(R.id.lyReward5);
        lyReward6 = v.findViewById(R.id.lyReward6);
        lyReward7 = v.findViewById(R.id.lyReward7);
        lyReward8 = v.findViewById(R.id.lyReward8);
        lyReward9 = v.findViewById(R.id.lyReward9);
        lyReward10 = v.findViewById(R.id.lyReward10);
        ivReward1 = v.findViewById(R.id.ivReward1);
        ivReward2 = v.findViewById(R.id.ivReward2);
        ivReward3 = v.findViewById(R.id.ivReward3);
        ivReward4 = v.findViewById(R.id.ivReward4);
        ivReward5 = v.findViewById(R.id.ivReward5);
        ivReward6 = v.findViewById(R.id.ivReward6);
        ivReward7 = v.findViewById(R.id.ivReward7);
        ivReward8 = v.findViewById(R.id.ivReward8);
        ivReward9 = v.findViewById(R.id.ivReward9);
        ivReward10 = v.findViewById(R.id.ivReward10);
        tvTip = v.findViewById(R.id.tvTip);
        btnFirst = v.findViewById(R.id.btnFirst);
        btnSecond = v.findViewById(R.id.btnSecond);
        lyCenter = v.findViewById(R.id.lyCenter);
        tvOK = v.findViewById(R.id.tvOK);
        tvCountdown = v.findViewById(R.id.tvCountdown);
    }

    public static BoxGiftResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout params, then adds the root by
     * hand when attachToParent is true, which needs a non-null parent; the constructor then fills
     * every field.
     */
    public static BoxGiftResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_box_gift_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BoxGiftResultBinding(root);
    }

    public FrameLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
