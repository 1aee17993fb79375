/*
 * Serves three callbacks of the media tab screen: it clears the search input's focus when the
 * keyboard hides, labels each pager tab from the tabTitles list, and handles taps on controls
 * inside a video row. Every row tap hides the keyboard first. The play and download controls then
 * play the video or start its download. The select control hands the cached file to a parent
 * MusicVideoFragment and closes the screen, or else opens a download-progress dialog and starts
 * the download. Cache lookups go through VideoDownloadManager by the video's URL.
 */
package app.ktv;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.chat.VideoDownloadManager;
import util.JsonUtils;
import app.ktv2.VideoDownloadProgressFragment;
import app.level.ActionDispatcher;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.ui.binding.FragmentMediaTabBinding;

import com.prilevio.app.R;
import com.prilevio.common.net.bean.VideoBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import adapter.BaseListAdapter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import ui.listener.ItemChildClickListener;

public final class VideoItemClickListener implements TabLayoutMediator.TabConfigurationStrategy, ItemChildClickListener, KeyboardUtils.OnSoftInputChangedListener {
    public final MediaTabFragment fragment;

    public VideoItemClickListener(MediaTabFragment mediaTabFragment) {
        this.fragment = mediaTabFragment;
    }

    @Override
    public final void onSoftInputChanged(int i) {
        // KeyboardUtils reports the keyboard height, so 0 means it is hidden.
        if (i == 0) {
            ((FragmentMediaTabBinding) this.fragment.getBinding()).searchInput.clearFocus();
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes the tabTitles list directly, so every tab needs a title or get throws
        // IndexOutOfBoundsException.
        tab.setText((CharSequence) ((ArrayList) this.fragment.tabTitles.getValue()).get(position));
    }

    @Override
    public final void onItemChildClick(BaseListAdapter<?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        MediaTabFragment mediaTabFragment = this.fragment;
        mediaTabFragment.hideSoftInput();
        // The row item is cast to VideoBean, so the page adapter must hold VideoBean entries.
        VideoBean videoBean = (VideoBean) mediaTabFragment.getPageAdapter().getItem(position);
        // Only ivPlayVideo, ivDownTag and tvSel are handled; any other id just hides the keyboard.
        int id = view.getId();
        if (id == R.id.ivPlayVideo || id == R.id.ivDownTag) {
            // play from the local cache, or start downloading first
            VideoDownloadManager downloadManager = VideoDownloadManager.getInstance();
            String videoUrl = videoBean.getVideo_url();
            downloadManager.getClass();
            // A cached video plays from disk. A cached entry whose media or available path comes
            // back null does nothing, and no download is started for it.
            if (VideoDownloadManager.hasCache(videoUrl)) {
                VideoDownloadManager cacheManager = VideoDownloadManager.getInstance();
                String cachedUrl = videoBean.getVideo_url();
                Intrinsics.checkNotNull(cachedUrl);
                cacheManager.getClass();
                LocalMedia cachedMedia = VideoDownloadManager.getCachedMedia(cachedUrl);
                if (cachedMedia != null) {
                    String availablePath = cachedMedia.getAvailablePath();
                    if (availablePath != null) {
                        VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("localPath", availablePath);
                        videoPlayerFragment.setArguments(bundle);
                        mediaTabFragment.rootStart(videoPlayerFragment);
                        return;
                    }
                }
                return;
            }
            // Uncached: a non-null URL is queued for download with the bean, while a null URL
            // leaves the tap with no effect beyond hiding the keyboard.
            String downloadUrl = videoBean.getVideo_url();
            if (downloadUrl != null) {
                VideoDownloadManager.getInstance().download(downloadUrl, videoBean);
                return;
            }
            return;
        }
        if (id == R.id.tvSel) {
            // hand a cached video to the parent, or show download progress while fetching it
            VideoDownloadManager downloadManager = VideoDownloadManager.getInstance();
            String videoUrl = videoBean.getVideo_url();
            downloadManager.getClass();
            if (VideoDownloadManager.hasCache(videoUrl)) {
                VideoDownloadManager cacheManager = VideoDownloadManager.getInstance();
                String cachedUrl = videoBean.getVideo_url();
                cacheManager.getClass();
                LocalMedia cachedMedia = VideoDownloadManager.getCachedMedia(cachedUrl);
                if (cachedMedia != null) {
                    ChatRoomRtcController rtcController = RoomFragment.roomState;
                    if (rtcController != null) {
                        // Room music is stopped before the media is handed over, even if no
                        // MusicVideoFragment parent is found below.
                        rtcController.stopMusic();
                    }
                    Fragment parentFragment = mediaTabFragment.getParentFragment();
                    MusicVideoFragment musicVideoFragment = parentFragment instanceof MusicVideoFragment ? (MusicVideoFragment) parentFragment : null;
                    // Without a MusicVideoFragment parent nothing else happens. With one,
                    // onBackPressed closes this screen whether or not its listener is set.
                    if (musicVideoFragment != null) {
                        Function1 function1 = musicVideoFragment.listener;
                        if (function1 != null) {
                            function1.invoke(cachedMedia);
                        }
                        mediaTabFragment.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            }
            String downloadUrl = videoBean.getVideo_url();
            if (downloadUrl != null) {
                // The dialog gets the bean as a Parcelable argument and an ActionDispatcher
                // observer before it is shown, and the download is requested only after
                // showDialog.
                VideoDownloadProgressFragment videoDownloadProgressFragment = new VideoDownloadProgressFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("videoBean", videoBean);
                videoDownloadProgressFragment.setArguments(bundle2);
                videoDownloadProgressFragment.observer = new ActionDispatcher(24, videoBean, mediaTabFragment);
                videoDownloadProgressFragment.showDialog();
                VideoDownloadManager.getInstance().download(downloadUrl, videoBean);
            }
        }
    }
}
