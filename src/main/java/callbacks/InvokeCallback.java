package callbacks;

/** A callback handed one value (DiagnosticsDispatcher's invoke kinds). */
public interface InvokeCallback {
    void invoke(Object data);
}
