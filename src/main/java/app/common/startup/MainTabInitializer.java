/*
 * A Function0 for the main screen whose kind picks what invoke returns. Kind 0 gives a
 * GiftComboPanel, kind 1 a MinChatRoomWindow placed in the activity's content layout, and kind 2 a
 * MatchGameController, each built fresh per call. Any other kind runs after IM login: it logs a
 * message and joins the Tencent IM group "10000" with an empty message. The join result is
 * reported through a ConversationListCallback that carries an EventMessage and a MiscCallbacks.
 */
package app.common.startup;

import app.chat.GroupChatManager;
import app.gift.GiftComboPanel;
import app.tribe.MiscCallbacks;
import app.ui.binding.RelativeFrameBinding;
import app.ui.matchgame.MatchGameController;

import com.prilevio.app.ui.room.dialog.MinChatRoomWindow;

import events.EventMessage;
import app.params.KeyParamsBuilder;
import app.chat2.ConversationListCallback;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import util.Logger2;

import android.widget.FrameLayout;

import com.prilevio.app.ui.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

public final class MainTabInitializer implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainTabInitializer(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                int panelTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                return new GiftComboPanel(mainActivity);
            case 1:
                int windowTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                // contentLayout from the activity's binding is the container handed to the window.
                FrameLayout container2 = ((RelativeFrameBinding) mainActivity.getBinding()).contentLayout;
                Intrinsics.checkNotNullExpressionValue(container2, "container2");
                return new MinChatRoomWindow(mainActivity, container2);
            case 2:
                int matchTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                return new MatchGameController(mainActivity);
            default:
                int imTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Logger2.info("登陆IM成功");
                mainActivity.getClass();
                Lazy lazy = GroupChatManager.lazyInstance;
                GroupChatManager groupChatManager = GroupChatManager.getInstance();
                EventMessage eventMessage = new EventMessage(27);
                MiscCallbacks callback = new MiscCallbacks(23);
                groupChatManager.getClass();
                // The join result goes to the callback. invoke returns Unit without waiting for
                // it.
                V2TIMManager.getInstance().joinGroup("10000", "", new ConversationListCallback(24, eventMessage, callback));
                return Unit.INSTANCE;
        }
    }
}
