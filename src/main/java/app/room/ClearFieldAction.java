/*
 * Nulls one dialog reference on the room fragment when that dialog calls back, and returns Unit.
 * The kind fixed at construction picks the field, so whoever opened the dialog pairs it with the
 * matching kind.
 */
package app.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFieldAction implements Function0 {
    public final int kind;
    public final RoomFragment fragment;

    public ClearFieldAction(int kind, RoomFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                this.fragment.chatDialog = null;
                break;
            case 1:
                this.fragment.giftDialog = null;
                break;
            case 2:
                this.fragment.crystalBoxDialog = null;
                break;
            // Any kind other than 0, 1 or 2 lands here. Kind 3 is the one paired with the music
            // player, whose instance is stored in inviteFragment.
            default:
                this.fragment.inviteFragment = null;
                break;
        }
        return Unit.INSTANCE;
    }
}
