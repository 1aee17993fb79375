/*
 * Holds the views of the music picker layout, fragment_music_picker: a search field, a clear icon,
 * an add-music text, an empty tip and a RecyclerView. inflate creates the layout and hands its
 * root to bind, which looks each child up by id and calls the constructor positionally. getRoot
 * and getView return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of FragmentMusicPickerBinding (layout fragment_music_picker).
 */
public final class FragmentMusicPickerBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final TextView tvAddMusic;
    public final LinearLayout lyEmptyTip;
    public final RecyclerView rv;

    public FragmentMusicPickerBinding(LinearLayout rootView, EditText etSearch, ImageView ivClear, TextView tvAddMusic, LinearLayout lyEmptyTip, RecyclerView rv) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.tvAddMusic = tvAddMusic;
        this.lyEmptyTip = lyEmptyTip;
        this.rv = rv;
    }

    public static FragmentMusicPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMusicPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false gives the root the parent's layout params without attaching it.
        // addView does the attaching, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_music_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMusicPickerBinding bind(View root) {
        // The lookups are not null-checked, so an id the layout lacks leaves its field null. The
        // root cast throws ClassCastException for anything but a LinearLayout.
        return new FragmentMusicPickerBinding((LinearLayout) root,
                root.findViewById(R.id.et_search),
                root.findViewById(R.id.iv_clear),
                root.findViewById(R.id.tv_add_music),
                root.findViewById(R.id.ly_empty_tip),
                root.findViewById(R.id.rv));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
