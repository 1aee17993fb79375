package app.ktv;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the KTV pages taking one value, chosen by kind. Kind 1: a LocalMedia picked in the
 * search tab of MediaTabFragment (GiftTabsProvider sets it as the search page's onSelected): like
 * VideoListFragment.onMediaSelected, it goes to the enclosing MusicVideoFragment's listener and the
 * page goes back; outside a MusicVideoFragment the pick is dropped.
 */
public final class DataCallback implements Function1 {
    public final Object target;
    public final int kind;

    public DataCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // kind 2 is the video search's request (SearchActionCoroutine 6), a list the downloaded page's count (kind 1):
        // both are OrderPresenter's, the first commit's handler of this tab under another name
        if (kind == 2 || !(value instanceof com.luck.picture.lib.entity.LocalMedia)) {
            return new OrderPresenter((MediaTabFragment) this.target, kind).invoke(value);
        }
        MediaTabFragment fragment = (MediaTabFragment) this.target;
        Fragment parent = fragment.getParentFragment();
        while (parent != null && !(parent instanceof MusicVideoFragment)) {
            parent = parent.getParentFragment();
        }
        if (parent != null) {
            Function1 listener = ((MusicVideoFragment) parent).listener;
            if (listener != null) {
                listener.invoke(value);
            }
            fragment.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
