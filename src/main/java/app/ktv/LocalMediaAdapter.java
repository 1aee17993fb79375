/*
 * Binds each LocalMedia row of the list. It numbers the row, hides every optional view, then shows
 * the video or the audio layout depending on the mime type. Video rows read a VideoBean from the
 * media's custom data for the author and the cover, while audio rows show only the duration and a
 * fixed icon. Last, the item is compared with the media held by RoomFragment.roomState to
 * highlight it and show pause or play. An exception thrown while binding is printed, not
 * propagated.
 */
package app.ktv;

import app.room.RoomFragment;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.VideoBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.RoundCornerRelativeLayout;
import com.tencent.qcloud.tuikit.timcommon.component.swipe.SwipeLayout;

import adapter.BaseListAdapter;

import viewbinding.ItemMediaBinding;

import core.AppContext;

import helper.VideoBeanParser;

import image.ImageLoader;

import transition.TransitionFactory;

import com.bumptech.glide.request.RequestOptions;

import app.liveroom.ChatRoomRtcController;

import theme.ColorDefaults;

import app.params.KeyParamsBuilder;

import util.JsonUtils;

import util.ResourceUtils;

import kotlin.Lazy;

import kotlin.Result;

import kotlin.Unit;

import kotlin.ResultKt;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 本地媒体列表适配器：视频项显示封面、作者与时长，其他项显示时长与默认图标；
 * 当前房间所用的那一项高亮标题，并按播放状态显示暂停或播放图标
 */
public final class LocalMediaAdapter extends BaseListAdapter {
    public final MusicSearchFragment host;

