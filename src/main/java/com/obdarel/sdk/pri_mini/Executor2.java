/*
 * Holds two process-wide executors: a fixed pool of five threads and an unbounded cached pool.
 */
package com.obdarel.sdk.pri_mini;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Executor2 {
    public static final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
