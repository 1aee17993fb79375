/*
 * Runnable that sends a single analytics event through the PlayerHost's session dispatcher, timed
 * for the media period the tracker holds when it runs. The overload used fixes the branch: the
 * (int, long) constructor sends code 1018 and the (long, int) constructor sends code 1021.
 */
package app.runtime;

import app.diagnostics.AnalyticsDispatcher;
import app.diagnostics.EventAction;
import mediautil.MediaUtil;
import player.PlayerHost;
import source.MediaPeriodId;

public final class ReportTask implements Runnable {

   public final int branch;
   public final PlayerHost reporter;

   public ReportTask(PlayerHost reporter, int count, long elapsedMs) {
      this.branch = 0;
      this.reporter = reporter;
   }

   public ReportTask(PlayerHost reporter, long offset, int count) {
      this.branch = 1;
      this.reporter = reporter;
   }

   @Override
   public void run() {
      PlayerHost reporter = this.reporter;
      int branch = this.branch;
      // Throws a NullPointerException before any event is built if the reporter is null.
      reporter.getClass();
      switch(branch) {
      case 0:
         int sdkVersion = MediaUtil.sdkVersion;
         AnalyticsDispatcher analytics = reporter.holder.session.analytics;
         analytics.sendEvent(analytics.eventTimeFor((MediaPeriodId) analytics.periodTracker.currentPeriodId), 1018, new EventAction(5));
         break;
      default:
         sdkVersion = MediaUtil.sdkVersion;
         analytics = reporter.holder.session.analytics;
         analytics.sendEvent(analytics.eventTimeFor((MediaPeriodId) analytics.periodTracker.currentPeriodId), 1021, new EventAction(9));
      }
   }
}
