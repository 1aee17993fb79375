/*
 * Debounced click handler for the auto-delete settings rows: types 0 and 1 set the auto-download
 * option and the rest set the auto-clean option, each by passing a fixed enum value to
 * AutoDeleteSettingsFragment.
 */
package app.settings;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFilterClick extends util.DebouncingClickListener {
    public final int type;
    public final AutoDeleteSettingsFragment fragment;

    public VideoFilterClick(AutoDeleteSettingsFragment autoDeleteSettingsFragment, int i) {
        this.type = i;
        this.fragment = autoDeleteSettingsFragment;
    }

    @Override
    public final void onDebouncingClick(View v) {
        // Type 0 picks RECENT_3_VIDEOS, 1 ALL_VIDEOS, 2 LAST_MONTH, and every other type
        // RECENT_100_VIDEOS, so a type outside 0 to 2 sets the clean option.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                this.fragment.applyAutoDownloadOption(DownloadOption.RECENT_3_VIDEOS);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                this.fragment.applyAutoDownloadOption(DownloadOption.ALL_VIDEOS);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                this.fragment.applyAutoCleanOption(CleanupOption.LAST_MONTH);
                break;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                this.fragment.applyAutoCleanOption(CleanupOption.RECENT_100_VIDEOS);
                break;
        }
    }
}
