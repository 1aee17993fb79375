/*
 * Receives the outcome of a service bind for a thread that waits on lock. On connection it hands
 * the binder to a Workers.SignalThread. On disconnection it stores a NetResult in result and wakes
 * one waiter.
 */
package com.obdarel.sdk.pri_mini;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicReference;

public final class BindWaiter implements ServiceConnection {
    public final AtomicReference result;
    public final long timeoutMillis;
    public final Object lock;

    public BindWaiter(AtomicReference result, long timeoutMillis, Object lock) {
        this.result = result;
        this.timeoutMillis = timeoutMillis;
        this.lock = lock;
    }


    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Starts a new thread rather than working on the callback's own thread.
        new Workers.SignalThread(this, iBinder).start();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Stores a result with code -2004, status 200 and level -3 before notifying, so the woken
        // thread reads it.
        this.result.set(NetResult.ok(-2004, -3));
        // notify must run while holding the monitor, otherwise it throws
        // IllegalMonitorStateException.
        synchronized (this.lock) {
            this.lock.notify();
        }
    }
}
