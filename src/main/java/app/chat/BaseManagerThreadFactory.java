/*
 * Creates threads named App-BaseManager for the single-thread executor behind the shared scope.
 */
package app.chat;

import java.util.concurrent.ThreadFactory;

public final class BaseManagerThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "App-BaseManager");
    }
}
