/*
 * Host name verification that returns false at once for a null host or SSL session, without asking
 * the default verifier.
 */
package net.ellazo;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
  // Delegates to the platform's default hostname verification.
  @Override
  public final boolean verify(String host, SSLSession sslSession) {
    if (host == null || sslSession == null) {
      return false;
    }
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
  }
}
