/*
 * Binds one EffectBean into a list row. It finds four child views by ID, then sets the effect
 * name, shows or hides a marker view and the selection indicator, sets the border stroke, and sets
 * the logo. If any of the four views is absent, it throws a NullPointerException that names the
 * first missing ID.
 */
package app.ktv2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.helper.EffectBean;
import com.google.android.material.imageview.ShapeableImageView;

import adapter.BaseListAdapter;
import util.ResourceUtils;
import util.ViewFinder;

public final class EffectItemBinder extends BaseListAdapter {

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        EffectBean effectBean = (EffectBean) item;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(effectBean, "item");
        View view = baseViewHolder.itemView;
        // Holds the ID currently being looked up, so the exception at the end names the first view
        // that was not found.
        int missingId = 2131362464;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362464, view);
        if (imageView != null) {
            missingId = 2131362553;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(2131362553, view);
            if (shapeableImageView != null) {
                missingId = 2131363897;
                TextView textView = (TextView) ViewFinder.findChildViewById(2131363897, view);
                if (textView != null) {
                    missingId = 2131364129;
                    View g = ViewFinder.findChildViewById(2131364129, view);
                    if (g != null) {
                        LinearLayout linearLayout = (LinearLayout) view;
                        try {
                            textView.setText(effectBean.getEffectName());
                            // The marker view starts hidden (8 is GONE) and is shown (0 is
                            // VISIBLE) only for the entry with ID -2, whose image is also cleared.
                            g.setVisibility(8);
                            if (effectBean.getId() == -2) {
                                shapeableImageView.setImageResource(0);
                                g.setVisibility(0);
                            }
                            // A selected entry shows the check image and gets a 1 dp border; an
                            // unselected one hides the image and has no border.
                            if (effectBean.isSelected()) {
                                imageView.setVisibility(0);
                                shapeableImageView.setStrokeWidth(ResourceUtils.dp2px(1));
                            } else {
                                imageView.setVisibility(8);
                                shapeableImageView.setStrokeWidth(0.0f);
                            }
                            // The logo is set only for rows after the first. Row 0 keeps whatever
                            // image it already had, such as the one cleared for ID -2.
                            if (baseViewHolder.getLayoutPosition() > 0) {
                                shapeableImageView.setImageResource(effectBean.getEffectLogo());
                                return;
                            }
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the ID is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public EffectItemBinder(int layoutResId) {
        super(layoutResId);
    }
}
