/*
 * Inflates fragment_music_video and binds its root LinearLayout with five required child views,
 * two of which also sit under second names. inflate builds the view tree and calls bind. bind
 * looks up each id and throws as soon as one is absent. It runs the constructor only after all
 * lookups succeed, so a binding it returns holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the KTV song and video picker (MusicVideoFragment), layout fragment_music_video.
 */
public final class FragmentMusicVideoBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvMusic;
    public final TextView tvVideo;
    public final ImageView ivAdd;
    public final ViewPager2 viewPager;
    /** The tab titles under the names the page listener (app.ktv.TabPageChangeListener) reads: page 0 music, page 1 video. */
    public final TextView tabLeft;
    public final TextView tabRight;

    /**
     * Sets tabLeft and tabRight to the same objects as tvMusic and tvVideo. All are final, so each
     * pair points at one view for the binding's whole life.
     */
    public FragmentMusicVideoBinding(LinearLayout root, ImageView ivBack, TextView tvMusic, TextView tvVideo, ImageView ivAdd, ViewPager2 viewPager) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvMusic = tvMusic;
        this.tvVideo = tvVideo;
        this.ivAdd = ivAdd;
        this.viewPager = viewPager;
        this.tabLeft = tvMusic;
        this.tabRight = tvVideo;
    }

    public static FragmentMusicVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMusicVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent without adding the view. The view is added by hand below, and only on request.
        // parent may be null only when attachToParent is false; otherwise addView throws a
        // NullPointerException.
        View view = inflater.inflate(R.layout.fragment_music_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentMusicVideoBinding bind(View view) {
        // Lookups run in field order, so when several ids are missing the message names the
        // earliest, e.g. tvMusic rather than ivAdd.
        ImageView ivBack = view.findViewById(R.id.ivBack);
        if (ivBack == null) throw missing(view, R.id.ivBack);
        TextView tvMusic = view.findViewById(R.id.tvMusic);
        if (tvMusic == null) throw missing(view, R.id.tvMusic);
        TextView tvVideo = view.findViewById(R.id.tvVideo);
        if (tvVideo == null) throw missing(view, R.id.tvVideo);
        ImageView ivAdd = view.findViewById(R.id.ivAdd);
        if (ivAdd == null) throw missing(view, R.id.ivAdd);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        if (viewPager == null) throw missing(view, R.id.viewPager);
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentMusicVideoBinding((LinearLayout) view, ivBack, tvMusic, tvVideo, ivAdd, viewPager);
    }

    /**
     * Only builds the exception, and bind throws it. The message ends with the full resource name
     * of id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
