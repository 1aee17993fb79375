/*
 * Handles four kinds of callbacks for a GameFragment, chosen by the mode fixed at construction.
 * Mode 0 removes a user from the game list. Mode 1 re-adds a user and refreshes the winner
 * display. Mode 2 pushes a wallet refresh script into the game's web view. Any other mode handles
 * a click that closes the game UI in the owning RoomFragment. Modes 0 and 1 act only when the
 * command's room id matches the fragment's current chat room. Mode 1 and the close path catch
 * every Throwable and print it, so invoke always returns Unit.
 */
package app.room.game;

import kotlin.Result;
import androidx.lifecycle.LifecycleCoroutineScope;
import app.room.RoomFragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prilevio.common.im.cmd.RoomUserCmd;
import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.UserBean;

import app.room.HomeBinding;
import app.ui.binding.ReportItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.liveroom.ChatRoomRtcController;

import app.room2.RoomChatFragment;

import app.game.sud.WebViewModel;

import app.parcel.CompanionFactory;

import util.JsonUtils;

import app.dispatch.Dispatcher;

import util.Logger2;
import util.ResourceUtils;

public final class BetRoomEventHandler implements Function1 {

    /**
     * 0, 1 and 2 select the room command handlers; any other value selects the close-click
     * handler, which expects a View argument.
     */
    public final int mode;

    public final GameFragment fragment;

