/*
 * Wraps the room settings layout's views in typed fields: the name input and its counter, two
 * lists, the mic mode boxes and seat choices, and the country rows. inflate builds
 * fragment_room_mic and passes the root to bind. bind resolves every child by id, throws at the
 * first absent one, and hands them in order to the constructor. The constructor stores three views
 * a second time, so etInput, rvBackground and rvAvatar are the same objects as etName, rvCountry
 * and rvMember.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the room settings screen: name, background, cover, mic mode and seats, countries (RoomMicFragment), layout fragment_room_mic.
 */
public final class RoomBinding implements ViewProvider {
    public final LinearLayout root;
    public final NestedScrollView scrollView;
    public final LinearLayout ly;
    public final EditText etName;
    public final RecyclerView rvCountry;
    public final RecyclerView rvMember;
    /**
     * Mode fields pair a row with a CheckBox (lyMicAny with micCheck1, lyMicAdmin with micCheck2).
     * Seat fields pair a row with an ImageView (lyMic1 with ivMicCheck1, and so on). The pairing
     * is by name and order only.
     */
    public final LinearLayout lyMicAny;
    public final CheckBox micCheck1;
    public final LinearLayout lyMicAdmin;
    public final CheckBox micCheck2;
    public final LinearLayout micContainer;
    public final TextView tvMicTip;
    public final LinearLayout lyMic1;
    public final ImageView ivMicCheck1;
    public final LinearLayout lyMic2;
    public final ImageView ivMicCheck2;
    public final LinearLayout lyMic3;
    public final ImageView ivMicCheck3;
    public final LinearLayout lyCountry;
    public final LinearLayout lySelCountry;
    public final TextView tvCountryCount;
    public final TextView tvTip;
    /** The name's length counter ("n/30") under etName. */
    public final TextView countText;
    /** etName, rvCountry and rvMember under the names the keyboard and picker handlers read them by. */
    public final EditText etInput;
    /**
     * rvBackground and rvAvatar are not looked up: the constructor sets them from rvCountry and
     * rvMember, so setting an adapter through either name affects the same list.
     */
    public final RecyclerView rvBackground;
    public final RecyclerView rvAvatar;

    /**
     * countText is the last parameter but is assigned first. The order does not matter, because
     * each final field is set exactly once and nothing reads them during construction.
     */
    public RoomBinding(LinearLayout root, NestedScrollView scrollView, LinearLayout ly, EditText etName, RecyclerView rvCountry, RecyclerView rvMember, LinearLayout lyMicAny, CheckBox micCheck1, LinearLayout lyMicAdmin, CheckBox micCheck2, LinearLayout micContainer, TextView tvMicTip, LinearLayout lyMic1, ImageView ivMicCheck1, LinearLayout lyMic2, ImageView ivMicCheck2, LinearLayout lyMic3, ImageView ivMicCheck3, LinearLayout lyCountry, LinearLayout lySelCountry, TextView tvCountryCount, TextView tvTip, TextView countText) {
        this.countText = countText;
        this.root = root;
        this.scrollView = scrollView;
        this.ly = ly;
        this.etName = etName;
        this.rvCountry = rvCountry;
        this.rvMember = rvMember;
        // The three aliases come from parameters, not lookups, so bind needs no extra ids for them
        // and they always match their partners.
        this.etInput = etName;
        this.rvBackground = rvCountry;
        this.rvAvatar = rvMember;
        this.lyMicAny = lyMicAny;
        this.micCheck1 = micCheck1;
        this.lyMicAdmin = lyMicAdmin;
        this.micCheck2 = micCheck2;
        this.micContainer = micContainer;
        this.tvMicTip = tvMicTip;
        this.lyMic1 = lyMic1;
        this.ivMicCheck1 = ivMicCheck1;
        this.lyMic2 = lyMic2;
        this.ivMicCheck2 = ivMicCheck2;
        this.lyMic3 = lyMic3;
        this.ivMicCheck3 = ivMicCheck3;
        this.lyCountry = lyCountry;
        this.lySelCountry = lySelCountry;
        this.tvCountryCount = tvCountryCount;
        this.tvTip = tvTip;
    }

