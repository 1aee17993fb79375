package app.options;

/**
 * One variant picked by kind, of which app.shared.SharedInstances holds the single instance; nothing
 * else in the tree uses it, so it carries only its kind.
 */
public final class ClientOptions {
    public final int kind;

    public ClientOptions(int kind) {
        this.kind = kind;
    }
}
