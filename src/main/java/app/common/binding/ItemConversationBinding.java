package app.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * One seat of a room game's ready screen (RoomGameFragment.bindSeat), layout item_game_seat: the player's
 * photo, the add icon of an empty seat, the ready tag, the owner's captain mark and the kick button.
 */
public final class ItemConversationBinding implements ViewProvider {
    public final RelativeLayout root;
    public final ImageView ivPhoto;
    public final ImageView ivAdd;
    public final TextView tvReadyTag;
    public final ImageView ivCaptain;
    public final ImageView ivKickOut;

    public ItemConversationBinding(RelativeLayout root, ImageView ivPhoto, ImageView ivAdd, TextView tvReadyTag,
            ImageView ivCaptain, ImageView ivKickOut) {
        this.root = root;
        this.ivPhoto = ivPhoto;
        this.ivAdd = ivAdd;
        this.tvReadyTag = tvReadyTag;
        this.ivCaptain = ivCaptain;
        this.ivKickOut = ivKickOut;
    }

    /** Inflates layout item_game_seat with a row's params (its 64dp width), which the rows add it with. */
    public static ItemConversationBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_game_seat, new android.widget.LinearLayout(inflater.getContext()), false);
        return new ItemConversationBinding((RelativeLayout) view, view.findViewById(R.id.ivPhoto), view.findViewById(R.id.ivAdd),
                view.findViewById(R.id.tvReadyTag), view.findViewById(R.id.ivCaptain), view.findViewById(R.id.ivKickOut));
    }

    public RelativeLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
