/*
 * Collects releasable b_2 items so they can be released together, in one of two stores chosen by
 * the constructor argument b: 0 keeps them in an open-addressing hash set (d_2), any other value
 * in a LinkedList. The store sits in d and is created by the first add. The volatile flag c marks
 * the container released, and each mutator checks it before locking and again under the monitor.
 * Once c is set, dispose() detaches the store and releases its items outside the lock, and any
 * later add releases its argument at once instead of storing it.
 */
package qa;

import Aa.n_2;

import D3.o_2;

import Da.c_2;
import Da.d_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

public final class a_2 implements b_2 {
    public final int b;
    public volatile boolean c;
    public Object d;

    public a_2(int i) {
        this.b = i;
    }

    /**
     * Adds the item and returns true; if the container is already released, it releases the item
     * immediately and returns false.
     */
    public final boolean a(b_2 disposable) {
        switch (this.b) {
            case 0:
                if (!this.c) {
                    synchronized (this) {
                        if (!this.c) {
                            d_2 set = (d_2) this.d;
                            if (set == null) {
                                // Open-addressing set with 16 slots and a 0.75 load factor
                                set = new d_2();
                                // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16; the
                                // mask stored in a is 15 and c gets (int)(0.75 × 16) = 12.
                                int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
                                set.a = capacity - 1;
                                set.c = (int) (0.75F * capacity);
                                set.d = new Object[capacity];
                                this.d = set;
                            }
                            set.a(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            default:
                if (!this.c) {
                    synchronized (this) {
                        if (!this.c) {
                            LinkedList linkedList = (LinkedList) this.d;
                            if (linkedList == null) {
                                linkedList = new LinkedList();
                                this.d = linkedList;
                            }
                            linkedList.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    /**
     * Mode 0 delegates to f(); the list mode does the same steps inline: set c and take the list
     * under the lock, then release the items after leaving it, so their dispose() runs without
     * this monitor held.
     */
    @Override
    public final void dispose() {
        switch (this.b) {
            case 0:
                f();
                return;
            default:
                if (!this.c) {
                    LinkedList linkedList;
                    synchronized (this) {
                        if (this.c) {
                            return;
                        }
                        // Setting c before detaching means an a() call blocked on the monitor sees
                        // it and releases its own item rather than adding to a list that will
                        // never be walked.
                        this.c = true;
                        linkedList = (LinkedList) this.d;
                        this.d = null;
                    }
                    if (linkedList != null) {
                        ArrayList arrayList = null;
                        // A failing item does not stop the loop: each Throwable is passed to o_2.m
                        // and collected, and the remaining items are still released.
                        for (Object obj : linkedList) {
                            try {
                                ((b_2) obj).dispose();
                            } catch (Throwable th) {
                                o_2.m(th);
                                if (arrayList == null) {
                                    arrayList = new ArrayList();
                                }
                                arrayList.add(th);
                            }
                        }
                        // After every item has been processed, a single failure is rethrown
                        // through c_2.b, and two or more are wrapped together in one ra.b_2.
                        if (arrayList != null) {
                            if (arrayList.size() == 1) {
                                throw c_2.b((Throwable) arrayList.get(0));
                            }
                            throw new ra.b_2(arrayList);
                        }
                    }
                }
                return;
        }
    }

    private final void f() {
        if (this.c) {
            return;
        }
        d_2 set;
        synchronized (this) {
            if (this.c) {
                return;
            }
            this.c = true;
            set = (d_2) this.d;
            this.d = null;
        }
        if (set != null) {
            ArrayList arrayList = null;
            for (Object obj : (Object[]) set.d) {
                // The instanceof test skips null slots and anything that is not a b_2.
                if (obj instanceof b_2) {
                    try {
                        ((b_2) obj).dispose();
                    } catch (Throwable th) {
                        o_2.m(th);
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        arrayList.add(th);
                    }
                }
            }
            if (arrayList != null) {
                if (arrayList.size() == 1) {
                    throw c_2.b((Throwable) arrayList.get(0));
                }
                throw new ra.b_2(arrayList);
            }
        }
    }

    @Override
    public final boolean c() {
        switch (this.b) {
            case 0:
            default:
                return this.c;
        }
    }

    /**
     * Removes the item without releasing it. Returns false when the item is absent, when nothing
     * was ever added, or when the container is released. A null argument throws
     * NullPointerException with the given message.
     */
    public final boolean d(b_2 disposable) {
        switch (this.b) {
            case 0:
                Objects.requireNonNull(disposable, "disposable is null");
                if (this.c) {
                    return false;
                }
                synchronized (this) {
                    if (this.c) {
                        return false;
                    }
                    d_2 set = (d_2) this.d;
                    if (set != null) {
                        Object[] slots = (Object[]) set.d;
                        int mask = set.a;
                        // The hash is multiplied by a fixed constant and its high 16 bits are
                        // folded into the low ones before masking, so with mask 15 the index
                        // depends on more than the lowest four bits of hashCode().
                        int hashCode = disposable.hashCode() * (-1640531527);
                        int index = (hashCode ^ (hashCode >>> 16)) & mask;
                        Object obj = slots[index];
                        if (obj == null) {
                            return false;
                        }
                        if (!obj.equals(disposable)) {
                            // Linear probing: step to the next slot, wrapping through the mask
                            // ((15 + 1) & 15 = 0), until an equal item is found or an empty slot
                            // shows the item is not stored.
                            while (true) {
                                index = (index + 1) & mask;
                                obj = slots[index];
                                if (obj == null) {
                                    return false;
                                }
                                if (obj.equals(disposable)) {
                                    break;
                                }
                            }
                        }
                        set.X(slots, index, mask);
                        return true;
                    }
                    return false;
                }
            default:
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (this.c) {
                    return false;
                }
                synchronized (this) {
                    if (this.c) {
                        return false;
                    }
                    LinkedList linkedList = (LinkedList) this.d;
                    // LinkedList.remove matches with equals and drops only the first occurrence,
                    // so an item added twice still remains once.
                    if (linkedList != null && linkedList.remove(disposable)) {
                        return true;
                    }
                    return false;
                }
        }
    }

    /**
     * Removes the item and releases it only when d() found it; an item that was not stored is left
     * untouched and false is returned.
     */
    public final boolean g(b_2 disposable) {
        switch (this.b) {
            case 0:
                if (d(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (d(disposable)) {
                    ((n_2) disposable).dispose();
                    return true;
                }
                return false;
        }
    }
}
