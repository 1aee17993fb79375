/*
 * A Function0 whose kind picks one value to produce: the current logged-in user, a new adapter,
 * panel, dialog, fragment or manager, the shared vipTitles value, a VIP animation flag, or a log
 * entry. The constructing kinds build a new object on every invoke, so a caller that wants a
 * single instance must keep the result. Kinds 0, 5, 6, 9, 10 and 23, and every kind outside 0 to
 * 28, return the current user.
 */
package app.level;

import android.os.Bundle;

import anim.player.BillingManager;
import app.chatroom.ui.ChatroomPanel;
import app.chatroom.ui.CountryAdapter;
import app.chatroom.ui.MediaAdapter;
import app.chatroom.ui2.EffectAdapter;
import app.chatroom.ui2.EffectPanelFragment;
import app.chatroom.ui2.UserListAdapter;
import app.content.ContentAdapter;
import app.gift.VipLevelConfig;
import app.gift.box.GiftUserDialog;
import app.members.MemberGridAdapter;
import app.members.MemberListAdapter;
import app.parcel.CompanionFactory;
import app.room.GiftItemAdapter;
import app.room.InviteHistoryAdapter;
import app.room.RoomVoteProvider;
import app.room.SelectableUserAdapter;
import app.room.SelectedUserAdapter;
import com.prilevio.common.net.bean.LoginUserBean;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import util.JsonUtils;

public final class LazyServiceFactory implements Function0 {
    /**
     * Set once in a constructor and never changed; it is the only state that invoke reads.
     */
    public final int kind;

    public LazyServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoginUserBean.Companion.getClass();
                // Returns whatever CompanionFactory.currentUser gives, which can be null; case 16
                // checks for that.
                return CompanionFactory.currentUser();
            case 1:
                return new ContentAdapter();
            case 2:
                return VipLevelConfig.vipTitles;
            case 3:
                return new BillingManager();
            case 4:
                // This kind exists only for its side effect: it writes the billing-disconnect
                // message to the log and returns Unit.
                JsonUtils.log("Billing service disconnected");
                return Unit.INSTANCE;
            case 5:
                LoginUserBean.Companion.getClass();
                return CompanionFactory.currentUser();
            case 6:
                LoginUserBean.Companion.getClass();
                return CompanionFactory.currentUser();
            case 7:
                // The number given to each constructor in this switch is passed through unchanged;
                // this factory does not read it.
                return new SupportUserItemProvider(2131558800);
            case 8:
                return new GiftUserDialog();
            case 9:
                LoginUserBean.Companion.getClass();
                return CompanionFactory.currentUser();
            case 10:
                LoginUserBean.Companion.getClass();
                return CompanionFactory.currentUser();
            case 11:
                return new CountryAdapter();
            case 12:
                return new GiftItemAdapter(2131558772);
            case 13:
                return new SelectedUserAdapter(2131558778);
            case 14:
                return new ChatroomPanel();
            case 15:
                return new CountryAdapter();
            case 16:
                LoginUserBean.Companion.getClass();
                LoginUserBean loginUser = CompanionFactory.currentUser();
                if (loginUser != null) {
                    // This is the same check as LazyProfileProvider's non-zero kind, but it uses
                    // the current user from CompanionFactory instead of a fragment's login user;
                    // with no user it gives false.
                    return Boolean.valueOf(VipLevelConfig.canShowAnimForLoginUser(loginUser));
                }
                return Boolean.FALSE;
            case 17:
                return new ChatroomPanel();
            case 18:
                return new InviteHistoryAdapter(2131558791);
            case 19:
                return new MemberGridAdapter(2131558848);
            case 20:
                return new MediaAdapter(2131558796);
            case 21:
                return new SelectableUserAdapter(2131558848);
            case 22:
                return new RoomVoteProvider(2131558850);
            case 23:
                LoginUserBean.Companion.getClass();
                return CompanionFactory.currentUser();
            case 24:
                return new EffectAdapter();
            case 25:
                return new EffectAdapter();
            case 26:
                return new UserListAdapter(2131558747);
            case 27:
                androidx.fragment.app.Fragment emojiListFragment = new EffectPanelFragment();
                // The fragment gets an empty arguments Bundle, so a later getArguments call
                // returns a Bundle instead of null.
                emojiListFragment.setArguments(new Bundle());
                return emojiListFragment;
            case 28:
                return new MemberListAdapter();
            default:
                LoginUserBean.Companion.getClass();
                return CompanionFactory.currentUser();
        }
    }

    /**
     * Takes an EffectPanelFragment but keeps only kind, so invoke behaves exactly as it does after
     * the one-argument constructor.
     */
    public LazyServiceFactory(EffectPanelFragment effectPanelFragment, int kind) {
        this.kind = kind;
    }
}
