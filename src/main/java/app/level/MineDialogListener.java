package app.level;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The destroy callback of the profile sheet MineFragment opens (ProfileClickListener kind 2):
 * kind 0 clears the fragment's reference to the sheet once it is gone, so a later tap does not
 * dismiss a dead dialog.
 */
public final class MineDialogListener implements Function0<Unit> {

    public final MineFragment fragment;

    public final int kind;

    public MineDialogListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.fragment.profileDialog = null;
        return Unit.INSTANCE;
    }
}
