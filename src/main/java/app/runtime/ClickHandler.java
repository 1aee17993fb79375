package app.runtime;

import android.view.LayoutInflater;
import app.ui.binding.RelativeFrameBinding;

/**
 * What the message host activities (C2CManageActivity, CommunityManagerActivity,
 * GroupManagerActivity) inflate as their view: the title frame and content frame
 * (R.id.container) of RelativeFrameBinding.
 */
public final class ClickHandler {
    private ClickHandler() {
    }

    public static RelativeFrameBinding inflate(LayoutInflater inflater) {
        return RelativeFrameBinding.inflate(inflater);
    }
}
