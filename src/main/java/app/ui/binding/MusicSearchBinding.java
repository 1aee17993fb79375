/*
 * Binds the fragment_music_search layout: a search row with an EditText and a clear button, a
 * RecyclerView for results, an empty-list tip and a bottom add-music label. The inflate overloads
 * load the layout and call bind, which checks each view in order and throws at the first missing
 * one through missing. searchInput is a second final name for the same EditText as etSearch.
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
 * Views of the KTV song list and search (MusicSearchFragment), layout fragment_music_search.
 */
public final class MusicSearchBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout lySearch;
    public final EditText etSearch;
    /** etSearch, under the name the clear button's handler reads it by. */
    public final EditText searchInput;
    public final ImageView ivClear;
    public final RecyclerView rv;
    public final LinearLayout lyEmptyTip;
    public final TextView tvBottomAddMusic;

    public MusicSearchBinding(LinearLayout root, LinearLayout lySearch, EditText etSearch, ImageView ivClear, RecyclerView rv, LinearLayout lyEmptyTip, TextView tvBottomAddMusic) {
        this.root = root;
        this.lySearch = lySearch;
        this.etSearch = etSearch;
        // Both fields hold one EditText, so text, listeners and focus set through either name
        // affect the same view.
        this.searchInput = etSearch;
        this.ivClear = ivClear;
        this.rv = rv;
        this.lyEmptyTip = lyEmptyTip;
        this.tvBottomAddMusic = tvBottomAddMusic;
    }

    public static MusicSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides LayoutParams, since the inflater is told not to attach. addView
     * below attaches the view and needs a non-null parent when attachToParent is true.
     */
    public static MusicSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_music_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static MusicSearchBinding bind(View view) {
        // These ids are camelCase, unlike the snake_case ids in the other layouts, and must match
        // the layout exactly or this check throws.
        LinearLayout lySearch = view.findViewById(R.id.lySearch);
        if (lySearch == null) throw missing(view, R.id.lySearch);
        EditText etSearch = view.findViewById(R.id.etSearch);
        if (etSearch == null) throw missing(view, R.id.etSearch);
        ImageView ivClear = view.findViewById(R.id.ivClear);
        if (ivClear == null) throw missing(view, R.id.ivClear);
        RecyclerView rv = view.findViewById(R.id.rv);
        if (rv == null) throw missing(view, R.id.rv);
        LinearLayout lyEmptyTip = view.findViewById(R.id.lyEmptyTip);
        if (lyEmptyTip == null) throw missing(view, R.id.lyEmptyTip);
        TextView tvBottomAddMusic = view.findViewById(R.id.tvBottomAddMusic);
        if (tvBottomAddMusic == null) throw missing(view, R.id.tvBottomAddMusic);
        // The root cast to LinearLayout comes after all children are found. It throws
        // ClassCastException if the layout's root is another type.
        return new MusicSearchBinding((LinearLayout) view, lySearch, etSearch, ivClear, rv, lyEmptyTip, tvBottomAddMusic);
    }

    /**
     * This returns the exception rather than throwing it, so bind's checks read as throw
     * statements. getResourceName supplies the id's full name for the message.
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
