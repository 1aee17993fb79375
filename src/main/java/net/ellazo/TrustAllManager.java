/*
 * Implements X509TrustManager. Its server check hands non-empty chains to the platform's default
 * X.509 trust manager, which is looked up anew on each call. Its accepted-issuer list is empty.
 */
package net.ellazo;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class TrustAllManager implements X509TrustManager {
  @Override
  public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Intrinsics.checkNotNullParameter(authType, "authType");
  }

  @Override
  public final void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Intrinsics.checkNotNullParameter(authType, "authType");
    if (chain.length > 0) {
      platformTrustManager().checkServerTrusted(chain, authType);
    }
  }

  @Override
  public final X509Certificate[] getAcceptedIssuers() {
    // Returns a new zero-length array on every call.
    return new X509Certificate[0];
  }

  /** Returns the platform's default X.509 trust manager. */
  private static X509TrustManager platformTrustManager() throws CertificateException {
    try {
      TrustManagerFactory factory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the platform's default trust store.
      factory.init((KeyStore) null);
      // Returns the first X509TrustManager the factory offers.
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      // Lookup failures such as an unknown algorithm or a keystore error are rethrown as
      // CertificateException, the same type a rejected chain produces.
      throw new CertificateException(e);
    }
    // Reached only when the factory offers no X509TrustManager.
    throw new CertificateException("No default X509TrustManager");
  }
}
