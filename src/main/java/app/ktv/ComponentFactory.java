/*
 * Builds one of 24 numbered kinds of UI object on each call of invoke, picked by the kind fixed at
 * construction. The kinds cover string lists, layout-bound adapters and binders, conversation
 * fragments, an effect list, fragment pages and a main-thread Handler, and any other kind yields
 * an ImageLoader.
 */
package app.ktv;

import com.prilevio.app.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.prilevio.app.helper.EffectBean;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.page.TUIConversationMinimalistFragment;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.conversation.ListStateFragment;
import app.conversation.UserSelectAdapter;
import app.conversation.TextMessageAdapter;
import app.conversation.UserGridItemBinder;
import app.conversation.MemberItemConverter;
import app.conversation.ExpirationItemProvider;
import app.effect.EffectPresets;
import app.family.ui.GiftWallAdapterItem;
import app.gift.adapter.GiftAdapter;
import image.ImageLoader;
import app.ktv2.EffectItemBinder;
import app.ktv.game.KtvMusicAdapter;
import app.music.GameMusicAdapter;
import app.parcel.CompanionFactory;
import app.select.ListHeaderAdapter;
import app.select.ListItemAdapter;
import util.ResourceUtils;
import net.ellazo.RequestRegistry;

/** Creates lazily initialized values, selected by kind. */
public final class ComponentFactory implements Function0 {
    /**
     * The kind is stored unchecked, so a value outside 0 to 23 is not rejected here and reaches
     * the ImageLoader at the end of invoke.
     */
    public ComponentFactory(int kind) { this.kind = kind; }
    public final int kind;

    @Override
    public Object invoke() {
                // Most branches construct a new object, so calling invoke twice gives two distinct
                // instances for those kinds; kinds 6, 8, 12 and 16 all delegate to
                // CompanionFactory.create().
                switch (kind) {
            case 0:
                // The three strings are resolved at call time in this fixed order, so the list
                // follows the current locale resources.
                return CollectionsKt.arrayListOf(ResourceUtils.getString(R.string.topspendlist, null), ResourceUtils.getString(R.string.toptrading, null), ResourceUtils.getString(R.string.topgifter, null));
            case 1:
                return new RequestRegistry();
            case 2:
                return new EffectItemBinder(R.layout.item_effect);
            case 3:
                // The two fixed entries come first, so they always sit at indexes 0 and 1, ahead
                // of the presets.
                ArrayList list = CollectionsKt.arrayListOf(new EffectBean(0, 0, ResourceUtils.getString(R.string.original_voice, null), null, 0, 0, 0, -2, 123, null), new EffectBean(0, 0, ResourceUtils.getString(R.string.volume, null), null, 0, 0, R.drawable.fx_adjust, -1, 59, null));
                // Every preset is appended after them; with, say, 10 presets the returned list
                // holds 12 entries.
                list.addAll(EffectPresets.PRESETS);
                return list;
            case 4:
                return new KtvMusicAdapter(R.layout.item_music);
            case 5:
                return new GameMusicAdapter(R.layout.item_game_music);
            case 6:
                return CompanionFactory.create();
            case 7:
                return new MemberItemConverter(R.layout.item_member_info);
            case 8:
                return CompanionFactory.create();
            case 9:
                return new ExpirationItemProvider(R.layout.conversation_information_member_list_item);
            case 10:
                // Kinds 10, 13 and 14 return the same fragment type and differ only in the load
                // type passed in.
                return TUIConversationMinimalistFragment.newInstance(ConversationProvider.LOAD_TYPE_COMMON);
            case 11:
                return new UserSelectAdapter(R.layout.song_item_user_select_text);
            case 12:
                return CompanionFactory.create();
            case 13:
                return TUIConversationMinimalistFragment.newInstance(ConversationProvider.LOAD_TYPE_GREETING_SEND);
            case 14:
                return TUIConversationMinimalistFragment.newInstance(ConversationProvider.LOAD_TYPE_GREETING_RECEIVE);
            case 15:
                return new UserGridItemBinder(R.layout.item_member_info);
            case 16:
                return CompanionFactory.create();
            case 17:
                return new ListItemAdapter(R.layout.song_item_user_select_text);
            case 18:
                return new ListHeaderAdapter(R.layout.game_item_select);
            case 19:
                // The two ListStateFragment pages differ only in the int stored under the key
                // "type": index 0 gets 1 and index 1 gets 2.
                ArrayList<Fragment> fragments = new ArrayList<>();
                Fragment fragment1 = new ListStateFragment();
                Bundle args1 = new Bundle();
                args1.putInt("type", 1);
                // The arguments are attached before the fragment is handed to any manager, which
                // is when setArguments is allowed.
                fragment1.setArguments(args1);
                fragments.add(fragment1);
                Fragment fragment2 = new ListStateFragment();
                Bundle args2 = new Bundle();
                args2.putInt("type", 2);
                fragment2.setArguments(args2);
                fragments.add(fragment2);
                return fragments;
            case 20:
                return new GiftAdapter();
            case 21:
                return new TextMessageAdapter(R.layout.message_adapter_content_text);
            case 22:
                // The Handler is bound to the main looper, so anything posted through it runs on
                // the UI thread, whichever thread called invoke.
                return new Handler(Looper.getMainLooper());
            case 23:
                return new GiftWallAdapterItem(R.layout.item_gift_wall);
        }
        // This is reached for any kind not matched above, including negative values.
        return new ImageLoader();
    }
}
