/*
 * Relays download events for a video URL to one of four fragment kinds chosen by type: music
 * search, video list, media tab page or the KTV game song queue. For the three list kinds, each
 * event logs the URL, then scans that list in order for the first entry whose video URL equals it
 * and asks the list's adapter to redraw that row. The song queue sits two adapter positions below
 * its queue index. Progress there is written straight into the row's bar and label, and a finished
 * download of the waiting current song starts playback. The music search kind reacts only to
 * success, reloading its data.
 */
package app.ktv;

import kotlin.jvm.internal.Intrinsics;
import app.chat.DownloadListener;
import app.ui.BindingFragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilevio.app.R;
import com.prilevio.app.ui.ktv.sub.KtvGameFragment;
import com.prilevio.common.net.bean.KtvMusicBean;
import com.prilevio.common.net.bean.VideoBean;

import java.util.Iterator;
import util.Logger2;

public final class DownloadCallback implements DownloadListener {
    // 0: MusicSearchFragment, 1: VideoListFragment, 2: MediaTabFragment, otherwise KtvGameFragment
    public final int type;
    /**
     * Cast in each callback to the fragment class that type selects, so an owner of another class
     * throws ClassCastException on its first event. Type 0 touches the owner only in onSuccess.
     */
    public final BindingFragment owner;

