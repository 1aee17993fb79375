package app.names;

/**
 * A qualified class name (what ClassResolver.resolve gives; AppServiceLocator.isWhitelisted reads getName()).
 */
public final class QualifiedName {
    private final String name;

    public QualifiedName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
