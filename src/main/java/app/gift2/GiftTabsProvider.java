/*
 * Zero-argument factory whose result depends on kind. Each kind builds an object for a different
 * owner type: item providers, binders and adapters for the trend, conversation and member-select
 * screens, a pager adapter, an event bus dispatcher, or the list of tab fragments for the media
 * screen. owner is cast to the type the chosen kind expects. The kind and owner must therefore be
 * paired correctly at construction, or invoke throws a ClassCastException.
 */
package app.gift2;

import android.os.Bundle;

import app.ktv.DataCallback;
import app.ktv.MainPagerAdapter;
import app.ktv.MediaTabFragment;
import app.ktv.MusicSearchFragment;
import app.ktv.MusicVideoFragment;
import app.ktv.VideoListFragment;

import app.conversation.ConversationFragment;
import app.conversation.GroupMemberSelectFragment;
import app.conversation.MemberSelectFragment;
import app.conversation.SelectUserItemBinder;
import app.conversation.UserSelectAdapter;
import app.conversation.TribeListItemProvider;

import app.ui.BindingFragment;

import app.util.SdkUtils;

import topic.bus.EventBus;

import kotlin.jvm.functions.Function0;

public final class GiftTabsProvider implements Function0 {
    public final int kind;
    public final Object owner;

    public GiftTabsProvider(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Object obj = this.owner;
        switch (kind) {
            case 0:
                return new RoomTrendItemProvider((RoomTrendFragment) obj);
            case 1:
                // Kind 1 returns the bus's dispatcher itself rather than creating a new object.
                return ((EventBus) obj).dispatcher();
            case 2:
                return new MainPagerAdapter((MusicVideoFragment) obj);
            case 3:
                // Kind 3 builds the media tabs in order: two VideoListFragments with "type" 0 and
                // 1, then a MusicSearchFragment with "type" 1. Its onSelected callback reports
                // back to the owning MediaTabFragment.
                VideoListFragment videoListFragment = new VideoListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                videoListFragment.setArguments(bundle);
                VideoListFragment videoListFragment2 = new VideoListFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                videoListFragment2.setArguments(bundle2);
                MusicSearchFragment musicSearchFragment = new MusicSearchFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 1);
                musicSearchFragment.setArguments(bundle3);
                musicSearchFragment.onSelected = new DataCallback((MediaTabFragment) obj, 1);
                return SdkUtils.newArrayList(new BindingFragment[]{videoListFragment, videoListFragment2, musicSearchFragment});
            case 4:
                return new SelectUserItemBinder((GroupMemberSelectFragment) obj);
            case 5:
                return new TribeListItemProvider((ConversationFragment) obj);
            // Every kind other than 0 through 5 lands here and expects a MemberSelectFragment as
            // owner.
            default:
                return new UserSelectAdapter((MemberSelectFragment) obj);
        }
    }
}
