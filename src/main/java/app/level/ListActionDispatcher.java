package app.level;

import app.game.BackpackHeaddressFragment;
import app.ui.binding.LinearRefreshListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import refresh.PullListener;

/**
 * A list's retry action (a tap on its empty or error view) and pull callbacks; kind picks the
 * list: 29 BackpackHeaddressFragment's headdress list, which loads again.
 */
public final class ListActionDispatcher implements PullListener, Function1<Integer, Unit> {
    public final Object target;
    public final int kind;

    public ListActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer position) {
        onReset();
        return Unit.INSTANCE;
    }

    @Override
    public void onEnd() {
        onReset();
    }

    @Override
    public void onReset() {
        ((LinearRefreshListBinding) ((BackpackHeaddressFragment) target).getBinding()).recyclerView.refresh();
    }
}
