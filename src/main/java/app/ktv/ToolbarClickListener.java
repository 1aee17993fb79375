/*
 * Handles debounced clicks for MediaTabFragment. Action 0 pushes a TextEditFragment with empty
 * arguments; any other action resets the search.
 */
package app.ktv;

import android.os.Bundle;
import android.view.View;

import util.DebouncingClickListener;

/**
 * MediaTabFragment 的防抖点击：action 0 打开 {@link TextEditFragment}，其余清空搜索框、移除焦点并调用 clearSearch
 */
public final class ToolbarClickListener extends DebouncingClickListener {
    public final MediaTabFragment host;
    public final int action;

    public ToolbarClickListener(MediaTabFragment host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onDebouncingClick(View v) {
        switch (action) {
            case 0:
                TextEditFragment fragment = new TextEditFragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                host.rootStart(fragment);
                break;
            default:
                // The text is cleared and focus is dropped before clearSearch, so the field is
                // empty and unfocused when the search resets.
                host.getBinding().etSearch.setText(null);
                host.getBinding().etSearch.clearFocus();
                host.clearSearch();
                break;
        }
    }
}
