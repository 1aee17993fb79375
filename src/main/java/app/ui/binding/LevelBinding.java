package app.ui.binding;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

/** The list of the audio picker's binding (AudioSelectBinding) under the name CallbackHub's refreshes use. */
public abstract class LevelBinding {
    public final RefreshRecyclerView recycler;

    protected LevelBinding(RefreshRecyclerView recycler) {
        this.recycler = recycler;
    }
}
