// Stand-in for a library listener that the first commit names task.ResumeTask and that is not identified: told when
// work finishes and when a value changes (app.platform.CameraConfig ignores both).
package task;

public interface ResumeTask {
    void onFinished();

    void onValueChanged(int value);
}
