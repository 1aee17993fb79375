package registry;

/**
 * A library name and version that Firebase components publish into the user agent (firebase-common's LibraryVersion,
 * package-private in the served jar).
 */
public abstract class RegistrarMarker {
}
