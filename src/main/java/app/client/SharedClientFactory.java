package app.client;

/**
 * One variant picked by kind, of which app.shared.SharedInstances holds the single instance; nothing
 * else in the tree uses it, so it carries only its kind.
 */
public final class SharedClientFactory {
    public final int kind;

    public SharedClientFactory(int kind) {
        this.kind = kind;
    }
}
