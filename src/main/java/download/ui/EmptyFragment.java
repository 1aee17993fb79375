/*
 * Binds one downloadable-video row in a list. It casts the item to VideoBean, fills the item
 * layout through its view binding, and then shows download progress from the shared
 * VideoDownloadManager. A cached video is shown as complete with its play icon. Otherwise the
 * task's state, mapped through DownloadStateSwitchMap, picks one of three displays: an in-progress
 * percentage, a full bar, or a reset bar that may come with a toast. All binding work runs inside
 * one try block, so an exception becomes a Kotlin Result failure and is only printed.
 */
package download.ui;

import core.AppContext;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import util.JsonUtils;

import app.chat.DownloadStatus;
import app.chat.DownloadState;
import app.chat.VideoDownloadManager;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.VideoBean;
import com.luck.picture.lib.widget.RoundCornerRelativeLayout;
import com.tencent.qcloud.tuikit.timcommon.component.swipe.SwipeLayout;

import databinding.ItemDownloadVideoBinding;

import kotlin.ResultKt;

import util.ResourceUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import adapter.BaseListAdapter;

import image.ImageLoader;

public final class EmptyFragment extends BaseListAdapter {
    public EmptyFragment() {
        // The numeric id is the item layout resource given to the base adapter. convert binds
        // against that layout with ItemDownloadVideoBinding.
        super(2131558824);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast runs before the try block, so an item of another type throws to the caller
        // instead of being printed.
        VideoBean item = (VideoBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemDownloadVideoBinding binding = ItemDownloadVideoBinding.bind(baseViewHolder.itemView);
        ImageView imageView = (ImageView) binding.ivPlayVideo;
        ImageView imageView2 = (ImageView) binding.ivDownTag;
        TextView textView = (TextView) binding.tvSubContent;
        TextView textView2 = (TextView) binding.tvProgress;
        TextView textView3 = (TextView) binding.tvSel;
        Object result;
        try {
            String video_cover = item.getVideo_cover();
            Lazy lazy = ImageLoader.lazyInstance;
            ImageLoader imageLoader = AppContext.getImageLoader();
            ImageView imageView3 = (ImageView) binding.ivPhoto;
            // A null or empty cover URL falls back to loading the video URL itself,
            // center-cropped, with no animation and with a cross-fade transition.
            if (video_cover == null || video_cover.length() == 0) {
                imageLoader.getClass();
                imageLoader.with(getContext()).load(item.getVideo_url()).apply(RequestOptions.bitmapTransform(new CenterCrop()).dontAnimate()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView3);
            } else {
                ImageLoader.load(imageLoader, item.getVideo_cover(), imageView3);
            }
            ((SwipeLayout) binding.swipeLayout).setSwipeEnabled(false);
            ((TextView) binding.tvVideoName).setText(item.getVideo_name());
            ((TextView) binding.tvAuthor).setText(ResourceUtils.getString(2131887363, item.getAuthor()));
            RoundCornerRelativeLayout lyVideoPhoto = (RoundCornerRelativeLayout) binding.lyVideoPhoto;
            Intrinsics.checkNotNullExpressionValue(lyVideoPhoto, "lyVideoPhoto");
            // Visibility values 0 and 8 are View.VISIBLE and View.GONE. These lines set every
            // state-dependent view to a known default before the cache and task checks change some
            // of them, because a reused holder can still show the previous item's state.
            lyVideoPhoto.setVisibility(0);
            Intrinsics.checkNotNullExpressionValue(textView, "tvSubContent");
            textView.setVisibility(0);
            textView.setText(ResourceUtils.getString(2131887884, item.getVideo_source()));
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivDownTag");
            imageView2.setVisibility(0);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivPlayVideo");
            imageView.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvProgress");
            textView2.setVisibility(8);
            LinearLayout linearLayout = (LinearLayout) binding.lySingCount;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lySingCount");
            // The sing-count row is shown only for a positive count. Zero or a negative count
            // hides it.
            linearLayout.setVisibility(item.getSing_number() > 0 ? 0 : 8);
            ((TextView) binding.tvSingCount).setText(JsonUtils.formatNumber(Integer.valueOf(item.getSing_number())));
            Intrinsics.checkNotNullExpressionValue(textView3, "tvSel");
            // This background is the default. The in-progress branch clears it by passing resource
            // 0.
            textView3.setBackgroundResource(2131231620);
            Lazy lazy2 = VideoDownloadManager.instance;
            // A cached video counts as fully downloaded: the bar is set to 100, the play icon is
            // shown and the download tag is hidden, and no task lookup is made.
            boolean zHasCache = VideoDownloadManager.getInstance().hasCache(item.getVideo_url());
            ProgressBar progressBar = (ProgressBar) binding.progressBar;
            View view = (View) binding.vPbarBg;
            if (zHasCache) {
                imageView.setVisibility(0);
                progressBar.setProgress(100);
                textView3.setTextColor(ResourceUtils.getColor(2131099685));
                Intrinsics.checkNotNullExpressionValue(view, "vPbarBg");
                view.setVisibility(0);
                imageView2.setVisibility(8);
            } else {
                textView3.setTextColor(ResourceUtils.getColor(2131100251));
                Intrinsics.checkNotNullExpressionValue(view, "vPbarBg");
                view.setVisibility(8);
                DownloadStatus task = VideoDownloadManager.getInstance().getTask(item.getVideo_url());
                // A missing task gives a null state, which the switch turns into -1. That reaches
                // the default branch and resets the bar to 0.
                DownloadState downloadState = task != null ? task.state : null;
                // For example, a state with ordinal 1 reads table entry 2 and lands in the
                // in-progress branch that cases 1 and 2 share.
                switch (downloadState == null ? -1 : DownloadStateSwitchMap.$SwitchMap$downloader$DownloadState[downloadState.ordinal()]) {
                    case 1:
                    case 2:
                        textView2.setVisibility(0);
                        // The text is the task's raw progress with a percent sign, so 42 shows as
                        // "42%". The same number drives the bar.
                        textView2.setText(task.progress + "%");
                        progressBar.setProgress(task.progress);
                        view.setVisibility(0);
                        textView3.setBackgroundResource(0);
                        textView3.setTextColor(ResourceUtils.getColor(2131099685));
                        break;
                    case 3:
                        progressBar.setProgress(100);
                        break;
                    case 4:
                        // This toast appears each time the row is bound while the task is in this
                        // state, not only once.
                        JsonUtils.showToast(ResourceUtils.getString(2131887291, null));
                        // falls through to reset the progress
                    default:
                        progressBar.setProgress(0);
                        break;
                }
            }
            // Unit marks success. The catch stores a failure in the same variable, so the check
            // below can tell the two outcomes apart.
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Failures while binding are only logged.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
