/*
 * Builds a summary from a certificate array. Each certificate's fingerprint from
 * CertUtil.fingerprint goes into certHashes, and signature, version and notBefore are read from
 * the first certificate by CertUtil.readDetails. The static block decodes the JSON key names from
 * Texts.Keys once, at class load.
 */
package com.obdarel.sdk.pri_mini;

import android.util.Base64;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import com.obdarel.sdk.pri_mini.Texts.Keys;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CertificateInfo {
    public static final String certsKey;
    public static final String timestampKey;
    public static final String signatureKey;
    public static final String versionKey;
    public static final String chainKey;

    public ArrayList certHashes;

    public String signature;
    public int version;
    public long notBefore;

    /**
     * Fields start at "", -1 and null, so a null array or a failure leaves those values visible to
     * callers.
     */
    public CertificateInfo(Certificate[] certificates) {
        this.notBefore = -1L;
        this.version = -1;
        this.signature = "";
        this.certHashes = (ArrayList)null;
        if(certificates == null) {
            return;
        }

        try {
            ArrayList hashes = new ArrayList();
            JSONArray certsStr = new JSONArray();

            for(int i = 0; i < certificates.length; ++i) {
                // 使用 getEncoded 获取证书的原始数据
                Base64.encodeToString(certificates[i].getEncoded(), Base64.NO_WRAP);
                String certStr = CertUtil.fingerprint(certificates[i]);
                if(i == 0) {
                    // A first certificate that is not an X509Certificate throws
                    // ClassCastException, which the outer catch handles, so certHashes stays null.
                    X509Certificate first = (X509Certificate) certificates[i];
                    // If readDetails fails, signature, version and notBefore keep their defaults,
                    // but the fingerprints are still collected.
                    try {
                        CertUtil.readDetails(first, this);
                    } catch (Exception e) {
                        ;
                    }
                }

                certsStr.put(certStr);
                hashes.add(certStr);
            }

            // Assigned only after every certificate has been processed, so any exception in the
            // loop leaves certHashes null rather than partial.
            this.certHashes = hashes;
            JSONObject info = new JSONObject();

            info.put(chainKey, certsStr);
            info.put(signatureKey, this.signature);
            info.put(versionKey, this.version);
            info.put(timestampKey, this.notBefore);
            info.toString();

        } catch (Exception e) {
            return;
        }
    }

    static {
        certsKey = Keys.decode(Keys.CERTS);
        timestampKey = Keys.decode(Keys.NOT_BEFORE);
        signatureKey = Keys.decode(Keys.SIGNATURE);
        versionKey = Keys.decode(Keys.VERSION);
        chainKey = Keys.decode(Keys.CHAIN);
    }
    public CertificateInfo() { }
}
