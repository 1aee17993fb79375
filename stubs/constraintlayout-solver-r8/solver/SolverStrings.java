// The string-builder outlines the shrinker made of ConstraintLayout solver's toString code, under the names the first
// commit uses.
package solver;

public final class SolverStrings {
    private SolverStrings() {
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder joined(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
