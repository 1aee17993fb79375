/*
 * FIFO queue of room gift commands under an id, drained in batches whose size depends on how many
 * gifts are waiting. takeBatch returns null when the queue is empty, one gift when 1 to 20 wait,
 * five when 21 to 50 wait, and ten when 51 or more wait. The active flag starts true.
 */
package app.gift;

import com.prilevio.common.im.cmd.RoomGiftCmd;

import app.util.SdkUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class GiftQueue {
    public final String queueId;
    public boolean active;
    public final LinkedList gifts;

    public GiftQueue(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.queueId = id;
        this.active = true;
        this.gifts = new LinkedList();
    }

    // the longer the queue, the more gifts are taken at once
    public final List takeBatch() {
        LinkedList linkedList = this.gifts;
        if (linkedList.isEmpty()) {
            return null;
        }
        int size = linkedList.size();
        // A size is never negative, so this branch is entered only for 21 or more gifts. Sizes 1
        // to 20 fall through to the single-gift case below.
        if (size < 0 || size >= 21) {
            if (21 <= size && size < 51) {
                ArrayList batch = new ArrayList();
                // Example: with 30 waiting, this returns 5 gifts and leaves 25, so the next call
                // again takes 5.
                for (int i = 0; i < 5; i++) {
                    RoomGiftCmd gift = (RoomGiftCmd) linkedList.pollFirst();
                    if (gift != null) {
                        batch.add(gift);
                    }
                }
                return batch;
            } else if (51 <= size && size <= Integer.MAX_VALUE) {
                ArrayList batch = new ArrayList();
                for (int i = 0; i < 10; i++) {
                    RoomGiftCmd gift = (RoomGiftCmd) linkedList.pollFirst();
                    if (gift != null) {
                        batch.add(gift);
                    }
                }
                return batch;
            }
        }
        // This line is reached only with 1 to 20 gifts queued, so pollFirst returns an element.
        // checkNotNull throws only if a null was enqueued.
        Object gift = linkedList.pollFirst();
        Intrinsics.checkNotNull(gift);
        return SdkUtils.listOf(gift);
    }
}
