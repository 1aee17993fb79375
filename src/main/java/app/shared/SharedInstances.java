/*
 * Holds four static final instances, each built once at class initialization from a constructor
 * given a fixed int, so every reader shares the same objects.
 */
package app.shared;

import app.client.SharedClientFactory;
import app.options.ClientOptions;
import app.security.HostnameVerifierFactory;
import app.security.TrustManagerFactory;

public abstract class SharedInstances {
  public static final ClientOptions defaultOptions = new ClientOptions(7);
  public static final SharedClientFactory sharedClient = new SharedClientFactory(6);
  public static final HostnameVerifierFactory hostnameVerifier = new HostnameVerifierFactory(6);
  public static final TrustManagerFactory trustManager = new TrustManagerFactory(6);
}
