package registry;

import java.util.Set;

/**
 * The user-agent publisher (firebase-common's DefaultUserAgentPublisher, whose constructor is package-private in the
 * served jar): the library versions published as components plus the shared registrar of versions registered at
 * run time.
 */
public final class ReloadHolder {
    public final Set<?> publishers;
    public final Object registrar;

    public ReloadHolder(Set<?> publishers, Object registrar) {
        this.publishers = publishers;
        this.registrar = registrar;
    }
}
