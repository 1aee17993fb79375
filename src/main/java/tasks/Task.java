package tasks;

/** A unit of work that DiagnosticsDispatcher's accept runs. */
public interface Task {
    void execute();
}
