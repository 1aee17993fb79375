/*
 * Maps each DownloadState ordinal to a case number: 1 for downloading, 2 for download success, and
 * 0 for every other state.
 */
package app.ktv2;

import app.chat.DownloadState;

/** Lookup table used when switching over download states. */
public abstract class DownloadStateSwitchMap {
    public static final int[] $SwitchMap$app$chat$DownloadState;

    static {
        int[] map = new int[DownloadState.values().length];
        // Each lookup is guarded, so an enum constant missing at run time is skipped instead of
        // failing class initialization.
        try {
            DownloadState state = DownloadState.STATE_DOWNLOADING;
            map[state.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadState state = DownloadState.STATE_DOWNLOAD_SUCCESS;
            map[state.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$chat$DownloadState = map;
    }
}
