// Stand-in for the R8 name of Firebase's inject.Provider, as deferred.ProviderHandler hands it on
// (app.core.DispatchAdapter ignores it).
package deferred;

public interface ProviderSource {
}
