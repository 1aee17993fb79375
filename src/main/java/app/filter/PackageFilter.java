package app.filter;

import descriptors.PackageFragmentProvider;

/**
 * The first test of AppServiceLocator.isWhitelisted: whether a provider is considered at all (any non-null one is).
 */
public final class PackageFilter {
    private PackageFilter() {
    }

    public static boolean isIncluded(PackageFragmentProvider provider) {
        return provider != null;
    }
}
