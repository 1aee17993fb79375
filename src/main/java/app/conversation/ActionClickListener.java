package app.conversation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import ui.animation.ValueUpdateListener;
import binding.RoomHeaderBinding;
import com.prilevio.common.net.bean.LoginUserBean;
import app.runtime2.PermissionCallback;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.CompanionFactory;
import permission.PermissionRequest;
import app.animation.AnimatorUpdateHandler;
import app.tribe.TribeListFragment;
import util.DebouncingClickListener;
import util.ResourceUtils;
import vote.VoteDialogChoiceListener;

public final class ActionClickListener extends DebouncingClickListener {
    public final int action;
    public final ConversationFragment fragment;

    public ActionClickListener(ConversationFragment conversationFragment, int action) {
        super();
        this.action = action;
        this.fragment = conversationFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        ConversationFragment conversationFragment = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                SearchFragment searchFragment = new SearchFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                searchFragment.setArguments(bundle);
                conversationFragment.rootStart(searchFragment);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                CreateGroupFragment createGroupFragment = new CreateGroupFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                bundle2.putInt("roomId", 0);
                createGroupFragment.setArguments(bundle2);
                conversationFragment.rootStart(createGroupFragment);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                View lyTip = ((RoomHeaderBinding) conversationFragment.getBinding()).lyTip;
                Intrinsics.checkNotNullExpressionValue(lyTip, "lyTip");
                lyTip.setVisibility(8);
                LoginUserBean.Companion.getClass();
                LoginUserBean bean = CompanionFactory.currentUser();
                StringBuilder tipKey = new StringBuilder("show_get_notified_");
                tipKey.append(bean != null ? Integer.valueOf(bean.getId()) : null);
                ResourceUtils.putBoolean(tipKey.toString(), false);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                ImageView ivTribeIcon = ((RoomHeaderBinding) conversationFragment.getBinding()).ivTribeIcon;
                Intrinsics.checkNotNullExpressionValue(ivTribeIcon, "ivTribeIcon");
                View ivTribe = ((RoomHeaderBinding) conversationFragment.getBinding()).ivTribe;
                Intrinsics.checkNotNullExpressionValue(ivTribe, "ivTribe");
                ViewGroup lyRoot = ((RoomHeaderBinding) conversationFragment.getBinding()).lyRoot;
                Intrinsics.checkNotNullExpressionValue(lyRoot, "lyRoot");
                View lyTribe = ((RoomHeaderBinding) conversationFragment.getBinding()).lyTribe;
                Intrinsics.checkNotNullExpressionValue(lyTribe, "lyTribe");
                lyTribe.setVisibility(8);
                // A copy of the tribe icon flies along a curve onto the tribe tab, then fades out.
                Rect rect = new Rect();
                ivTribeIcon.getGlobalVisibleRect(rect);
                Rect rect2 = new Rect();
                ivTribe.getGlobalVisibleRect(rect2);
                int width = ivTribeIcon.getWidth();
                int height = ivTribeIcon.getHeight();
                int halfWidth = width / 2;
                int startX = rect.centerX() - halfWidth;
                int halfHeight = height / 2;
                int startY = rect.centerY() - halfHeight;
                int endX = rect2.centerX() - halfWidth;
                int endY = rect2.centerY() - halfHeight;
                float controlX = (rect.left + rect2.left) / 2.0f;
                float controlY = ((rect.top + rect2.top) / 2.0f) - 100;
                final Path path = new Path();
                path.moveTo(startX, startY);
                path.quadTo(controlX, controlY, endX, endY);
                final ImageView imageView = new ImageView(ivTribeIcon.getContext());
                imageView.setImageDrawable(ivTribeIcon.getDrawable());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                lyRoot.addView(imageView);
                imageView.setX(startX);
                imageView.setY(startY);
                PathInterpolator pathInterpolator = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
                ValueAnimator moveAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                moveAnimator.addUpdateListener(new ValueUpdateListener(1, path, imageView));
                moveAnimator.setDuration(800L);
                moveAnimator.setInterpolator(pathInterpolator);
                ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                fadeAnimator.addUpdateListener(new AnimatorUpdateHandler(imageView, 4));
                fadeAnimator.setDuration(400L);
                fadeAnimator.addListener(new TribeAnimatorListener(lyRoot, imageView, conversationFragment));
                moveAnimator.start();
                fadeAnimator.setStartDelay(1000L);
                fadeAnimator.start();
                LoginUserBean.Companion.getClass();
                LoginUserBean bean2 = CompanionFactory.currentUser();
                StringBuilder tribeKey = new StringBuilder("show_tribe_check_");
                tribeKey.append(bean2 != null ? Integer.valueOf(bean2.getId()) : null);
                ResourceUtils.putBoolean(tribeKey.toString(), false);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                TribeListFragment tribeListFragment = new TribeListFragment();
                tribeListFragment.setArguments(new Bundle());
                conversationFragment.rootStart(tribeListFragment);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                TribeListFragment tribeListFragment2 = new TribeListFragment();
                tribeListFragment2.setArguments(new Bundle());
                conversationFragment.rootStart(tribeListFragment2);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(view, "v");
                TribeListFragment tribeListFragment3 = new TribeListFragment();
                tribeListFragment3.setArguments(new Bundle());
                conversationFragment.rootStart(tribeListFragment3);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(view, "v");
                Context context = conversationFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                PermissionCallback callback = new PermissionCallback(conversationFragment, 3);
                PermissionRequest permissionRequest = new PermissionRequest(context);
                permissionRequest.addPermission("android.permission.POST_NOTIFICATIONS");
                permissionRequest.setListener(new VoteDialogChoiceListener(27, callback, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                conversationFragment.rootStart(new BaseMessage());
                return;
        }
    }
}
