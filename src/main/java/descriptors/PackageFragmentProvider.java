package descriptors;

/**
 * The package fragments of a module (the type AppServiceLocator.isWhitelisted, SelectionCallback and
 * FunctionClassSupertypes take); nothing in the app implements it yet.
 */
public interface PackageFragmentProvider {
}