    public static RoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent and attachToRoot false gives the root the parent's layout
        // params without adding it. Attaching is left to the addView below, which needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_room_mic, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static RoomBinding bind(View view) {
        // Checks follow the constructor's parameter order, so with both micCheck2 and tvTip absent
        // the message names micCheck2. The ids here match the field names one to one.
        NestedScrollView scrollView = view.findViewById(R.id.scrollView);
        if (scrollView == null) throw missing(view, R.id.scrollView);
        LinearLayout ly = view.findViewById(R.id.ly);
        if (ly == null) throw missing(view, R.id.ly);
        EditText etName = view.findViewById(R.id.etName);
        if (etName == null) throw missing(view, R.id.etName);
        RecyclerView rvCountry = view.findViewById(R.id.rvCountry);
        if (rvCountry == null) throw missing(view, R.id.rvCountry);
        RecyclerView rvMember = view.findViewById(R.id.rvMember);
        if (rvMember == null) throw missing(view, R.id.rvMember);
        LinearLayout lyMicAny = view.findViewById(R.id.lyMicAny);
        if (lyMicAny == null) throw missing(view, R.id.lyMicAny);
        CheckBox micCheck1 = view.findViewById(R.id.micCheck1);
        if (micCheck1 == null) throw missing(view, R.id.micCheck1);
        LinearLayout lyMicAdmin = view.findViewById(R.id.lyMicAdmin);
        if (lyMicAdmin == null) throw missing(view, R.id.lyMicAdmin);
        CheckBox micCheck2 = view.findViewById(R.id.micCheck2);
        if (micCheck2 == null) throw missing(view, R.id.micCheck2);
        LinearLayout micContainer = view.findViewById(R.id.micContainer);
        if (micContainer == null) throw missing(view, R.id.micContainer);
        TextView tvMicTip = view.findViewById(R.id.tvMicTip);
        if (tvMicTip == null) throw missing(view, R.id.tvMicTip);
        LinearLayout lyMic1 = view.findViewById(R.id.lyMic1);
        if (lyMic1 == null) throw missing(view, R.id.lyMic1);
        ImageView ivMicCheck1 = view.findViewById(R.id.ivMicCheck1);
        if (ivMicCheck1 == null) throw missing(view, R.id.ivMicCheck1);
        LinearLayout lyMic2 = view.findViewById(R.id.lyMic2);
        if (lyMic2 == null) throw missing(view, R.id.lyMic2);
        ImageView ivMicCheck2 = view.findViewById(R.id.ivMicCheck2);
        if (ivMicCheck2 == null) throw missing(view, R.id.ivMicCheck2);
        LinearLayout lyMic3 = view.findViewById(R.id.lyMic3);
        if (lyMic3 == null) throw missing(view, R.id.lyMic3);
        ImageView ivMicCheck3 = view.findViewById(R.id.ivMicCheck3);
        if (ivMicCheck3 == null) throw missing(view, R.id.ivMicCheck3);
        LinearLayout lyCountry = view.findViewById(R.id.lyCountry);
        if (lyCountry == null) throw missing(view, R.id.lyCountry);
        LinearLayout lySelCountry = view.findViewById(R.id.lySelCountry);
        if (lySelCountry == null) throw missing(view, R.id.lySelCountry);
        TextView tvCountryCount = view.findViewById(R.id.tvCountryCount);
        if (tvCountryCount == null) throw missing(view, R.id.tvCountryCount);
        TextView tvTip = view.findViewById(R.id.tvTip);
        if (tvTip == null) throw missing(view, R.id.tvTip);
        TextView countText = view.findViewById(R.id.countText);
        if (countText == null) throw missing(view, R.id.countText);
        // The LinearLayout cast on the root runs only after all child checks pass, so a wrong root
        // type shows up as ClassCastException rather than the missing-view message.
        return new RoomBinding((LinearLayout) view, scrollView, ly, etName, rvCountry, rvMember, lyMicAny, micCheck1, lyMicAdmin, micCheck2, micContainer, tvMicTip, lyMic1, ivMicCheck1, lyMic2, ivMicCheck2, lyMic3, ivMicCheck3, lyCountry, lySelCountry, tvCountryCount, tvTip, countText);
    }

    /**
     * Returns rather than throws, so each check in bind reads as throw missing(...), which the
     * compiler treats as ending that branch. The trace still includes bind, because it is captured
     * here at construction.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Concrete-typed root for callers that need a LinearLayout; getView returns the same object
     * for ViewProvider.
     */
    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