    public BetRoomEventHandler(GameFragment gameFragment, int i) {
        this.mode = i;
        this.fragment = gameFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        GameFragment openGameFragment = null;
        Unit unit = Unit.INSTANCE;
        GameFragment gameFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                RoomUserCmd roomUserCmd = (RoomUserCmd) obj;
                Intrinsics.checkNotNullParameter(roomUserCmd, "it");
                gameFragment.getClass();
                RoomFragment roomFragment = gameFragment.chatRoomFragment;
                // A command for another room, or no attached chat room, is ignored.
                if (roomFragment != null && roomUserCmd.getRoom_id() == roomFragment.roomId) {
                    UserBean user = roomUserCmd.getUser();
                    if (user != null) {
                        // Only the adapter entry is dropped; no jobs or winner views are touched
                        // here.
                        gameFragment.getGameAdapter().remove(user);
                    }
                }
                break;
            }
            case 1: {
                RoomUserCmd roomUserCmd2 = (RoomUserCmd) obj;
                Intrinsics.checkNotNullParameter(roomUserCmd2, "it");
                gameFragment.getClass();
                try {
                    RoomFragment roomFragment2 = gameFragment.chatRoomFragment;
                    if (roomFragment2 != null && roomUserCmd2.getRoom_id() == roomFragment2.roomId) {
                        GameBean gameBean = gameFragment.gameBean;
                        // A command is acted on only when both the room id and the game type match
                        // the game currently shown; tvBet is made visible (0 is VISIBLE).
                        if (gameBean != null && gameBean.getGame_type() == roomUserCmd2.getGame_type()) {
                            ((ReportItem) gameFragment.getBinding()).tvBet.setVisibility(0);
                            UserBean user = roomUserCmd2.getUser();
                            if (user != null) {
                                // Removing before adding replaces any earlier entry for this user
                                // instead of listing them twice, as far as the adapter's remove
                                // matches the same user.
                                gameFragment.getGameAdapter().remove(user);
                                gameFragment.getGameAdapter().addData(user);
                            }
                            // The loop stops at the first entry that has positive win_golds and
                            // whose id equals the logged-in user's id. If no entry qualifies, it
                            // leaves winner as null. For example, with entries A(win 0), B(win 50,
                            // id 7) and C(win 20, id 9) and login id 9, A and B are passed over
                            // and C is chosen.
                            Iterator it = ((Iterable) gameFragment.getGameAdapter().getData()).iterator();
                            Object winner;
                            // Finds the logged-in user among the winners, if any.
                            while (true) {
                                if (!it.hasNext()) {
                                    winner = null;
                                    break;
                                }
                                winner = it.next();
                                UserBean userBean = (UserBean) winner;
                                if (userBean.getWin_golds() <= 0) {
                                    continue;
                                }
                                // With no logged-in user, no entry can match, so currentUser ends
                                // up null.
                                LoginUserBean loginUser = (LoginUserBean) gameFragment.loginUserLiveData.getValue();
                                if (loginUser != null && userBean.userId() == loginUser.getId()) {
                                    break;
                                }
                            }
                            gameFragment.currentUser = (UserBean) winner;
                            Iterable iterable = (Iterable) gameFragment.getGameAdapter().getData();
                            ArrayList arrayList = new ArrayList();
                            // Collects every entry with positive win_golds, whether or not it
                            // belongs to the logged-in user; in the example above this gives B and
                            // C.
                            for (Object obj2 : iterable) {
                                if (((UserBean) obj2).getWin_golds() > 0) {
                                    arrayList.add(obj2);
                                }
                            }
                            // The reset job is started only when at least one winner exists. Any
                            // earlier reset job is cancelled first, so only one runs at a time.
                            if (!arrayList.isEmpty()) {
                                Job secondJob = gameFragment.secondJob;
                                if (secondJob != null) {
                                    secondJob.cancel((java.util.concurrent.CancellationException) null);
                                }
                                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(gameFragment);
                                // Launched in the fragment's lifecycle scope, so it is cancelled
                                // when that lifecycle ends.
                                gameFragment.secondJob = CoroutineLauncher.launch(3, null, (jobScope, continuation) -> ResetWinGoldsJobKt.resetWinGoldsJob(gameFragment, continuation), scope);
                            }
                            // When the logged-in user is a winner, the list (GONE, 8) is replaced
                            // by the winner panel and the share icon (VISIBLE, 0).
                            if (gameFragment.currentUser != null) {
                                ((ReportItem) gameFragment.getBinding()).rv.setVisibility(8);
                                ((ReportItem) gameFragment.getBinding()).lyWinner.setVisibility(0);
                                ((ReportItem) gameFragment.getBinding()).ivWinShare.setVisibility(0);
                                // As with secondJob, a running firstJob is cancelled before a new
                                // one is stored, so the two never overlap.
                                Job firstJob = gameFragment.firstJob;
                                if (firstJob != null) {
                                    firstJob.cancel((java.util.concurrent.CancellationException) null);
                                }
                                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(gameFragment);
                                gameFragment.firstJob = CoroutineLauncher.launch(3, null, (jobScope, continuation) -> ShowGameListJobKt.showGameListJob(gameFragment, continuation), scope);
                            }
                        }
                    }
                    obj = unit;
                } catch (Throwable th) {
                    // Any Throwable from the block becomes a failure value and is printed below,
                    // rather than reaching the caller.
                    obj = ResultKt.createFailure(th);
                }
                Throwable error = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                if (error != null) {
                    error.printStackTrace();
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((RoomUserCmd) obj, "it");
                WebViewModel webViewModel = gameFragment.getViewModel();
                LoginUserBean.Companion.getClass();
                // Nothing is sent when there is no current login user.
                LoginUserBean loginUserBeanA = CompanionFactory.getCurrent();
                if (loginUserBeanA != null) {
                    HashMap map = new HashMap();
                    // The value under "userId" is the login user's id, serialized into the script
                    // argument.
                    map.put("userId", loginUserBeanA.getId());
                    // Builds a call such as walletUpdate({"userId":...}) from the JSON form of the
                    // map.
                    String script = "walletUpdate(" + JsonUtils.toJson(map) + ")";
                    View webView = webViewModel.webView;
                    if (webView != null) {
                        // The script is posted onto the web view's message queue rather than run
                        // inline; with no web view nothing happens.
                        webView.post(new Dispatcher(22, webViewModel, script));
                    }
                }
                break;
            }
            default: {
                // Close path: the argument is the clicked View, and nothing happens unless the
                // game fragment has a chat room fragment.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                RoomFragment roomFragment3 = gameFragment.chatRoomFragment;
                if (roomFragment3 != null) {
                    try {
                        Logger2.log("closeBSGameUI");
                        // Both flags are cleared before the UI is restored, and the shared
                        // controller's game reference is dropped.
                        roomFragment3.gameActive = false;
                        roomFragment3.fullScreenMode = false;
                        ChatRoomRtcController controller = RoomFragment.roomState;
                        if (controller != null) {
                            controller.game = null;
                        }
                        // The fragment is looked up by its class name as tag. A result that is not
                        // a GameFragment leaves openGameFragment null. A lookup exception is
                        // printed, and removal is then skipped.
                        findFragment: {
                            Object lookupResult;
                            try {
                                Fragment found = roomFragment3.getChildFragmentManager().findFragmentByTag(GameFragment.class.getName());
                                if (found instanceof GameFragment) {
                                    openGameFragment = (GameFragment) found;
                                    break findFragment;
                                }
                                lookupResult = unit;
                            } catch (Throwable th2) {
                                lookupResult = ResultKt.createFailure(th2);
                            }
                            Throwable lookupError = (lookupResult instanceof Result.Failure ? ((Result.Failure) lookupResult).exception : null);
                            if (lookupError != null) {
                                lookupError.printStackTrace();
                            }
                        }
                        // Removal happens only for a fragment that is still added, which avoids
                        // removing one already detached.
                        if (openGameFragment != null && openGameFragment.isAdded()) {
                            ResourceUtils.removeFragment(openGameFragment);
                        }
                        ((HomeBinding) roomFragment3.getBinding()).lyBottom.setVisibility(0);
                        ((HomeBinding) roomFragment3.getBinding()).ivGameBg.setVisibility(8);
                        ((HomeBinding) roomFragment3.getBinding()).ivGameBg.setImageResource(0);
                        // Before this, the bottom bar is shown, the game background is hidden and
                        // its image cleared (resource 0), and the room views are switched back to
                        // the normal mic header layout with the game button re-enabled.
                        RoomChatFragment chatFragment = roomFragment3.getGameFragment();
                        if (chatFragment != null) {
                            chatFragment.setPanelVisible(false);
                        }
                        ((HomeBinding) roomFragment3.getBinding()).rvMiniMicHeader.setVisibility(8);
                        ((HomeBinding) roomFragment3.getBinding()).lyMicHeader.setVisibility(0);
                        ((HomeBinding) roomFragment3.getBinding()).btnGame.setEnabled(true);
                        ((HomeBinding) roomFragment3.getBinding()).lyContent.setBackgroundResource(2131231323);
                        // These refresh calls run last, after the views are restored, so they see
                        // the non-game layout.
                        roomFragment3.resetRoomBadge();
                        roomFragment3.loadActiveGame();
                        roomFragment3.showKtvModeIfNeeded();
                        roomFragment3.updateFlipperVisibility();
                        obj = unit;
                    } catch (Throwable th3) {
                        obj = ResultKt.createFailure(th3);
                    }
                    // A failure anywhere in the close path is printed, and the remaining steps
                    // after the failing one are skipped.
                    Throwable error = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                    if (error != null) {
                        error.printStackTrace();
                    }
                }
                break;
            }
        }
        return unit;
    }
}
