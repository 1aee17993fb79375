// Stand-in for the R8 name of Firebase's Deferred.DeferredHandler (firebase-components internals as
// app.core.DispatchAdapter implements them): told once a deferred component's provider is there.
package deferred;

public interface ProviderHandler {
    void handle(ProviderSource provider);
}
