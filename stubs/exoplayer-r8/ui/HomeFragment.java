// Stand-in for the player interface (media3 Player) under the name the app's merged copy of media3's analytics
// collector gives it (TaskRunnable kind 1: AnalyticsDispatcher.player).
package ui;

public interface HomeFragment {
}
