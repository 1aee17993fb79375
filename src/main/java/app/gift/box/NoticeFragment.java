/*
 * Binds one UserBean row in a list adapter. It first looks up five required child views and throws
 * NullPointerException naming the first one that is missing. It then loads the avatar URL into the
 * ShapeableImageView, shows the first ImageView only when the user is in the mic queue or is the
 * creator, sets the nickname, and shows the RelativeLayout only for selected users. Mic and
 * creator status come from the static RoomFragment.roomState, so each row reflects the controller
 * current at bind time, and errors during binding are only printed.
 */
package app.gift.box;

import app.room.RoomFragment;
import app.liveroom.ChatRoomRtcController;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.gift.RoomBinder;

import util.ViewFinder;

import lang.Result;
import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseListAdapter;

/** List adapter that binds a selectable user row. */
public final class NoticeFragment extends BaseListAdapter {

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        Object result;

        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        View view = holder.itemView;
        // Id of the first required child view that could not be found
        int missingId = R.id.iv_avatar;

        // Before each lookup, missingId is set to the id about to be looked up, so a null result
        // falls through to the throw naming that view; for example, a row with no tv_nickname
        // reports that id.
        ImageView imageView = (ImageView) ViewFinder.find(R.id.iv_avatar, view);
        if (imageView != null) {
            missingId = R.id.iv_blind;
            ImageView imageView2 = (ImageView) ViewFinder.find(R.id.iv_blind, view);
            if (imageView2 != null) {
                missingId = R.id.iv_mic_gift_count;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(R.id.iv_mic_gift_count, view);
                if (shapeableImageView != null) {
                    missingId = R.id.iv_mic_lock;
                    View fillViewport = (RelativeLayout) ViewFinder.find(R.id.iv_mic_lock, view);
                    if (fillViewport != null) {
                        missingId = R.id.tv_nickname;
                        TextView tvNickname = (TextView) ViewFinder.find(R.id.tv_nickname, view);
                        if (tvNickname != null) {
                            // The row's root view must be a LinearLayout; this cast sits outside
                            // the try, so a wrong root type throws ClassCastException to the
                            // caller.
                            LinearLayout linearLayout = (LinearLayout) view;
                            try {
                                RoomBinder.loadImage(RoomBinder.INSTANCE, userBean.getAvatar(), shapeableImageView, null, null, false, null, 60);
                                boolean visible = true;
                                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;

                                // visible stays true if the user is in the mic queue or else is
                                // the creator; a null roomState counts as neither and hides the
                                // view.
                                if (!(chatRoomRtcController != null && chatRoomRtcController.isUserInMicQueue(userBean.userId()))) {
                                    ChatRoomRtcController creatorController = RoomFragment.roomState;
                                    if (!(creatorController != null && creatorController.isCreator(userBean.userId())))
                                        visible = false;
                                }
                                imageView.setVisibility(visible ? 0 : 8);
                                tvNickname.setText(userBean.getNickname());
                                // Hidden (8, View.GONE) for unselected users and shown (0,
                                // View.VISIBLE) for selected ones.
                                fillViewport.setVisibility(!userBean.isSelected() ? 8 : 0);
                                result = Unit.INSTANCE;
                            } catch (Throwable th) {
                                result = ResultKt.createFailure(th);
                            }

                            // Errors in the try block are only printed, so a row can be left
                            // partly bound, for example with the avatar loaded but the old
                            // nickname still shown.
                            Throwable error = Result.exceptionOrNull(result);
                            if (error != null) {
                                error.printStackTrace();
                            }
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, since the success path returns above;
        // getResourceName turns the id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes the row layout resource on to BaseListAdapter.
     */
    public NoticeFragment(int layoutResId) {
        super(layoutResId);
    }

    /** With its row layout (LazyValueFactory kind 13 passes the same). */
    public NoticeFragment() {
        this(2131558780);
    }
}
