/*
 * Mutable data holder whose static pool head, poolLock, instanceCount and per-item next link form
 * a singly linked reuse list.
 */
package com.obdarel.sdk.pri_mini;

public final class RecycledItem {

    public static final Object poolLock = new Object();

    public static RecycledItem pool;

    public static int instanceCount = 0;

    public int flags;

    public int index;
    public int count;

    public String name;
    public long timestamp;

    public float alpha;
    public float scale;

    public RecycledItem next;
}
