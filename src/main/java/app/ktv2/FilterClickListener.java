/*
 * Debounced click handler shared by several controls of the video auto-settings dialog. The kind
 * given at construction decides whether a click dismisses the host or applies an auto-download or
 * auto-clean option to it.
 */
package app.ktv2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.settings.CleanupOption;
import app.settings.DownloadOption;

public final class FilterClickListener extends util.DebouncingClickListener {
    public final int kind;
    public final VideoAutoSettingsFragment host;
    
    public FilterClickListener(VideoAutoSettingsFragment host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }
    
    @Override
    public void onDebouncingClick(View v) {
        // Kind 0 dismisses. Kinds 1 and 2 set auto-download to the recent three videos or to all
        // videos. Kind 3 sets auto-clean to last month. Any other value, not only 4, sets
        // auto-clean to the recent 100 videos.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                host.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                DownloadOption recentDownloads = DownloadOption.RECENT_3_VIDEOS;
                host.setAutoDownloadVideo(recentDownloads);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                DownloadOption allDownloads = DownloadOption.ALL_VIDEOS;
                host.setAutoDownloadVideo(allDownloads);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(v, "v");
                CleanupOption lastMonth = CleanupOption.LAST_MONTH;
                host.setAutoCleanVideo(lastMonth);
                break;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                CleanupOption recentVideos = CleanupOption.RECENT_100_VIDEOS;
                host.setAutoCleanVideo(recentVideos);
                break;
        }
    }
}
