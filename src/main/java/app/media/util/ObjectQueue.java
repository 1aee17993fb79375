/*
 * A first-in first-out queue whose add, poll and size calls are synchronized; count is reset to
 * the deque's size after each add or poll.
 */
package app.media.util;

import java.util.ArrayDeque;

/** A first-in first-out queue of objects; count is its size. */
public final class ObjectQueue {
    public final ArrayDeque<Object> items;
    public int count;

    public ObjectQueue(int capacity, boolean unused) {
        // Math.max turns a zero or negative capacity into 1; the deque still grows past it.
        this.items = new ArrayDeque<>(Math.max(capacity, 1));
    }

    public synchronized void add(Object item) {
        items.add(item);
        count = items.size();
    }

    public synchronized Object poll() {
        Object item = items.poll();
        count = items.size();
        return item;
    }

    public synchronized int size() {
        return items.size();
    }
}
