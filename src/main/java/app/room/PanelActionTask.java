/*
 * Bundles many small actions on the room fragment into one Function0, and the kind picked at
 * construction chooses which action runs on invoke. Most kinds either clear one of the fragment's
 * stored dialog, popup, sheet, panel, menu or vote references, or call one of its refresh methods,
 * and then return Unit. Kind 5 instead returns a new MicListAdapter and kind 6 returns a
 * configured rotation animator, so callers of those two use the return value. Kinds 8, 9, 11 and
 * 14 change views directly through the fragment's binding.
 */
package app.room;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.chatroom.ui.MicListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PanelActionTask implements Function0 {
    public final int kind;
    public final RoomFragment fragment;

    public PanelActionTask(int i, RoomFragment roomFragment) {
        this.kind = i;
        this.fragment = roomFragment;
    }

    @Override
    public final Object invoke() {
        RoomFragment roomFragment = null;
        switch (this.kind) {
            case 0:
                roomFragment = this.fragment;
                roomFragment.refreshRoomState();
                return Unit.INSTANCE;
            case 1:
                roomFragment = this.fragment;
                roomFragment.refreshUserState();
                return Unit.INSTANCE;
            case 2:
                roomFragment = this.fragment;
                // Only the stored reference is set to null. Nothing is dismissed here.
                roomFragment.activeDialog = null;
                return Unit.INSTANCE;
            case 3:
                roomFragment = this.fragment;
                roomFragment.activePopup = null;
                return Unit.INSTANCE;
            case 4:
                roomFragment = this.fragment;
                roomFragment.activeSheet = null;
                return Unit.INSTANCE;
            case 5:
                roomFragment = this.fragment;
                // Returns the adapter itself rather than Unit, so this kind is used for its
                // result.
                return new MicListAdapter(roomFragment);
            case 6:
                roomFragment = this.fragment;
                // Spins ivRotate one full turn every 10000 ms. A repeat count of -1 is
                // ValueAnimator.INFINITE, and the linear interpolator keeps the speed constant so
                // the turns join without easing. The animator is returned without being started,
                // so the caller has to start it.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat((View) ((HomeBinding) roomFragment.getBinding()).ivRotate, View.ROTATION, new float[]{0.0f, 360.0f});
                ofFloat.setDuration(10000);
                ofFloat.setRepeatCount(-1);
                ofFloat.setInterpolator(new LinearInterpolator());
                return ofFloat;
            case 7:
                roomFragment = this.fragment;
                // The vote dialog reference is cleared before showVoteIfNeeded runs, so that call
                // sees no vote dialog stored.
                roomFragment.voteDialog = null;
                roomFragment.showVoteIfNeeded();
                return Unit.INSTANCE;
            case 8:
                roomFragment = this.fragment;
                // ivGame's background follows the gameActive flag. The unread headers are updated
                // only when a game is active.
                if (roomFragment.gameActive) {
                    roomFragment.updateUnreadHeaders();
                    ((HomeBinding) roomFragment.getBinding()).ivGame.setBackgroundResource(2131231324);
                } else {
                    ((HomeBinding) roomFragment.getBinding()).ivGame.setBackgroundResource(2131231323);
                }
                return Unit.INSTANCE;
            case 9:
                roomFragment = this.fragment;
                // Restores the input bar, then gives ivGame a third background, different from
                // both used by kind 8.
                roomFragment.restoreInputBar();
                ((HomeBinding) roomFragment.getBinding()).ivGame.setBackgroundResource(2131231325);
                return Unit.INSTANCE;
            case 10:
                roomFragment = this.fragment;
                roomFragment.activePanel = null;
                return Unit.INSTANCE;
            case 11:
                roomFragment = this.fragment;
                // Both the include's root and its inner lyBroadcast are set to GONE. Kind 14 makes
                // only the root VISIBLE again, so nothing in this class shows lyBroadcast again.
                View root = ((HomeBinding) roomFragment.getBinding()).includeBroadcast.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(8);
                View lyBroadcast = ((HomeBinding) roomFragment.getBinding()).includeBroadcast.lyBroadcast;
                Intrinsics.checkNotNullExpressionValue(lyBroadcast, "lyBroadcast");
                lyBroadcast.setVisibility(8);
                return Unit.INSTANCE;
            case 12:
                roomFragment = this.fragment;
                roomFragment.refreshMicList();
                return Unit.INSTANCE;
            case 13:
                roomFragment = this.fragment;
                roomFragment.activeMenu = null;
                return Unit.INSTANCE;
            case 14:
                roomFragment = this.fragment;
                View root2 = ((HomeBinding) roomFragment.getBinding()).includeBroadcast.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                root2.setVisibility(0);
                return Unit.INSTANCE;
            case 15:
                roomFragment = this.fragment;
                roomFragment.onGameAction();
                return Unit.INSTANCE;
            // The default repeats kind 15, so any unlisted kind also triggers onGameAction.
            default:
                roomFragment = this.fragment;
                roomFragment.onGameAction();
                return Unit.INSTANCE;
        }
    }
}
