/*
 * Inflates the fragment_video_player layout with no parent and keeps its RelativeLayout root and
 * the media3 PlayerView; getView returns the root.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;

import app.common.base.ViewProvider;

/**
 * Binding with a single player view.
 */
public final class PlayerItemBinding implements ViewProvider {

    public final RelativeLayout root;
    public final PlayerView playerView;

    public PlayerItemBinding(RelativeLayout root, PlayerView playerView) {
        this.root = root;
        this.playerView = playerView;
    }

    @Override
    public View getView() {
        return root;
    }

    /** Inflates layout fragment_video_player (no parent). */
    public static PlayerItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_video_player, null, false);
        // The findViewById result is not checked, so a missing playerView leaves the field null;
        // no player is attached here.
        return new PlayerItemBinding((RelativeLayout) root, (PlayerView) root.findViewById(R.id.playerView));
    }
}
