// Name kept for the first-commit imports of app/task/BackgroundTask.java (StatusObserver.FAILURE_RESULT) and
// app/tasks/TaskRunnable.java (StatusObserver.DEFAULT); their owners give it those members. (It held J1's copy of
// media3's PsDurationReader.readScrValueFromPack, which PermissionCallback now calls in the served jar.)
package psreader;

public final class StatusObserver {
    private StatusObserver() {
    }
}
