/*
 * Builds a table from DownloadState ordinals to switch case numbers for EmptyFragment.convert.
 * Ordinals 0 to 3 map to 1 to 4.
 */
package download.ui;

import app.chat.DownloadState;

// Maps DownloadState ordinals to the branch numbers used in EmptyFragment.convert.
public abstract class DownloadStateSwitchMap {
    public static final int[] $SwitchMap$downloader$DownloadState;

    static {
        // The table is sized by the enum's value count. Any entry left at zero falls to the
        // default branch of the switch that reads it.
        int[] map = new int[DownloadState.values().length];
        try {
            DownloadState state = DownloadState.STATE_DOWNLOAD_QUEUE;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadState state = DownloadState.STATE_DOWNLOAD_QUEUE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadState state = DownloadState.STATE_DOWNLOAD_QUEUE;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadState state = DownloadState.STATE_DOWNLOAD_QUEUE;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$downloader$DownloadState = map;
    }
}
