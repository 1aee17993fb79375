package app.game;

import androidx.recyclerview.widget.RecyclerView;

import com.prilevio.common.net.bean.PropBean;

/**
 * A prop list's selection as the CP prop handlers get it (DeferredAction kind 4, ActionDispatcher kind 12): the
 * chosen prop and the list adapter to redraw.
 */
public class PropItemHolder {
    public PropBean selectedProp;
    public RecyclerView.Adapter<?> adapter;

    public PropItemHolder(PropBean selectedProp, RecyclerView.Adapter<?> adapter) {
        this.selectedProp = selectedProp;
        this.adapter = adapter;
    }

    /** The chosen prop (ActionDispatcher's name). */
    public PropBean getProp() {
        return selectedProp;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }
}
