package errors;

/** Thrown where a result has none of the expected kinds; kind tells the throwing site. */
public final class ResponseException extends RuntimeException {
    public final int kind;

    public ResponseException(int kind) {
        super("unexpected result (" + kind + ")");
        this.kind = kind;
    }
}
