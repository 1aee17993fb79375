package pairing;

import core.Pair2;

/** `a to b` for Java callers: a Pair2 of the two values. */
public final class Tuples {
    private Tuples() {
    }

    public static Pair2 to(Object first, Object second) {
        return new Pair2(first, second);
    }
}
