package app.game;

import app.ui.binding.LinearRefreshListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The retry action of a backpack list (a tap on its empty or error view); kind 0:
 * BackpackVehicleFragment's vehicle list, which loads again.
 */
public final class VehicleRetryAction implements Function1<Integer, Unit> {
    public final BackpackVehicleFragment fragment;
    public final int kind;

    public VehicleRetryAction(BackpackVehicleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer position) {
        ((LinearRefreshListBinding) fragment.getBinding()).recyclerView.refresh();
        return Unit.INSTANCE;
    }
}
