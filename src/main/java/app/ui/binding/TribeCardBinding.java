/*
 * Inflates one of two tribe card layouts and binds both with the same lookup, so each layout must
 * have a FrameLayout root and the same five child IDs. Lookups are unchecked, so a view that
 * either layout lacks leaves its field null. getRoot and getView return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

import app.common.base.ViewProvider;

/**
 * One tribe card of a profile's tribe list (RoomBinder.bindTribeList): avatar, name, role, tribe
 * currency and crown icon; inflate() is the full-width card, inflateHalf() the card shown two in a
 * row. (Not FrameAvatarBinding, whose views differ.)
 */
public final class TribeCardBinding implements ViewProvider {
    public final FrameLayout root;
    public final ShapeableImageView ivImage;
    public final TextView tvName;
    public final TextView tvDesc;
    public final TextView tvMemberCount;
    public final ImageView tvLevel;

    public TribeCardBinding(FrameLayout root, ShapeableImageView ivImage, TextView tvName, TextView tvDesc, TextView tvMemberCount, ImageView tvLevel) {
        this.root = root;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvMemberCount = tvMemberCount;
        this.tvLevel = tvLevel;
    }

    public static TribeCardBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_width and layout_height are not applied; the
        // container's default params take their place when the card is added.
        return bind(inflater.inflate(R.layout.item_tribe_card, null, false));
    }

    public static TribeCardBinding inflateHalf(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_tribe_card_half, null, false));
    }

    private static TribeCardBinding bind(View view) {
        // tvLevel is typed ImageView, so the view under tv_level must be an image view or the
        // inferred cast throws ClassCastException.
        return new TribeCardBinding((FrameLayout) view, view.findViewById(R.id.iv_image), view.findViewById(R.id.tv_name),
                view.findViewById(R.id.tv_desc), view.findViewById(R.id.tv_member_count), view.findViewById(R.id.tv_level));
    }

    public View getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
