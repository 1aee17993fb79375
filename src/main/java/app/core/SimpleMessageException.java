/*
 * A final MessageException that takes only a message, which must not be empty.
 */
package app.core;

public final class SimpleMessageException extends MessageException {
    public SimpleMessageException(String str) {
        super(str);
    }
}
