// Stand-in for media3's Timeline.Period as the merged copy of the analytics queue tracker holds it (TaskRunnable kind 1).
package ui;

public final class PopupDialog {
}
