/*
 * Debounced click handler that opens the level info screen for a stored level. The kind fixed at
 * construction selects the first argument to AppContext.openLevelInfo: 0, 1, or 2 for any other
 * value. When the enabled flag is false, a click does nothing.
 */
package app.gift;

import android.app.Application;
import android.view.View;

import com.prilevio.app.ui.mine.LevelInfoActivity;

import kotlin.jvm.internal.Intrinsics;
import core.AppContext;
import util.DebouncingClickListener;
import util.ResourceUtils;

public final class LevelClickListener extends DebouncingClickListener {
    /**
     * Any kind other than 0 or 1 behaves as 2. For example, kind 7 falls to the default branch and
     * opens with 2.
     */
    public final int kind;
    public final boolean enabled;
    public final int level;

    public LevelClickListener(boolean enabled, int level, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.level = level;
    }

    @Override
    public final void onDebouncingClick(View v) {
        int mLevel = this.level;
        boolean mIsLightenLevel = this.enabled;
        // The three branches differ only in the number passed to openLevelInfo alongside the
        // level.
        switch (this.kind) {
            case 0: {
                // The clicked view must be non-null: a null view throws here even when the
                // listener is disabled.
                Intrinsics.checkNotNullParameter(v, "v");
                if (mIsLightenLevel) {
                    int defaultValue = LevelInfoActivity.defaultValue;
                    Application app = ResourceUtils.getApp();
                    Intrinsics.checkNotNullExpressionValue(app, "getApp(...)");
                    // The screen is opened through the application context from ResourceUtils, not
                    // the clicked view's context.
                    AppContext.openLevelInfo(app, 0, mLevel);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(v, "v");
                if (mIsLightenLevel) {
                    int defaultValue = LevelInfoActivity.defaultValue;
                    Application app = ResourceUtils.getApp();
                    Intrinsics.checkNotNullExpressionValue(app, "getApp(...)");
                    AppContext.openLevelInfo(app, 1, mLevel);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(v, "v");
                if (mIsLightenLevel) {
                    int defaultValue = LevelInfoActivity.defaultValue;
                    Application app = ResourceUtils.getApp();
                    Intrinsics.checkNotNullExpressionValue(app, "getApp(...)");
                    AppContext.openLevelInfo(app, 2, mLevel);
                }
                return;
            }
        }
    }
}
