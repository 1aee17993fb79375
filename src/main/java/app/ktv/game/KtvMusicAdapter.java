/*
 * Binds one KTV song entry into a list row: the singer's avatar and headgear, the VIP badge, the
 * song and singer names when the row has them, padding and alpha that mark the first relative
 * position, and a video button with download progress driven by the video download manager's cache
 * and task state. Required child views are looked up first, and a missing one throws at once,
 * outside the error guard. Everything after that runs in a try whose failure is only printed. A
 * null bean is allowed and yields an invisible row that still takes up its space.
 */
package app.ktv.game;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.DownloadState;
import app.chat.DownloadStatus;
import app.chat.VideoDownloadManager;
import app.gift.RoomBinder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.KtvMusicBean;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import util.ViewFinder;
import kotlin.Result;
import kotlin.Unit;
import adapter.BaseListAdapter;
import util.ResourceUtils;
import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class KtvMusicAdapter extends BaseListAdapter<KtvMusicBean> {
    public KtvMusicAdapter(int i) {
        super(i);
    }

    @Override // adapter.BaseListAdapter
    public void convert(BaseViewHolder baseViewHolder, KtvMusicBean obj) {
        // The cast changes nothing, since the parameter already has this type; ktvMusicBean may be
        // null from here on.
        KtvMusicBean ktvMusicBean = (KtvMusicBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        // Each lookup below is mandatory: a null result throws through missingView with the
        // resource name, failing the bind for any layout that lacks that child.
        ImageView ivHead = (ImageView) ViewFinder.findChildViewById(2131362545, view);
        if (ivHead == null) {
            throw missingView(view, 2131362545);
        }
        ShapeableImageView sivAvatar = (ShapeableImageView) ViewFinder.findChildViewById(2131362613, view);
        if (sivAvatar == null) {
            throw missingView(view, 2131362613);
        }
        ImageView videoActionButton = (ImageView) ViewFinder.findChildViewById(2131362710, view);
        if (videoActionButton == null) {
            throw missingView(view, 2131362710);
        }
        ImageView ivVip = (ImageView) ViewFinder.findChildViewById(2131362723, view);
        if (ivVip == null) {
            throw missingView(view, 2131362723);
        }
        // The row's root view must itself be a LinearLayout, or this cast throws
        // ClassCastException outside the guard.
        LinearLayout itemRoot = (LinearLayout) view;
        RelativeLayout progressRoot = (RelativeLayout) ViewFinder.findChildViewById(2131362933, view);
        if (progressRoot == null) {
            throw missingView(view, 2131362933);
        }
        RelativeLayout progressGroup = (RelativeLayout) ViewFinder.findChildViewById(2131363016, view);
        if (progressGroup == null) {
            throw missingView(view, 2131363016);
        }
        FrameLayout readyRoot = (FrameLayout) ViewFinder.findChildViewById(2131363118, view);
        if (readyRoot == null) {
            throw missingView(view, 2131363118);
        }
        ProgressBar progressMusic = (ProgressBar) ViewFinder.findChildViewById(2131363375, view);
        if (progressMusic == null) {
            throw missingView(view, 2131363375);
        }
        TextView tvDownloadProgress = (TextView) ViewFinder.findChildViewById(2131363921, view);
        if (tvDownloadProgress == null) {
            throw missingView(view, 2131363921);
        }
        // This child is only checked for presence and is not used afterwards.
        if (ViewFinder.findChildViewById(2131364130, view) == null) {
            throw missingView(view, 2131364130);
        }
        Object result;
        try {
            UserBean userBean = ktvMusicBean != null ? ktvMusicBean.getUser() : null;
            // The tag is the user id as text. With no bean or no user it is the string "null",
            // because String.valueOf(Object) renders a null reference that way.
            itemRoot.setTag(String.valueOf(userBean != null ? Integer.valueOf(userBean.userId()) : null));
            // The holder position is shifted down by two. Example: the holder at position 2 gets 0
            // and is highlighted, while the one at position 5 gets 3 and is dimmed.
            int layoutPosition = baseViewHolder.getLayoutPosition() - 2;
            if (ktvMusicBean == null) {
                itemRoot.setVisibility(4);
            } else {
                itemRoot.setVisibility(0);
                UserBean user2 = ktvMusicBean.getUser();
                RoomBinder roomBinder = RoomBinder.instance;
                String avatar = user2 != null ? user2.getAvatar() : null;
                // When the bean has no user, null avatar and headgear are passed on.
                RoomBinder.bindHeadgear$default(roomBinder, avatar, sivAvatar, user2 != null ? user2.getHeadgear() : null, ivHead, false, null, 48);
                UserBean user3 = ktvMusicBean.getUser();
                RoomBinder.bindVipLogo(user3 != null ? Integer.valueOf(user3.getVip_level()) : null, ivVip);
                // The song list's rows (item_music) name the song and its singer; the queue's avatars have no place for them.
                TextView tvSongName = view.findViewById(com.prilevio.app.R.id.s9i32_song_name);
                // Rows without the song name view skip both names. A row that has it also needs
                // the singer view; otherwise the resulting NullPointerException is caught by the
                // guard and printed, and the rest of the row stays unbound.
                if (tvSongName != null) {
                    tvSongName.setText(ktvMusicBean.getMusic_name());
                    ((TextView) view.findViewById(com.prilevio.app.R.id.s9i32_song_singer)).setText(user3 != null ? user3.getNickname() : null);
                }
                // Padding is first reset to zero because holders are recycled; without this, a row
                // that was once at position 0 would keep its 15 dp sides.
                int dp = ResourceUtils.dp(0);
                itemRoot.setPadding(dp, itemRoot.getPaddingTop(), dp, itemRoot.getPaddingBottom());
                // Only relative position 0 gets full alpha and 15 dp side padding; every other
                // non-null row is drawn at half alpha.
                if (layoutPosition == 0) {
                    progressRoot.setAlpha(1.0f);
                    int dp2 = ResourceUtils.dp(15);
                    itemRoot.setPadding(dp2, itemRoot.getPaddingTop(), dp2, itemRoot.getPaddingBottom());
                } else {
                    progressRoot.setAlpha(0.5f);
                }
            }
            // Default before the download checks: the ready view is shown and progress hidden. The
            // branches below change this only for some task states.
            readyRoot.setVisibility(0);
            progressGroup.setVisibility(8);
            // A video song's button icon and tint show whether its video is cached. A non-video
            // song or a null bean gets a different icon with no tint.
            if (ktvMusicBean != null && ktvMusicBean.isVideo()) {
                videoActionButton.setImageResource(2131232765);
                VideoDownloadManager.getInstance();
                String video_url = ktvMusicBean.getVideo_url();
                if (VideoDownloadManager.hasCache(video_url)) {
                    videoActionButton.setImageResource(2131232765);
                    videoActionButton.setColorFilter(ResourceUtils.getColor(2131101055), PorterDuff.Mode.SRC_IN);
                } else {
                    videoActionButton.setImageResource(2131232076);
                    videoActionButton.setColorFilter(ResourceUtils.getColor(2131100251), PorterDuff.Mode.SRC_IN);
                }
            } else {
                videoActionButton.setImageResource(2131232133);
                videoActionButton.clearColorFilter();
            }
            VideoDownloadManager.getInstance();
            String video_url2 = ktvMusicBean != null ? ktvMusicBean.getVideo_url() : null;
            // This cache check runs for every row, not only video songs; when the URL is cached,
            // no download task is looked up.
            if (VideoDownloadManager.hasCache(video_url2)) {
                progressGroup.setVisibility(8);
            } else {
                // With no task for the URL, downloadState stays null and the default ready view
                // remains.
                DownloadStatus task = VideoDownloadManager.getInstance().getTask(ktvMusicBean != null ? ktvMusicBean.getVideo_url() : null);
                DownloadState downloadState = task != null ? task.state : null;
                if (downloadState != null) {
                    int ordinal = downloadState.ordinal();
                    // States 0 and 1 show live progress in place of the ready view; state 3
                    // restores the ready view and shows a toast. Other states keep the ready view
                    // with the progress group hidden.
                    if (ordinal == 0 || ordinal == 1) {
                        progressGroup.setVisibility(0);
                        readyRoot.setVisibility(8);
                        progressMusic.setProgress(task.progress);
                        // Progress appears both on the bar and as text. For example, progress 42
                        // shows "42%".
                        tvDownloadProgress.setText(task.progress + "%");
                    } else if (ordinal == 3) {
                        progressGroup.setVisibility(8);
                        readyRoot.setVisibility(0);
                        // Binding runs again on every rebind, so this toast appears each time the
                        // row is rebound while the task stays in state 3.
                        JsonUtils.showToast(ResourceUtils.getString(2131887291, null));
                    }
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A Result.Failure means something inside the guarded block threw. It is only printed, so
        // the row may be left partly bound.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            error.printStackTrace();
        }
    }

    // Reports a view that the item layout lacks, by its resource name
    private static NullPointerException missingView(View root, int id) {
        // getResourceName throws Resources.NotFoundException for an id the resources do not know,
        // which would then replace the exception built here.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
