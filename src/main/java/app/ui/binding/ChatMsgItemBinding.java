/*
 * Binds one chat row: inflate builds item_room_chat_msg and bind looks up every child by id,
 * throwing on the first one absent, before the constructor stores them. The constructor also
 * points a second set of fields at the same view objects, so each such view is reachable under two
 * names and any change made through one shows through the other. getView returns the root
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * One message row of the room chat list (ChatMessageAdapter), layout item_room_chat_msg.
 */
public final class ChatMsgItemBinding implements ViewProvider {
    public final LinearLayout root;
    public final ShapeableImageView ivAvatar;
    public final TextView tvName;
    public final ImageView ivAdminTag;
    public final ImageView ivTribeTag;
    public final ImageView ivActiveLv;
    public final ImageView ivWealthLv;
    public final ImageView ivCharmLv;
    public final LinearLayout lyMedal;
    public final FrameLayout lyContent;
    public final TextView tvText;
    public final ImageView ivImage;
    public final TextView content;
    public final TextView follow;
    public final ImageView close;
    /** The same views under the names the row binder (VipUserBinder) reads them by. */
    public final ImageView actionIcon;
    public final ImageView iconTwo;
    public final FrameLayout footerContainer;
    public final TextView captionText;
    public final TextView subtitleText;
    public final LinearLayout rowTwo;
    public final ImageView iconOne;
    /**
     * Typed as a plain View though it holds the wealth level ImageView, so image calls made
     * through it need a cast.
     */
    public final View divider;
    public final ImageView iconThree;

    /**
     * Takes only the primary views; the alias fields are derived here and cannot be passed
     * separately. Arguments of the same type, such as the five ImageView tags in a row, must stay
     * in this order or views swap silently.
     */
    public ChatMsgItemBinding(LinearLayout root, ShapeableImageView ivAvatar, TextView tvName, ImageView ivAdminTag, ImageView ivTribeTag, ImageView ivActiveLv, ImageView ivWealthLv, ImageView ivCharmLv, LinearLayout lyMedal, FrameLayout lyContent, TextView tvText, ImageView ivImage, TextView content, TextView follow, ImageView close) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.ivAdminTag = ivAdminTag;
        this.ivTribeTag = ivTribeTag;
        this.ivActiveLv = ivActiveLv;
        this.ivWealthLv = ivWealthLv;
        this.ivCharmLv = ivCharmLv;
        this.lyMedal = lyMedal;
        this.lyContent = lyContent;
        this.tvText = tvText;
        this.ivImage = ivImage;
        this.content = content;
        this.follow = follow;
        this.close = close;
        // Aliases, not copies: actionIcon is ivTribeTag, iconTwo is ivAdminTag, footerContainer is
        // lyContent, captionText is tvText, subtitleText is tvName, rowTwo is lyMedal, iconOne is
        // ivActiveLv, divider is ivWealthLv and iconThree is ivCharmLv. For example, hiding
        // divider hides the wealth level icon.
        this.actionIcon = ivTribeTag;
        this.iconTwo = ivAdminTag;
        this.footerContainer = lyContent;
        this.captionText = tvText;
        this.subtitleText = tvName;
        this.rowTwo = lyMedal;
        this.iconOne = ivActiveLv;
        this.divider = ivWealthLv;
        this.iconThree = ivCharmLv;
    }

    public static ChatMsgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only; the row is added by hand when attachToParent is true,
     * which requires a non-null parent.
     */
    public static ChatMsgItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_room_chat_msg, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ChatMsgItemBinding bind(View view) {
        // Checks run in declaration order, so a layout missing both tvName and close reports
        // tvName; nothing is constructed until every lookup succeeds.
        ShapeableImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        if (ivAvatar == null) throw missing(view, R.id.ivAvatar);
        TextView tvName = view.findViewById(R.id.tvName);
        if (tvName == null) throw missing(view, R.id.tvName);
        ImageView ivAdminTag = view.findViewById(R.id.ivAdminTag);
        if (ivAdminTag == null) throw missing(view, R.id.ivAdminTag);
        ImageView ivTribeTag = view.findViewById(R.id.ivTribeTag);
        if (ivTribeTag == null) throw missing(view, R.id.ivTribeTag);
        ImageView ivActiveLv = view.findViewById(R.id.ivActiveLv);
        if (ivActiveLv == null) throw missing(view, R.id.ivActiveLv);
        ImageView ivWealthLv = view.findViewById(R.id.ivWealthLv);
        if (ivWealthLv == null) throw missing(view, R.id.ivWealthLv);
        ImageView ivCharmLv = view.findViewById(R.id.ivCharmLv);
        if (ivCharmLv == null) throw missing(view, R.id.ivCharmLv);
        LinearLayout lyMedal = view.findViewById(R.id.lyMedal);
        if (lyMedal == null) throw missing(view, R.id.lyMedal);
        FrameLayout lyContent = view.findViewById(R.id.lyContent);
        if (lyContent == null) throw missing(view, R.id.lyContent);
        TextView tvText = view.findViewById(R.id.tvText);
        if (tvText == null) throw missing(view, R.id.tvText);
        ImageView ivImage = view.findViewById(R.id.ivImage);
        if (ivImage == null) throw missing(view, R.id.ivImage);
        TextView content = view.findViewById(R.id.content);
        if (content == null) throw missing(view, R.id.content);
        TextView follow = view.findViewById(R.id.follow);
        if (follow == null) throw missing(view, R.id.follow);
        ImageView close = view.findViewById(R.id.close);
        if (close == null) throw missing(view, R.id.close);
        // The root must be a LinearLayout; any other top element throws ClassCastException here.
        return new ChatMsgItemBinding((LinearLayout) view, ivAvatar, tvName, ivAdminTag, ivTribeTag, ivActiveLv, ivWealthLv, ivCharmLv, lyMedal, lyContent, tvText, ivImage, content, follow, close);
    }

    /**
     * Builds the exception for bind to throw, naming the id's full resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getView() {
        return root;
    }
}
