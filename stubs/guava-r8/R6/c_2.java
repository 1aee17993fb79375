// Stand-in for Guava's AbstractFuture.Failure (private there) under its shrunk name: the exception a future failed with.
package R6;

public final class c_2 {
    public final Throwable exception;

    public c_2(Throwable exception) {
        this.exception = exception;
    }
}
