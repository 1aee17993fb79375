/*
 * Gives callers the views of the home_danmaku_footer layout as fields: a DanmakuView, a container
 * with its label, and an n_2 built over the ly_danmu_item subtree. inflate creates the tree
 * without a parent, looks the views up, builds the n_2 and hands everything to the constructor.
 * The constructor also stores container, label and extraView under second names. getView returns
 * the root, which the caller must attach itself.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.danmaku.render.engine.DanmakuView;

import app.common.base.ViewProvider;

public final class DanmakuOverlayBinding implements ViewProvider {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final DanmakuView danmakuView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final com.google.firebase.messaging.n_2 extraView;

    @NonNull
    public final TextView label;

    /** HomeFragment's names for container and label. */
    @NonNull
    public final LinearLayout lyDanmu;

    @NonNull
    public final TextView tvDanmu;

    /** extraView (the inner layout, ly_danmu_inner) under the name HomeViewFactory reads. */
    @NonNull
    public final com.google.firebase.messaging.n_2 lyDanmuInner;

    /**
     * Each alias is assigned from the same argument as its partner, so lyDanmu, tvDanmu and
     * lyDanmuInner are the very objects held in container, label and extraView.
     */
    public DanmakuOverlayBinding(
        @NonNull FrameLayout root,
        @NonNull DanmakuView danmakuView,
        @NonNull LinearLayout container,
        @NonNull com.google.firebase.messaging.n_2 extraView,
        @NonNull TextView label
    ) {
        this.root = root;
        this.danmakuView = danmakuView;
        this.container = container;
        this.extraView = extraView;
        this.label = label;
        this.lyDanmu = container;
        this.tvDanmu = label;
        this.lyDanmuInner = extraView;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates layout home_danmaku_footer (no parent). */
    @NonNull
    public static DanmakuOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied until the caller adds
        // it to a parent.
        View root = inflater.inflate(R.layout.home_danmaku_footer, null, false);
        View item = root.findViewById(R.id.ly_danmu_item);
        // The three inner views are looked up under item, not root, and item is used without a
        // null check, so the layout must contain ly_danmu_item with those children inside it.
        com.google.firebase.messaging.n_2 itemBinding = new com.google.firebase.messaging.n_2(item,
                item.findViewById(R.id.iv_header), item.findViewById(R.id.iv_danmu_icon), item.findViewById(R.id.tvTitle), 25);
        return new DanmakuOverlayBinding((FrameLayout) root, (DanmakuView) root.findViewById(R.id.danmaku_view),
                (LinearLayout) root.findViewById(R.id.ly_danmu), itemBinding, (TextView) root.findViewById(R.id.tv_danmu));
    }
}
