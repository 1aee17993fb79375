/*
 * Runnable that sends one analytics event about a player target through the PlayerHost's session
 * dispatcher, with the branch choosing which event. Branch 0 sends code 1015 stamped with the
 * dispatcher's current event time. Any other branch sends code 1020 stamped with the time for the
 * media period the tracker currently holds.
 */
package app.runtime;

import app.diagnostics.AnalyticsDispatcher;
import app.diagnostics.EventAction;
import app.diagnostics.EventTime;
import app.level.MultiActionListener;
import mediautil.MediaUtil;
import player.PlayerHost;
import playback.PlayerHolder;
import session.PlayerSession;
import playback.PlayerTarget;
import source.MediaPeriodId;

public final class ActionTask implements Runnable {

   public final int branch;
   public final PlayerHost reporter;
   public final PlayerTarget request;

   public ActionTask(PlayerHost reporter, PlayerTarget request, int branch) {
      this.branch = branch;
      this.reporter = reporter;
      this.request = request;
   }

   @Override
   public void run() {
      switch(this.branch) {
      case 0:
         PlayerHost reporter = this.reporter;
         reporter.getClass();
         int sdkVersion = MediaUtil.sdkVersion;
         AnalyticsDispatcher analytics = reporter.holder.session.analytics;
         EventTime time = analytics.currentEventTime();
         // The event payload carries the same EventTime and request that are passed to sendEvent.
         analytics.sendEvent(time, 1015, new EventAction(time, request, 15));
         break;
      default:
         PlayerHost sessionReporter = this.reporter;
         PlayerTarget request = this.request;
         sessionReporter.getClass();

         // 仅获取并立即释放目标对象的监视器
         synchronized(request) {
         }

         PlayerHolder holder = sessionReporter.holder;
         sdkVersion = MediaUtil.sdkVersion;
         PlayerSession session = holder.session;
         AnalyticsDispatcher analytics2 = session.analytics;
         // The period id is read when the task runs, so the event reflects the period current
         // then, not when the task was queued.
         EventTime time2 = analytics2.eventTimeFor((MediaPeriodId) analytics2.periodTracker.currentPeriodId);
         analytics2.sendEvent(time2, 1020, new MultiActionListener(time2, request, 28));
      }
   }
}