    public DownloadCallback(BindingFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    private final void ignoreUrl(String url) {
    }

    /**
     * Here types 1 and default notify from inside the loop on the first match and just fall out
     * when none is found, while type 2 keeps a -1 sentinel. Either way, a URL absent from the list
     * redraws nothing.
     */
    @Override // app.chat.DownloadListener
    public final void onCancel(String url) {
        // Only type 0 ignores cancels; the other cases log the URL under the start tag and
        // redraw the matching row.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(url, "url");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadStart -> ".concat(url));
                // Positions count from 0 in items order. Intrinsics.areEqual compares null-safely,
                // and since url was checked non-null, an entry with a null video URL never
                // matches.
                Iterator<VideoBean> videos = ((VideoListFragment) this.owner).items.iterator();
                int videoPosition = 0;
                while (videos.hasNext()) {
                    if (Intrinsics.areEqual(videos.next().getVideo_url(), url)) {
                        ((VideoListFragment) this.owner).getAdapter().notifyItemChanged(videoPosition);
                        // Returning right after the first redraw means a URL listed twice only
                        // redraws its first row.
                        return;
                    }
                    videoPosition++;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadStart -> ".concat(url));
                // The page adapter's data is typed Object and each entry is cast to VideoBean, so
                // this page must hold only VideoBean items or the scan throws ClassCastException.
                Iterator<Object> items = ((MediaTabFragment) this.owner).getPageAdapter().getData().iterator();
                int itemPosition = 0;
                while (true) {
                    if (!items.hasNext()) {
                        // -1 marks no match so the guard below skips the notify. For example, with
                        // url equal to the third entry of [a, b, c], the loop breaks at 2 and row
                        // 2 is redrawn.
                        itemPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(((VideoBean) items.next()).getVideo_url(), url)) {
                        break;
                    } else {
                        itemPosition++;
                    }
                }
                if (itemPosition >= 0) {
                    ((MediaTabFragment) this.owner).getPageAdapter().notifyItemChanged(itemPosition);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadStart -> ".concat(url));
                // The loop counts the index in songQueue, not the adapter position; the shift is
                // applied only when notifying.
                Iterator<KtvMusicBean> songs = ((KtvGameFragment) this.owner).songQueue.iterator();
                int songPosition = 0;
                while (songs.hasNext()) {
                    if (Intrinsics.areEqual(songs.next().getVideo_url(), url)) {
                        ((KtvGameFragment) this.owner).getSongAdapter().notifyItemChanged(songPosition + 2);
                        return;
                    }
                    songPosition++;
                }
                return;
        }
    }

    /**
     * Every non-zero type logs the URL with the throwable and redraws the matching row. The
     * throwable is only logged and nothing else here reads it; type 0 ignores the event.
     */
    @Override // app.chat.DownloadListener
    public final void onError(String url, Throwable error) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(url, "url");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(url, "url");
                // String concatenation turns a null throwable into the text null in the log line
                // rather than failing.
                Logger2.i("onDownloadError -> " + url + " -> " + error);
                Iterator<VideoBean> videos = ((VideoListFragment) this.owner).items.iterator();
                int videoPosition = 0;
                while (true) {
                    if (!videos.hasNext()) {
                        videoPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(videos.next().getVideo_url(), url)) {
                        break;
                    } else {
                        videoPosition++;
                    }
                }
                if (videoPosition >= 0) {
                    ((VideoListFragment) this.owner).getAdapter().notifyItemChanged(videoPosition);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadError -> " + url + " -> " + error);
                // Same scan as the other page events; the -1 result on no match keeps
                // notifyItemChanged from receiving an invalid position.
                Iterator<Object> items = ((MediaTabFragment) this.owner).getPageAdapter().getData().iterator();
                int itemPosition = 0;
                while (true) {
                    if (!items.hasNext()) {
                        itemPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(((VideoBean) items.next()).getVideo_url(), url)) {
                        break;
                    } else {
                        itemPosition++;
                    }
                }
                if (itemPosition >= 0) {
                    ((MediaTabFragment) this.owner).getPageAdapter().notifyItemChanged(itemPosition);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadError -> " + url + " -> " + error);
                // Cast once so the same fragment serves both the queue scan and the adapter call.
                KtvGameFragment ktvGameFragment = (KtvGameFragment) this.owner;
                Iterator<KtvMusicBean> songs = ktvGameFragment.songQueue.iterator();
                int songPosition = 0;
                while (true) {
                    if (!songs.hasNext()) {
                        songPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(songs.next().getVideo_url(), url)) {
                        break;
                    } else {
                        songPosition++;
                    }
                }
                if (songPosition >= 0) {
                    // Queue index k maps to adapter position k + 2; a URL not in the queue leaves
                    // every row alone.
                    ktvGameFragment.getSongAdapter().notifyItemChanged(songPosition + 2);
                    return;
                }
                return;
        }
    }

    /**
     * progress is passed on unchanged, with no range check here. Types 1 and 2 use it only in the
     * log and rebind the whole row, while the default type writes it into the row's own views.
     */
    @Override // app.chat.DownloadListener
    public final void onProgress(int progress, String url) {
        ProgressBar progressBar;
        TextView textView;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(url, "url");
                return;
            // Every progress tick rebinds the whole row, so the adapter redraws it once per event.
            case 1:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadProgress -> " + url + " -> " + progress);
                Iterator<VideoBean> videos = ((VideoListFragment) this.owner).items.iterator();
                int videoPosition = 0;
                while (true) {
                    if (!videos.hasNext()) {
                        videoPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(videos.next().getVideo_url(), url)) {
                        break;
                    } else {
                        videoPosition++;
                    }
                }
                if (videoPosition >= 0) {
                    ((VideoListFragment) this.owner).getAdapter().notifyItemChanged(videoPosition);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadProgress -> " + url + " -> " + progress);
                Iterator<Object> items = ((MediaTabFragment) this.owner).getPageAdapter().getData().iterator();
                int itemPosition = 0;
                while (true) {
                    if (!items.hasNext()) {
                        itemPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(((VideoBean) items.next()).getVideo_url(), url)) {
                        break;
                    } else {
                        itemPosition++;
                    }
                }
                if (itemPosition >= 0) {
                    ((MediaTabFragment) this.owner).getPageAdapter().notifyItemChanged(itemPosition);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadProgress -> " + url + " -> " + progress);
                KtvGameFragment ktvGameFragment = (KtvGameFragment) this.owner;
                Iterator<KtvMusicBean> songs = ktvGameFragment.songQueue.iterator();
                int songPosition = 0;
                while (true) {
                    if (!songs.hasNext()) {
                        songPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(songs.next().getVideo_url(), url)) {
                        break;
                    } else {
                        songPosition++;
                    }
                }
                if (songPosition >= 0) {
                    // update the row views in place instead of rebinding the whole item
                    View viewByPosition = ktvGameFragment.getSongAdapter().getViewByPosition(songPosition + 2, R.id.pbProgress);
                    if (viewByPosition instanceof ProgressBar) {
                        progressBar = (ProgressBar) viewByPosition;
                    } else {
                        progressBar = null;
                    }
                    // The status label is looked up the same way, under R.id.tvStatus at the same
                    // shifted position.
                    View textViewByPosition = ktvGameFragment.getSongAdapter().getViewByPosition(songPosition + 2, R.id.tvStatus);
                    if (textViewByPosition instanceof TextView) {
                        textView = (TextView) textViewByPosition;
                    } else {
                        textView = null;
                    }
                    // Bar and label are set independently: progress 45 sets the bar to 45 and the
                    // label to "45%", and a missing bar does not block the label.
                    if (progressBar != null) {
                        progressBar.setProgress(progress);
                    }
                    if (textView != null) {
                        textView.setText(progress + "%");
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Unlike the other callbacks, url gets no null check. Types 1 and up need it non-null because
     * String.concat in the log line throws NullPointerException for a null argument.
     */
    @Override // app.chat.DownloadListener
    public final void onRemoved(String url) {
        switch (this.type) {
            case 0:
                // Type 0 returns before logging, so removals never reach the search screen.
                return;
            case 1:
                Logger2.i("onDownloadDelete -> ".concat(url));
                Iterator<VideoBean> videos = ((VideoListFragment) this.owner).items.iterator();
                int videoPosition = 0;
                while (true) {
                    if (!videos.hasNext()) {
                        videoPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(videos.next().getVideo_url(), url)) {
                        break;
                    } else {
                        videoPosition++;
                    }
                }
                if (videoPosition >= 0) {
                    ((VideoListFragment) this.owner).getAdapter().notifyItemChanged(videoPosition);
                    return;
                }
                return;
            case 2:
                Logger2.i("onDownloadDelete -> ".concat(url));
                Iterator<Object> items = ((MediaTabFragment) this.owner).getPageAdapter().getData().iterator();
                int itemPosition = 0;
                while (true) {
                    if (!items.hasNext()) {
                        itemPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(((VideoBean) items.next()).getVideo_url(), url)) {
                        break;
                    } else {
                        itemPosition++;
                    }
                }
                if (itemPosition >= 0) {
                    ((MediaTabFragment) this.owner).getPageAdapter().notifyItemChanged(itemPosition);
                    return;
                }
                return;
            default:
                Logger2.i("onDownloadDelete -> ".concat(url));
                // Removal only redraws the row; the entry itself stays in songQueue as far as this
                // method goes.
                KtvGameFragment ktvGameFragment = (KtvGameFragment) this.owner;
                Iterator<KtvMusicBean> songs = ktvGameFragment.songQueue.iterator();
                int songPosition = 0;
                while (true) {
                    if (!songs.hasNext()) {
                        songPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(songs.next().getVideo_url(), url)) {
                        break;
                    } else {
                        songPosition++;
                    }
                }
                if (songPosition >= 0) {
                    ktvGameFragment.getSongAdapter().notifyItemChanged(songPosition + 2);
                    return;
                }
                return;
        }
    }

    /**
     * onStart2 logs under the queue tag and, like the other events, redraws the matching row for
     * types 1, 2 and default; type 0 only checks the parameter.
     */
    @Override // app.chat.DownloadListener
    public final void onStart2(String url) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(url, "url");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadQueue -> ".concat(url));
                Iterator<VideoBean> videos = ((VideoListFragment) this.owner).items.iterator();
                int videoPosition = 0;
                while (true) {
                    if (!videos.hasNext()) {
                        videoPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(videos.next().getVideo_url(), url)) {
                        break;
                    } else {
                        videoPosition++;
                    }
                }
                if (videoPosition >= 0) {
                    ((VideoListFragment) this.owner).getAdapter().notifyItemChanged(videoPosition);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadQueue -> ".concat(url));
                Iterator<Object> items = ((MediaTabFragment) this.owner).getPageAdapter().getData().iterator();
                int itemPosition = 0;
                while (true) {
                    if (!items.hasNext()) {
                        itemPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(((VideoBean) items.next()).getVideo_url(), url)) {
                        break;
                    } else {
                        itemPosition++;
                    }
                }
                if (itemPosition >= 0) {
                    ((MediaTabFragment) this.owner).getPageAdapter().notifyItemChanged(itemPosition);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(url, "url");
                Logger2.i("onDownloadQueue -> ".concat(url));
                KtvGameFragment ktvGameFragment = (KtvGameFragment) this.owner;
                Iterator<KtvMusicBean> songs = ktvGameFragment.songQueue.iterator();
                int songPosition = 0;
                while (true) {
                    if (!songs.hasNext()) {
                        songPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(songs.next().getVideo_url(), url)) {
                        break;
                    } else {
                        songPosition++;
                    }
                }
                // A -1 result skips the notify, so an event for a song not in the queue is
                // dropped.
                if (songPosition >= 0) {
                    // song adapter positions are the queue index shifted by 2
                    ktvGameFragment.getSongAdapter().notifyItemChanged(songPosition + 2);
                    return;
                }
                return;
        }
    }

    /**
     * Success is the one event type 0 acts on, and the only one with a second parameter, the local
     * filePath, which the other types only log.
     */
    @Override // app.chat.DownloadListener
    public final void onSuccess(String url, String filePath) {
        switch (this.type) {
            case 0:
                // Both url and filePath are checked non-null even though type 0 uses neither.
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                MusicSearchFragment musicSearchFragment = (MusicSearchFragment) this.owner;
                // The search screen reloads only when its own type field is 1; with any other
                // value, a finished download changes nothing there.
                if (musicSearchFragment.type == 1) {
                    musicSearchFragment.initData();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                Logger2.i("onDownloadSuccess -> " + url + " -> " + filePath);
                Iterator<VideoBean> videos = ((VideoListFragment) this.owner).items.iterator();
                int videoPosition = 0;
                while (true) {
                    if (!videos.hasNext()) {
                        videoPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(videos.next().getVideo_url(), url)) {
                        break;
                    } else {
                        videoPosition++;
                    }
                }
                if (videoPosition >= 0) {
                    ((VideoListFragment) this.owner).getAdapter().notifyItemChanged(videoPosition);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                Logger2.i("onDownloadSuccess -> " + url + " -> " + filePath);
                Iterator<Object> items = ((MediaTabFragment) this.owner).getPageAdapter().getData().iterator();
                int itemPosition = 0;
                while (true) {
                    if (!items.hasNext()) {
                        itemPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(((VideoBean) items.next()).getVideo_url(), url)) {
                        break;
                    } else {
                        itemPosition++;
                    }
                }
                if (itemPosition >= 0) {
                    ((MediaTabFragment) this.owner).getPageAdapter().notifyItemChanged(itemPosition);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                Logger2.i("onDownloadSuccess -> " + url + " -> " + filePath);
                KtvGameFragment ktvGameFragment = (KtvGameFragment) this.owner;
                Iterator<KtvMusicBean> songs = ktvGameFragment.songQueue.iterator();
                int songPosition = 0;
                while (true) {
                    if (!songs.hasNext()) {
                        songPosition = -1;
                        break;
                    } else if (Intrinsics.areEqual(songs.next().getVideo_url(), url)) {
                        break;
                    } else {
                        songPosition++;
                    }
                }
                // No return follows this notify, unlike the other events, so the current-song
                // check below runs whether or not url was found in the queue.
                if (songPosition >= 0) {
                    ktvGameFragment.getSongAdapter().notifyItemChanged(songPosition + 2);
                }
                // the current song finished downloading while waiting in status 3: start it now
                if (Intrinsics.areEqual(ktvGameFragment.currentSong != null ? ktvGameFragment.currentSong.getVideo_url() : null, url)) {
                    // currentSong is re-read and must still be non-null with status exactly 3; any
                    // other status leaves playback untouched.
                    KtvMusicBean ktvMusicBean = ktvGameFragment.currentSong;
                    if (ktvMusicBean != null && ktvMusicBean.getStatus() == 3) {
                        ktvGameFragment.startVideoSync();
                        // videoMedia is read after startVideoSync returns; when it is null, no
                        // seek happens.
                        if (ktvGameFragment.videoMedia != null) {
                            long timeMs = ktvGameFragment.continueTimeMs;
                            // Only a positive continueTimeMs seeks, so 90000 resumes 90000 ms in,
                            // while 0 or less keeps the position startVideoSync left.
                            if (timeMs > 0) {
                                ktvGameFragment.seekTo(timeMs);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
