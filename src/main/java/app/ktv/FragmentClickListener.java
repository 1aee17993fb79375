/*
 * Routes debounced clicks for MusicVideoFragment by the action set at construction. The four
 * outcomes are going back, opening a two-item menu, or switching the fragment's page through
 * selectPage.
 */
package app.ktv;

import android.app.Activity;
import android.view.View;

import util.DebouncingClickListener;

import util.ResourceUtils;

import app.dialog2.ConversationPanel;

import app.dialog2.TextWithId;

import app.util.SdkUtils;

import app.adapter.DialogItemStyler;

import app.network.FramePool;

/**
 * MusicVideoFragment 的防抖点击：action 0 返回，1 弹出两项菜单，2、3 分别切到第 0、1 页
 */
public final class FragmentClickListener extends DebouncingClickListener {
    public final MusicVideoFragment host;
    public final int action;

    public FragmentClickListener(MusicVideoFragment host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onDebouncingClick(View v) {
        MusicVideoFragment artistVideoFragment = host;
        switch (action) {
            case 0:
                artistVideoFragment.onBackPressed();
                break;
            case 1:
                // The menu is attached to whichever activity is on top, not necessarily the one
                // hosting the fragment.
                Activity topActivity = ResourceUtils.getTopActivity();
                ConversationPanel boomMenuDialog = new ConversationPanel(topActivity, 2131951926);
                String firstItemText = ResourceUtils.getString(2131887695, null);
                TextWithId conversationModel = new TextWithId(firstItemText, 0);
                String secondItemText = ResourceUtils.getString(2131886410, null);
                // Both items are built with id 0, so the id alone does not tell them apart.
                boomMenuDialog.items = SdkUtils.newArrayList(new TextWithId[]{conversationModel, new TextWithId(secondItemText, 0)});
                boomMenuDialog.adapter = new DialogItemStyler();
                // Item clicks go to FramePool bound to this fragment; the items, the adapter and
                // the listener are all assigned before show is called.
                boomMenuDialog.itemClickListener = new FramePool(artistVideoFragment, 15);
                boomMenuDialog.show();
                break;
            case 2:
                artistVideoFragment.selectPage(0);
                break;
            // Any action other than 0, 1 or 2 selects page 1.
            default:
                artistVideoFragment.selectPage(1);
                break;
        }
    }
}
