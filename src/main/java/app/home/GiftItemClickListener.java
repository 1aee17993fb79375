package app.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.conversation.FriendInfoFragment;
import app.conversation.ProfileClickListener;

/**
 * The gift list click of FriendInfoFragment (kind 29): a tap on a gift opens the user's gift wall,
 * as a tap on the gift area does (ProfileClickListener kind 0). Not app.gift2.GiftItemClickListener
 * (the gift wall's long-press listener), which the merged name pointed at.
 */
public final class GiftItemClickListener implements OnItemClickListener {
    public final int kind;
    public final FriendInfoFragment fragment;

    public GiftItemClickListener(FriendInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        new ProfileClickListener(fragment, 0).onDebouncingClick(view);
    }
}
