package app.game.sud;

import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator;
import tech.renlefen.mgp.core.ISudFSMStateHandle;

/** The expired-code answer of RoomPlayerManager.onExpireCode under the name it uses there: an {@link ExpireCodeHandler}. */
public final class ChestClickListener extends ExpireCodeHandler {
    public ChestClickListener(SudFSTAPPDecorator sudFSTAPPDecorator, ISudFSMStateHandle iSudFSMStateHandle, int kind) {
        super(sudFSTAPPDecorator, iSudFSMStateHandle, kind);
    }
}