    /**
     * The id passed to the base adapter names the row layout; host is kept so that requireContext
     * is available when loading images.
     */
    public LocalMediaAdapter(MusicSearchFragment musicSearchFragment) {
        super(2131558824);
        this.host = musicSearchFragment;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Object result;
        LocalMedia localMedia = (LocalMedia) obj;
        ItemMediaBinding itemMediaBinding = (ItemMediaBinding) ItemMediaBinding.bind(baseViewHolder.itemView);
        ImageView ivPlayVideo = (ImageView) itemMediaBinding.ivPlayVideo;
        FrameLayout lyMusic = (FrameLayout) itemMediaBinding.lyMusic;
        RoundCornerRelativeLayout lyVideoPhoto = (RoundCornerRelativeLayout) itemMediaBinding.lyVideoPhoto;
        ImageView ivPause = (ImageView) itemMediaBinding.ivPause;
        ImageView ivPlay = (ImageView) itemMediaBinding.ivPlay;
        TextView tvSubContent = (TextView) itemMediaBinding.tvSubContent;
        TextView tvTitle = (TextView) itemMediaBinding.tvTitle;
        Fragment fragment = this.host;
        // 绑定过程中的异常只打印，不向外抛出
        try {
            ((TextView) itemMediaBinding.tvIndex).setText(String.valueOf(baseViewHolder.getLayoutPosition() + 1));
            tvTitle.setText(localMedia.getFileName());
            // Visibility 8 is GONE and 0 is VISIBLE; every optional view is hidden first because a
            // recycled holder keeps the state of the item it showed before.
            ivPlay.setVisibility(8);
            ivPause.setVisibility(8);
            tvSubContent.setVisibility(8);
            lyVideoPhoto.setVisibility(8);
            lyMusic.setVisibility(8);
            ivPlayVideo.setVisibility(8);
            boolean isRtl = JsonUtils.isRtl();
            SwipeLayout swipeLayout = (SwipeLayout) itemMediaBinding.swipeLayout;
            // Rows swipe from the left edge in right-to-left layouts and from the right otherwise;
            // close resets a row that was left open before recycling.
            swipeLayout.setDragEdge(isRtl ? SwipeLayout.DragEdge.Left : SwipeLayout.DragEdge.Right);
            swipeLayout.close();
            boolean isVideo = PictureMimeType.isHasVideo(localMedia.getMimeType());
            ImageView ivPhoto = (ImageView) itemMediaBinding.ivPhoto;
            TextView tvAuthor = (TextView) itemMediaBinding.tvAuthor;
            if (isVideo) {
                swipeLayout.setSwipeEnabled(true);
                ivPlayVideo.setVisibility(0);
                lyVideoPhoto.setVisibility(0);
                // When the custom data does not parse, the bean is null and the author, the cover
                // and the video URL all fall back to null.
                VideoBean parseVideoBean = VideoBeanParser.parseVideoBean(localMedia.getCustomData());
                tvAuthor.setText(parseVideoBean != null ? parseVideoBean.getAuthor() : null);
                // Video rows put the duration in tvSubContent, whereas audio rows put it in
                // tvAuthor.
                tvSubContent.setText(JsonUtils.formatDuration(Long.valueOf(localMedia.getDuration())));
                tvSubContent.setVisibility(0);
                String videoCover = parseVideoBean != null ? parseVideoBean.getVideo_cover() : null;
                // A non-empty cover URL is loaded directly; otherwise the video URL itself is
                // loaded into ivPhoto with a cross-fade.
                if (videoCover != null && videoCover.length() != 0) {
                    Lazy imageLoaderLazy = ImageLoader.lazyInstance;
                    ImageLoader imageLoader = AppContext.getImageLoader();
                    String coverUrl = parseVideoBean != null ? parseVideoBean.getVideo_cover() : null;
                    ImageLoader.setImageView(imageLoader, coverUrl, ivPhoto);
                } else {
                    Lazy imageLoaderLazy = ImageLoader.lazyInstance;
                    ImageLoader imageLoader = AppContext.getImageLoader();
                    // requireContext throws if the fragment is not attached at bind time, and that
                    // exception lands in the catch below.
                    Context context = fragment.requireContext();
                    imageLoader.with(context).load(parseVideoBean != null ? parseVideoBean.getVideo_url() : null)
                            .apply(new RequestOptions())
                            .transition(TransitionFactory.crossFade()).into(ivPhoto);
                }
            } else {
                swipeLayout.setSwipeEnabled(false);
                lyMusic.setVisibility(0);
                tvAuthor.setText(JsonUtils.formatDuration(Long.valueOf(localMedia.getDuration())));
                ivPhoto.setImageResource(2131232133);
            }
            ChatRoomRtcController roomState = RoomFragment.roomState;
            LocalMedia currentMedia;
            int textColor;
            // Matching is by id only: the row is current when the room's local media has the same
            // id as this item.
            if (roomState != null && (currentMedia = roomState.localMedia) != null && currentMedia.getId() == localMedia.getId()) {
                ChatRoomRtcController currentRoomState = RoomFragment.roomState;
                // A playing item shows the pause icon and a current but stopped item shows the
                // play icon; all other rows keep both icons hidden.
                if (currentRoomState != null && currentRoomState.isLocalMediaPlaying(localMedia.getId())) {
                    ivPause.setVisibility(0);
                } else {
                    ivPlay.setVisibility(0);
                }
                tvTitle.setTextColor(ResourceUtils.getColor(2131100251));
                textColor = ResourceUtils.getColor(2131100251);
            } else {
                Lazy colorDefaults = ColorDefaults.lazyInstance;
                // Rows that are not current use the theme's main text color for the title and its
                // gray color for the author line.
                tvTitle.setTextColor(ResourceUtils.getColor(KeyParamsBuilder.resolveColorAttr(getContext(), com.prilevio.app.R.attr.text_color_main)));
                textColor = ResourceUtils.getColor(KeyParamsBuilder.resolveColorAttr(getContext(), com.prilevio.app.R.attr.text_color_gray));
            }
            tvAuthor.setTextColor(textColor);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // The failure is wrapped as a Kotlin Result failure and only printed, so a bad item
            // leaves its row partly bound instead of crashing the list.
            result = ResultKt.createFailure(th);
        }
        Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
