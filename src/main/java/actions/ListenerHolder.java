package actions;

import app.game.TypedListFragment;
import app.ui.binding.RefreshOnlyBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import refresh.PullListener;

/**
 * A list's retry action (a tap on its empty or error view) and pull callbacks; kind 28:
 * TypedListFragment's record list, which loads again.
 */
public final class ListenerHolder implements PullListener, Function1<Integer, Unit> {
    public final Object target;
    public final int kind;

    public ListenerHolder(Object target, int kind) {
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
        ((RefreshOnlyBinding) ((TypedListFragment) target).getBinding()).recyclerView.refresh();
    }
}
