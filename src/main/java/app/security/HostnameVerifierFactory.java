package app.security;

/**
 * One variant picked by kind, of which app.shared.SharedInstances holds the single instance; nothing
 * else in the tree uses it, so it carries only its kind.
 */
public final class HostnameVerifierFactory {
    public final int kind;

    public HostnameVerifierFactory(int kind) {
        this.kind = kind;
    }
}
