/*
 * Runs one of four game-button actions for a RoomGameFragment, chosen by the mode set at
 * construction. Mode 0 asks the game service to start the current game. Modes 1 and 2 send ready
 * and not-ready. Any other mode asks the room API to leave the game. The start and leave actions
 * read the room id, game id and game type from the shared RoomFragment.roomState. They do nothing
 * when that state or its roomGameCmd is null.
 */
package app.room.game;

import app.room.RoomFragment;

import app.chat.LocaleManager;

import app.language.LanguageStore;

import android.view.View;

import com.prilevio.common.im.cmd.RoomGameCmd;
import com.prilevio.common.net.bean.LoginUserBean;

import app.ui.binding.FragmentRoomBinding;

import app.liveroom.ChatRoomRtcController;

import app.api.BaseApi;
import app.api.GameApi;
import app.api.RoomApi;

import app.api2.MatchRoomApi;

import request.RequestLauncher;

import text.StringFormat;

import net.ellazo.ApiClient;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import maps.MapBuilder;

public final class GameButtonClickAction implements Function1 {

    public final int mode;

    public final RoomGameFragment fragment;

    /**
     * The view parameter is not stored; the clicked view arrives again as the invoke argument.
     */
    public GameButtonClickAction(View view, RoomGameFragment roomGameFragment, int i) {
        this.mode = i;
        this.fragment = roomGameFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RoomGameFragment roomGameFragment = this.fragment;
        int i = this.mode;
        View view = (View) obj;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                roomGameFragment.getClass();
                ChatRoomRtcController controller = RoomFragment.roomState;
                // The start button is disabled (setEnabled false) before the request is sent, so
                // repeated taps cannot issue a second start while one is pending.
                if ((controller != null ? controller.roomGameCmd : null) != null) {
                    ((FragmentRoomBinding) roomGameFragment.getBinding()).btnStartGame.setEnabled(false);
                    ApiClient gameApi = GameApi.instance;
                    ApiClient roomApi = RoomApi.INSTANCE;
                    // roomState is read again for each value, and each read must be non-null or
                    // checkNotNull throws.
                    ChatRoomRtcController roomController = RoomFragment.roomState;
                    Intrinsics.checkNotNull(roomController);
                    int roomId = roomController.roomId;
                    ChatRoomRtcController gameIdController = RoomFragment.roomState;
                    Intrinsics.checkNotNull(gameIdController);
                    RoomGameCmd gameCmd = gameIdController.roomGameCmd;
                    Intrinsics.checkNotNull(gameCmd);
                    int game_id = gameCmd.getGame_id();
                    ChatRoomRtcController gameTypeController = RoomFragment.roomState;
                    Intrinsics.checkNotNull(gameTypeController);
                    RoomGameCmd typeCmd = gameTypeController.roomGameCmd;
                    Intrinsics.checkNotNull(typeCmd);
                    int game_type = typeCmd.getGame_type();
                    LoginUserBean loginUser = roomGameFragment.getLoginUser();
                    String language;
                    // A game language is sent only when the logged-in user occupies a seat;
                    // spectators and users without a login get no language entry.
                    if (roomGameFragment.isUserInSeat(loginUser != null ? Integer.valueOf(loginUser.getId()) : null)) {
                        Locale locale = LocaleManager.locale;
                        language = LanguageStore.current().code;
                    } else {
                        language = null;
                    }
                    // The request map carries method start_game together with the room id, game id
                    // and game type, and game_language only when it was set above.
                    HashMap map = MapBuilder.of("method", "start_game");
                    StringFormat.putPair(roomId, map, "room_id", game_id, "game_id");
                    map.put("game_type", game_type);
                    if (language != null) {
                        map.put("game_language", language);
                    }
                    HashMap params = BaseApi.wrapApiData(map);
                    Object service = gameApi.createApi();
                    Intrinsics.checkNotNull(service);
                    // The call is posted to /game/gameservice with EnableOnErrorHandler as its
                    // callback. It is bound to the fragment through RequestLauncher.bind.
                    RequestLauncher.bind(gameApi.executeAsync(((MatchRoomApi) service).post(params, "/game/gameservice"), new EnableOnErrorHandler(null, roomGameFragment)), roomGameFragment);
                }
                break;
            }
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                // Mode 1 sends ready as true and mode 2 sends it as false; neither needs room
                // state.
                BaseGameFragment.sendReady(roomGameFragment, true);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                BaseGameFragment.sendReady(roomGameFragment, false);
                break;
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                roomGameFragment.getClass();
                ChatRoomRtcController controller = RoomFragment.roomState;
                if ((controller != null ? controller.roomGameCmd : null) != null) {
                    ApiClient gameApi = GameApi.instance;
                    RoomApi roomApi = RoomApi.INSTANCE;
                    ChatRoomRtcController roomController = RoomFragment.roomState;
                    Intrinsics.checkNotNull(roomController);
                    int roomId = roomController.roomId;
                    ChatRoomRtcController gameIdController = RoomFragment.roomState;
                    Intrinsics.checkNotNull(gameIdController);
                    RoomGameCmd gameCmd = gameIdController.roomGameCmd;
                    Intrinsics.checkNotNull(gameCmd);
                    int game_id = gameCmd.getGame_id();
                    ChatRoomRtcController gameTypeController = RoomFragment.roomState;
                    Intrinsics.checkNotNull(gameTypeController);
                    RoomGameCmd typeCmd = gameTypeController.roomGameCmd;
                    Intrinsics.checkNotNull(typeCmd);
                    // The leave request uses the same three values as the start request, with its
                    // result going to ApiCallback.
                    gameApi.executeAsync(roomApi.leaveGame(roomId, game_id, typeCmd.getGame_type()), new ApiCallback(12, null));
                }
                break;
            }
        }
        return unit;
    }
}
