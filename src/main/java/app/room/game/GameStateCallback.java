/*
 * Response callbacks that end the game mode of a RoomFragment when the server reports a finished
 * or incomplete game. Mode 0 configures a ResponseCallbacks object by installing a mode 1 instance
 * as its onSuccess handler. The new instance shares the same BooleanRef and fragment. Mode 1 reads
 * the RoomGameCmd from the response. It clears the shared running flag and closes the game mode
 * when the command qualifies.
 */
package app.room.game;

import app.room.RoomFragment;

import com.prilevio.common.im.cmd.RoomGameCmd;
import com.prilevio.common.net.bean.ApiResponse;

import net.ellazo.ResponseCallbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class GameStateCallback implements Function1 {

    public final int mode;

    public final RoomFragment roomFragment;

    /**
     * Shared by reference with the caller, so clearing it here is visible to whoever created the
     * callback.
     */
    public final Ref.BooleanRef gameRunning;

    public GameStateCallback(Ref.BooleanRef booleanRef, RoomFragment roomFragment, int i) {
        this.mode = i;
        this.gameRunning = booleanRef;
        this.roomFragment = roomFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((ResponseCallbacks) obj).onSuccess = new GameStateCallback(this.gameRunning, this.roomFragment, 1);
                return Unit.INSTANCE;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response or null data leaves the flag and the UI unchanged.
                if (apiResponse != null) {
                    RoomGameCmd roomGameCmd = (RoomGameCmd) apiResponse.getData();
                    // Any one condition is enough. For example, status 2 with game_id 5, mg_id 8
                    // and room_id 0 still closes the game because room_id is 0. Status 3 or 4
                    // closes it regardless of the ids.
                    if (roomGameCmd != null && (roomGameCmd.getStatus() == 4 || roomGameCmd.getStatus() == 3 || roomGameCmd.getGame_id() == 0 || roomGameCmd.getMg_id() == 0 || roomGameCmd.getRoom_id() == 0)) {
                        this.gameRunning.element = false;
                        this.roomFragment.closeSudGameMode();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
