package consumers;

/** A consumer of one value (DiagnosticsDispatcher: the tasks it is handed are run). */
public interface AcceptCallback {
    void accept(Object data);
}
