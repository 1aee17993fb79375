/*
 * Binds the dialog_music_player layout, a FrameLayout root with playback buttons, a duration and a
 * volume seek bar, time labels and a title. The inflate overloads load the layout and call bind,
 * which looks up and checks each view in turn. bind throws through the missing helper at the first
 * view it cannot find, so every field of a built instance is non-null. Two fields are second names
 * for views that other fields already hold, so handlers can use either name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the seat music player (MusicPlayerFragment, which inflates the layout by its literal id), layout dialog_music_player.
 */
public final class MusicPlayerBinding implements ViewProvider {
    public final FrameLayout root;
    public final ImageView ivClose;
    public final ImageView ivMaxVolume;
    public final ImageView ivMinVolume;
    public final ImageView ivNext;
    public final ImageView ivPause;
    public final ImageView ivPlay;
    public final ImageView ivPlayMode;
    public final ImageView ivPlaylist;
    public final ImageView ivPrevious;
    public final SeekBar seekbarDuration;
    public final SeekBar seekbarSound;
    public final TextView tvCurrentTime;
    /** The same label as tvCurrentTime (the seek handler's name for it). */
    public final TextView tvProgress;
    /** seekbarSound, under the name the volume buttons' handler reads it by. */
    public final SeekBar volumeBar;
    public final AppCompatTextView tvFileName;
    public final TextView tvDuration;

    public MusicPlayerBinding(FrameLayout root, ImageView ivClose, ImageView ivMaxVolume, ImageView ivMinVolume, ImageView ivNext, ImageView ivPause, ImageView ivPlay, ImageView ivPlayMode, ImageView ivPlaylist, ImageView ivPrevious, SeekBar seekbarDuration, SeekBar seekbarSound, TextView tvCurrentTime, AppCompatTextView tvFileName, TextView tvDuration) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivMaxVolume = ivMaxVolume;
        this.ivMinVolume = ivMinVolume;
        this.ivNext = ivNext;
        this.ivPause = ivPause;
        this.ivPlay = ivPlay;
        this.ivPlayMode = ivPlayMode;
        this.ivPlaylist = ivPlaylist;
        this.ivPrevious = ivPrevious;
        this.seekbarDuration = seekbarDuration;
        this.seekbarSound = seekbarSound;
        this.tvCurrentTime = tvCurrentTime;
        // tvProgress and tvCurrentTime hold the same object, and both are final, so they can never
        // point at different views. Text set through one shows through the other.
        this.tvProgress = tvCurrentTime;
        // volumeBar and seekbarSound are one SeekBar. Listeners or progress set under either name
        // act on the same control.
        this.volumeBar = seekbarSound;
        this.tvFileName = tvFileName;
        this.tvDuration = tvDuration;
    }

    /**
     * Inflates with no parent, so the FrameLayout root's size attributes wait for the container
     * that later adds it.
     */
    public static MusicPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MusicPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only lends LayoutParams. When attachToParent is
        // true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.dialog_music_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static MusicPlayerBinding bind(View view) {
        // The lookups run in constructor-argument order, and the first null stops the method, so
        // later missing ids are not reported until the earlier ones resolve.
        ImageView ivClose = view.findViewById(R.id.iv_close);
        if (ivClose == null) throw missing(view, R.id.iv_close);
        ImageView ivMaxVolume = view.findViewById(R.id.iv_max_volume);
        if (ivMaxVolume == null) throw missing(view, R.id.iv_max_volume);
        ImageView ivMinVolume = view.findViewById(R.id.iv_min_volume);
        if (ivMinVolume == null) throw missing(view, R.id.iv_min_volume);
        ImageView ivNext = view.findViewById(R.id.iv_next);
        if (ivNext == null) throw missing(view, R.id.iv_next);
        ImageView ivPause = view.findViewById(R.id.iv_pause);
        if (ivPause == null) throw missing(view, R.id.iv_pause);
        ImageView ivPlay = view.findViewById(R.id.iv_play);
        if (ivPlay == null) throw missing(view, R.id.iv_play);
        ImageView ivPlayMode = view.findViewById(R.id.iv_play_mode);
        if (ivPlayMode == null) throw missing(view, R.id.iv_play_mode);
        ImageView ivPlaylist = view.findViewById(R.id.iv_playlist);
        if (ivPlaylist == null) throw missing(view, R.id.iv_playlist);
        ImageView ivPrevious = view.findViewById(R.id.iv_previous);
        if (ivPrevious == null) throw missing(view, R.id.iv_previous);
        SeekBar seekbarDuration = view.findViewById(R.id.seekbar_duration);
        if (seekbarDuration == null) throw missing(view, R.id.seekbar_duration);
        SeekBar seekbarSound = view.findViewById(R.id.seekbar_sound);
        if (seekbarSound == null) throw missing(view, R.id.seekbar_sound);
        TextView tvCurrentTime = view.findViewById(R.id.tv_current_time);
        if (tvCurrentTime == null) throw missing(view, R.id.tv_current_time);
        // The view with id tv_title is stored as tvFileName and must be an AppCompatTextView, or
        // the generic findViewById cast throws ClassCastException.
        AppCompatTextView tvFileName = view.findViewById(R.id.tv_title);
        if (tvFileName == null) throw missing(view, R.id.tv_title);
        TextView tvDuration = view.findViewById(R.id.tv_duration);
        if (tvDuration == null) throw missing(view, R.id.tv_duration);
        // The root is cast to FrameLayout only after every child check passes.
        return new MusicPlayerBinding((FrameLayout) view, ivClose, ivMaxVolume, ivMinVolume, ivNext, ivPause, ivPlay, ivPlayMode, ivPlaylist, ivPrevious, seekbarDuration, seekbarSound, tvCurrentTime, tvFileName, tvDuration);
    }

    /**
     * This builds the exception but does not throw it. Each caller writes throw missing(...), so
     * the compiler still sees a throw at the call site. The message carries the full resource name
     * of the id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
