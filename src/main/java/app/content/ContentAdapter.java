package app.content;

/**
 * Built only by LazyServiceFactory kind 1 (a lazily created value); no caller in the tree builds that
 * kind or reads anything from the value, so it has only its constructor.
 */
public final class ContentAdapter {
    public ContentAdapter() {
    }
}
