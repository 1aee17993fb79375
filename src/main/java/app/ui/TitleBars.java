package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.view.ShadowedBaseView;

/**
 * The default title bar of a fragment.
 */
public final class TitleBars {

    private TitleBars() {
    }

    /** The fragment's title bar when it is a BaseFragment showing a ShadowedBaseView, else null. */
    public static ShadowedBaseView of(Fragment fragment) {
        if (!(fragment instanceof BaseFragment)) {
            return null;
        }
        View titleBar = ((BaseFragment) fragment).getTitleBar();
        return titleBar instanceof ShadowedBaseView ? (ShadowedBaseView) titleBar : null;
    }
}
