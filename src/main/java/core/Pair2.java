package core;

/**
 * A pair of values read through its public fields (level ranges, gift notification flags, call parameters).
 */
public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
