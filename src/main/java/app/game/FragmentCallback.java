package app.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list's retry action (a tap on its empty or error view); kind 2: CpPropListFragment's prop
 * list, which loads its first page again.
 */
public final class FragmentCallback implements Function1<Integer, Unit> {
    public final Object target;
    public final int kind;

    public FragmentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer position) {
        ((CpPropListFragment) target).loadData();
        return Unit.INSTANCE;
    }
}
