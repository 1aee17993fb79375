package app.resolve;

import app.names.QualifiedName;

import descriptors.PackageFragmentProvider;

/**
 * Names a package fragment provider for AppServiceLocator.isWhitelisted: its qualified class name, or null for none.
 * (Not the class deserializer SelectionCallback calls deserialization.ClassResolver.)
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static QualifiedName resolve(PackageFragmentProvider provider) {
        return provider != null ? new QualifiedName(provider.getClass().getName()) : null;
    }
}
