package app.level;

import app.evnotia.CpCardDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a profile sheet opened from another screen is torn down (set as the sheet's
 * destroyCallback). Kind 1: the relation request card (CpCardDialog) forgets the profile it opened,
 * so its next profile tap does not try to close a sheet that is already gone.
 */
public final class ProfileCallback implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public ProfileCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 1) {
            ((CpCardDialog) target).profileFragment = null;
        }
        return Unit.INSTANCE;
    }
}
