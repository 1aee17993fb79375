package results;

/**
 * Outcome of a game-core file operation (copy, unzip): code 0 is success, a negative code a failure with its message.
 */
public final class OperationResult {
    public final int kind;
    public int code;
    public String message;

    public OperationResult(int kind) {
        this.kind = kind;
    }
}
