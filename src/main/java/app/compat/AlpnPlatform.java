/*
 * Tells a TLS socket which application protocols to offer through the standard SSLParameters ALPN
 * calls, and reads back the protocol the handshake chose. Whether these calls are available is
 * worked out once, when the class loads, and kept in a public flag. When the Java specification
 * version parses as an integer, 9 or higher counts as support. Otherwise the code probes SSLSocket
 * by reflection for getApplicationProtocol.
 */
package app.compat;

import app.util.CollectionSizes;

import app.http.Protocol;

import app.text.StringNumbers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnPlatform extends TlsPlatform {
    public static final boolean alpnSupported;

    static {
        String property = System.getProperty("java.specification.version");
        Integer intOrNull = property != null ? StringNumbers.toIntOrNull(property) : null;
        boolean z = false;
        // A parsed version settles the answer on its own; the reflection probe runs only when the
        // property is missing or doesn't parse.
        if (intOrNull != null) {
            if (intOrNull.intValue() >= 9) {
                z = true;
            }
        } else {
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", null);
                z = true;
            } catch (NoSuchMethodException unused) {
            }
        }
        alpnSupported = z;
    }

    @Override // app.compat.TlsPlatform
    public final void setAlpnProtocols(SSLSocket sslSocket, String str, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // getSSLParameters hands back a copy, so the edited parameters only take effect through
        // the setSSLParameters call at the end.
        SSLParameters sSLParameters = sslSocket.getSSLParameters();
        Iterable iterable = (Iterable) protocols;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            // HTTP/1.0 is dropped and never advertised, and the order of the remaining protocols
            // is kept for the offer.
            if (((Protocol) obj) != Protocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionSizes.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Protocol) it.next()).protocolId);
        }
        sSLParameters.setApplicationProtocols((String[]) arrayList2.toArray(new String[0]));
        sslSocket.setSSLParameters(sSLParameters);
    }

    @Override // app.compat.TlsPlatform
    public final String getAlpnProtocol(SSLSocket sslSocket) {
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // A null or empty result both mean that no protocol was negotiated, and both are
            // reported to callers as null.
            if (applicationProtocol == null ? true : applicationProtocol.equals("")) {
                return null;
            }
            return applicationProtocol;
        } catch (UnsupportedOperationException unused) {
            return null;
        }
    }

    public AlpnPlatform() {
        super(0);
    }
}
