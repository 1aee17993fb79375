/*
 * Builds a transport object from other providers on each get call, with the kind set by whichever
 * constructor ran. The second constructor takes a TransportProvider as its store source, so a
 * kind-0 instance can feed its Store into a kind-1 instance that assembles a TransportImpl.
 */
package app.net;

import javax.inject.Provider;

import analytics.config.RenderLoop;
import util.CacheHolder;
import util.TimeSource;
import app.config.ConfigSource;

import android.content.Context;

import java.util.concurrent.Executor;

import app.transport.TransportImpl;
import app.transport.Store;
import app.transport.StoreSettings;
import app.dispatch.Dispatcher;
import app.sender.Sender;

/** Kind 0 provides a {@link Store}, any other kind a {@link TransportImpl}. */
public final class TransportProvider implements Provider {
  public final int kind;

  public final Provider contextProvider;
  public final Provider dispatcherProvider;
  public final Provider storeProvider;
  public final Provider senderProvider;

  /**
   * The sender slot is filled with CacheHolder.SECONDARY_CACHE, and the ConfigSource and
   * RenderLoop arguments must be Providers to fit these fields.
   */
  public TransportProvider(
      ConfigSource contextProvider,
      Provider dispatcherProvider,
      RenderLoop storeProvider) {
    kind = 0;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.storeProvider = storeProvider;
    this.senderProvider = CacheHolder.SECONDARY_CACHE;
  }

  public TransportProvider(
      Provider contextProvider,
      Provider dispatcherProvider,
      TransportProvider storeProvider,
      Provider senderProvider) {
    kind = 1;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.storeProvider = storeProvider;
    this.senderProvider = senderProvider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        // Each provider result is cast to the expected type, so a provider that yields another
        // type fails with ClassCastException only when get runs.
        Context context = (Context) contextProvider.get();
        Dispatcher dispatcher = (Dispatcher) dispatcherProvider.get();
        StoreSettings storeSettings = (StoreSettings) storeProvider.get();
        TimeSource clock = (TimeSource) senderProvider.get();
        return new Store(context, dispatcher, storeSettings);
      default:
        // The same fields mean different things for each kind: here contextProvider supplies the
        // Executor and storeProvider supplies the Store.
        Executor executor = (Executor) contextProvider.get();
        Dispatcher dispatcher1 = (Dispatcher) dispatcherProvider.get();
        Store store = (Store) storeProvider.get();
        Sender sender = (Sender) senderProvider.get();
        return new TransportImpl(executor, dispatcher1, store, sender);
    }
  }
}
