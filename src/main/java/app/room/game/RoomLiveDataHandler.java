/*
 * Reacts to the game's live data for BaseGameFragment, with one mode per stream chosen at
 * construction. It attaches or detaches the game view in gameContainer, logs game states as JSON,
 * controls the layout held by inputBinding, opens user profiles and ends the game for the player.
 * Keyword and selecting updates launch coroutine jobs in the fragment's lifecycle scope, so those
 * jobs are cancelled with that lifecycle. Most branches finish by hiding the keyboard.
 */
package app.room.game;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.prilevio.common.net.bean.LoginUserBean;

import app.game.sud.RoomPlayerManager;
import app.family.ui.OwnProfileFragment;
import app.ui.binding.FragmentRoomBinding;

import tech.renlefen.mgp.SudMGPWrapper.state.SudMGPMGState;

import coroutines.CoroutineLauncher;
import util.JsonUtils;
import util.Logger2;
import text.StringFormat;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.DialogLauncher;

/**
 * Callbacks for the game live data observed by BaseGameFragment, selected by mode.
 */
public final class RoomLiveDataHandler implements Function1 {
    /**
     * 0 is the game view, 1 settle, 2 profile, 3 self end and 4 keyword; any other value handles
     * selecting.
     */
    public final int mode;
    public final BaseGameFragment room;

    public RoomLiveDataHandler(BaseGameFragment room, int mode) {
        this.mode = mode;
        this.room = room;
    }

    @Override
    public Object invoke(Object data) {
        Unit unit = Unit.INSTANCE;
        BaseGameFragment room = this.room;
        switch (mode) {
            case 0: {
                // Attach or detach the game view
                Object obj;
                View view = (View) data;
                // Any exception from removing, adding or setting up the view is wrapped as a
                // Result failure and only printed, so this handler does not throw. In that case
                // isGameReady has already been changed, because it is set before the container is
                // touched.
                try {
                    // A null view means the game is gone: the flag is cleared and every child of
                    // gameContainer is removed.
                    if (view == null) {
                        room.isGameReady = false;
                        ((FragmentRoomBinding) room.getBinding()).gameContainer.removeAllViews();
                    } else {
                        room.isGameReady = true;
                        ((FragmentRoomBinding) room.getBinding()).gameContainer.addView(view);
                        room.setupGameView();
                    }
                    obj = unit;
                } catch (Throwable e) {
                    obj = ResultKt.createFailure(e);
                }
                Throwable failure = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
                if (failure != null) {
                    failure.printStackTrace();
                    return unit;
                }
                return unit;
            }
            case 1: {
                // gameSettleLiveData
                Logger2.log(StringFormat.format("gameSettleLiveData:", JsonUtils.toJson((SudMGPMGState.MGCommonGameSettle) data)));
                com.google.firebase.messaging.n_2 inputBinding = room.inputBinding;
                if (inputBinding != null) {
                    // After settlement the layout held by inputBinding is made unclickable;
                    // nothing changes if the binding or the layout is null.
                    RelativeLayout relativeLayout = (RelativeLayout) inputBinding.c;
                    if (relativeLayout != null) relativeLayout.setClickable(false);
                }
                room.hideSoftInput();
                return unit;
            }
            case 2: {
                // Open the page of the given user
                String it = (String) data;
                Intrinsics.checkNotNullParameter(it, "it");
                // Profiles open only when specialUserId differs from this fixed id. The string
                // must be a decimal int: "123" opens user 123, while a non-numeric or out-of-range
                // value makes parseInt throw.
                if (room.getViewModel().specialUserId != 1689904909564116994L) {
                    DialogLauncher.showWithIntArgument("userId", Integer.parseInt(it), new OwnProfileFragment());
                }
                return unit;
            }
            case 3: {
                // Tell the game the player ended it, then close when allowed
                View it2 = (View) data;
                Intrinsics.checkNotNullParameter(it2, "it");
                RoomPlayerManager viewModel = room.getViewModel();
                // The game is told the player ended before any close decision, so it is notified
                // even when the game stays open.
                viewModel.messenger.notifyAPPCommonSelfEnd();
                // Not captain closes at once. A captain who is not in a seat also closes. A
                // captain in a seat closes only when specialUserId equals the fixed id below;
                // otherwise the game stays open.
                if (!room.getViewModel().isSelfCaptain()) {
                    BaseGameFragment.closeGame(null);
                    return unit;
                }
                LoginUserBean loginUser = room.getLoginUser();
                if (room.isUserInSeat(loginUser != null ? Integer.valueOf(loginUser.getId()) : null)) {
                    if (room.getViewModel().specialUserId == 1585556944972623874L) {
                        BaseGameFragment.closeGame(null);
                    }
                } else {
                    BaseGameFragment.closeGame(null);
                }
                return unit;
            }
            case 4: {
                // gameKeywordLiveData
                SudMGPMGState.MGCommonKeyWordToHit mGCommonKeyWordToHit = (SudMGPMGState.MGCommonKeyWordToHit) data;
                room.keyWordToHit = mGCommonKeyWordToHit;
                Logger2.log(StringFormat.format("gameKeywordLiveData:", JsonUtils.toJson(mGCommonKeyWordToHit)));
                com.google.firebase.messaging.n_2 inputBinding2 = room.inputBinding;
                if (inputBinding2 != null) {
                    RelativeLayout relativeLayout2 = (RelativeLayout) inputBinding2.c;
                    if (relativeLayout2 != null) {
                        String str = mGCommonKeyWordToHit.word;
                        // The layout is shown only for a non-empty word: "apple" gives 0
                        // (VISIBLE), while null or "" gives 8 (GONE).
                        boolean z = false;
                        if (str != null) {
                            if (!(str.length() == 0)) {
                                z = true;
                            }
                        }
                        relativeLayout2.setVisibility(z ? 0 : 8);
                    }
                }
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(room);
                // ShowGameContainerJob runs in the fragment's lifecycle scope, so it is cancelled
                // if that lifecycle is destroyed first.
                CoroutineLauncher.launch(3, null, new ShowGameContainerJob(room, null), lifecycleScope);
                room.hideSoftInput();
                return unit;
            }
            default: {
                // playerMGDGSelectingLiveData
                Logger2.log(StringFormat.format("playerMGDGSelectingLiveData:", JsonUtils.toJson((SudMGPMGState.MGDGSelecting) data)));
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(room);
                // Selecting launches ShowGameContainerRetryJob instead, and it leaves the input
                // layout unchanged.
                CoroutineLauncher.launch(3, null,
                        new ShowGameContainerRetryJob(room, null), lifecycleScope);
                room.hideSoftInput();
                return unit;
            }
        }
    }
}
