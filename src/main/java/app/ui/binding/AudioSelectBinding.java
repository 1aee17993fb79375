package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import app.common.base.ViewProvider;

/**
 * Views of the audio picker (layout fragment_audio_select): select-all box, the list and the confirm text, in
 * AudioSelectFragment's constructor order.
 */
public final class AudioSelectBinding extends LevelBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CheckBox cbAll;
    public final RefreshRecyclerView srv;
    /** The same list under the name the Java callbacks use. */
    public final RefreshRecyclerView listLayout;
    public final TextView tv;

    public AudioSelectBinding(LinearLayout rootView, CheckBox cbAll, RefreshRecyclerView srv, TextView tv) {
        super(srv);
        this.rootView = rootView;
        this.cbAll = cbAll;
        this.srv = srv;
        this.listLayout = srv;
        this.tv = tv;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
