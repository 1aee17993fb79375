/*
 * Debounced click handler for the video-quality screen: each instance is bound to one option row
 * and, when clicked, tells VideoQualityFragment to select that row's quality.
 */
package app.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class QualityClick extends util.DebouncingClickListener {
    public final int type;
    public final VideoQualityFragment fragment;

    public QualityClick(VideoQualityFragment videoQualityFragment, int i) {
        this.type = i;
        this.fragment = videoQualityFragment;
    }

    @Override
    public final void onDebouncingClick(View v) {
        int i = this.type;
        VideoQualityFragment videoQualityFragment = this.fragment;
        // Type maps to quality as 0 AUTO, 1 RECOMMEND, 2 HIGH, and any other value, not only 3,
        // SEAMLESS, so an index outside 0 to 2 selects SEAMLESS.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                videoQualityFragment.updateSelection(VideoQuality.AUTO);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                videoQualityFragment.updateSelection(VideoQuality.RECOMMEND);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                videoQualityFragment.updateSelection(VideoQuality.HIGH);
                return;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                videoQualityFragment.updateSelection(VideoQuality.SEAMLESS);
                return;
        }
    }
}
