/*
 * Adapts an X509TrustManager to OkHttp's TrustRootIndex by reflectively invoking the supplied
 * Method on it, which must return the TrustAnchor that issued and signed the certificate.
 */
package app.compat

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex constructor(
    val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method)  : okhttp3.internal.tls.TrustRootIndex {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager,cert) as TrustAnchor
            return trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e:InvocationTargetException) {
            // An exception thrown inside the invoked method is treated as no matching anchor, so
            // the lookup returns null.
            return null
        }
    }
}
