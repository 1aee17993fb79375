/*
 * Holds a stream's timestamp queue, media-state queue and event queue, plus a ring buffer of
 * longs; reset() collapses them to their newest entries. reset rewinds the ring buffer, clears the
 * pending timestamp and keeps only the newest event. It then either drops queued states when a
 * load is already pending, or promotes the newest queued state to pendingLoad.
 */
package app.runtime;

import buffers.LongRingBuffer;
import app.media.util.ObjectQueue;
import media.Preconditions;
import player.MediaState;
import sync.SyncQueue;

public final class PacketQueue {

   public final ClickHandler host;
   public final StreamSource source;

   public final SyncQueue timestampQueue;
   /** 媒体数据队列。 */
   public final ObjectQueue dataQueue;
   public final ObjectQueue eventQueue;
   public final LongRingBuffer buffer;

   public MediaState lastLoaded;
   public MediaState pendingLoad;

   public long pendingTimestamp;

   public long lastLoadTime;

   public PacketQueue(ClickHandler host, StreamSource source) {
      this.host = host;
      this.source = source;
      this.timestampQueue = new SyncQueue();
      this.dataQueue = new ObjectQueue(0, false);
      this.eventQueue = new ObjectQueue(0, false);
      LongRingBuffer ringBuffer = new LongRingBuffer();
      // 容量取 2 的幂，mask 用于下标回绕
      int capacity = 16;
      // 16 is already a power of two, so this branch is skipped and mask is 15; index 17 maps to
      // 17 & 15 = 1.
      if (Integer.bitCount(16) != 1) {
         capacity = Integer.highestOneBit(15) << 1;
      }
      ringBuffer.head = 0;
      ringBuffer.tail = 0;
      ringBuffer.values = new long[capacity];
      ringBuffer.mask = capacity - 1;
      this.buffer = ringBuffer;
      this.lastLoaded = MediaState.DEFAULT;
      // Sentinel for no pending timestamp; reset writes the same value back.
      this.pendingTimestamp = -9223372036854775807L;
   }

   /** 丢弃队列中除最新一项外的所有项，并返回最新一项。 */
   public static Object drainQueue(ObjectQueue queue) {
      boolean notEmpty;
      synchronized (queue) {
         notEmpty = queue.count > 0;
      }
      // An empty queue fails this check, so reset tests the count before calling.
      Preconditions.checkState(notEmpty);
      // 获取最新的数据源
      while (queue.size() > 1) {
         // 丢弃旧的数据源
         queue.poll();
      }
      Object newAction = queue.poll();
      // getClass() throws if the newest entry is null.
      newAction.getClass();
      return newAction;
   }

   public final void reset() {
      this.buffer.head = 0;
      this.buffer.tail = 0;

      // Purge Stale Timings
      this.pendingTimestamp = -9223372036854775807L;

      // Drain Event Action Queue
      int pendingEvents;
      synchronized (this.eventQueue) {
         pendingEvents = this.eventQueue.count;
      }
      // The newest event is cast to Long, so the queue must hold Longs, and it is added back with
      // 0 as the first argument.
      if (pendingEvents > 0)
         eventQueue.add(0, (Long) drainQueue(eventQueue));

      // Drain Data Queue (with State Safety)
      if (this.pendingLoad != null) {
         this.dataQueue.clear();
      } else {
         if (this.dataQueue.size() > 0) {
            this.pendingLoad = (MediaState) drainQueue(dataQueue);
         }
      }
   }

}
