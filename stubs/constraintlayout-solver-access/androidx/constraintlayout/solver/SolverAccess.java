// Accessor (not a stand-in) for the served constraintlayout-solver 2.0.4: SolverVariable.goalStrengthVector is
// package-private, and app.runtime2.PermissionCallback's shrunk copy of PriorityGoalRow.GoalVariableAccessor.toString
// (kind 1) prints it. This class sits in the jar's package so it sees it.
package androidx.constraintlayout.solver;

public final class SolverAccess {
    private SolverAccess() {
    }

    /** SolverVariable.goalStrengthVector. */
    public static float[] goalStrengths(SolverVariable variable) {
        return variable.goalStrengthVector;
    }
}
