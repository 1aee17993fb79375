/*
 * Runnable that delivers one message string to each listener in a VideoDownloadManager's listeners
 * collection, calling the same listener method on all of them. The kind fixed at construction
 * picks which method.
 */
package app.chat;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Broadcasts one download event to every registered listener. Kind selects the event: 0 is the
 * start of the download (the listener's onCancel, which its users log as "onDownloadStart"), 1 is
 * queued (onStart2), anything else is removed.
 */
public final class ListenerNotifier implements Runnable {
    /**
     * Only 0 and 1 have their own branch; every other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    public final String message;
    public final VideoDownloadManager notifier;

    public ListenerNotifier(VideoDownloadManager videoDownloadManager, String str, int i) {
        this.kind = i;
        this.notifier = videoDownloadManager;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The collection is read when run executes, not at construction, so the listeners
                // present at that moment are the ones called.
                Iterator iterator = this.notifier.listeners.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // A null entry throws here and ends the loop, so listeners after it are not
                    // called.
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    ((DownloadListener) next).onCancel(this.message);
                }
                // Each branch returns, so one run calls exactly one method per listener.
                return;
            }
            case 1: {
                Iterator iterator = this.notifier.listeners.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    ((DownloadListener) next).onStart2(this.message);
                }
                return;
            }
            default: {
                Iterator iterator = this.notifier.listeners.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    ((DownloadListener) next).onRemoved(this.message);
                }
                return;
            }
        }
    }
}
