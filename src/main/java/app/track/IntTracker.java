/*
 * A list of ints kept in an array that doubles when full, with bounds-checked reads.
 */
package app.track;

import java.util.Arrays;

/** A growing list of ints (the checked positions a CallbackHub records). */
public final class IntTracker {
    private int[] values;
    private int size;

    public IntTracker(int initialCapacity) {
        // The floor of 4 keeps doubling from ever giving zero room: a capacity of 0 or 1 starts at
        // 4, then grows to 8, 16 and so on.
        values = new int[Math.max(initialCapacity, 4)];
    }

    public boolean add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
        return true;
    }

    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return values[index];
    }

    public int size() {
        return size;
    }
}
