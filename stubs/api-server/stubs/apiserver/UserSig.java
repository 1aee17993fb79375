// Stand-in for the app's own API server (hosts *.example), which can't be had: the IM user signatures it hands out.
package stubs.apiserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The "tencent_sign" of a login: an IM UserSig in the layout of Tencent's TLSSigAPIv2 (JSON with TLS.identifier,
 * TLS.sdkappid, TLS.time, TLS.expire and an HMAC-SHA256 TLS.sig, deflated, base64 with * - _ for + / =), made
 * with this server's own app id and key, since the product's are not in the tree.
 */
public final class UserSig {
    public static final long SDK_APP_ID = 1400000000L;
    public static final String SECRET_KEY = "api-server-im-secret";
    public static final long EXPIRE_SECONDS = 180L * 86400L;

    private UserSig() {
    }

    public static String generate(String userId, long nowSeconds) {
        String sig = hmac(userId, nowSeconds, EXPIRE_SECONDS);
        String json = "{\"TLS.ver\":\"2.0\",\"TLS.identifier\":\"" + userId.replace("\"", "\\\"") + "\",\"TLS.sdkappid\":"
                + SDK_APP_ID + ",\"TLS.expire\":" + EXPIRE_SECONDS + ",\"TLS.time\":" + nowSeconds + ",\"TLS.sig\":\"" + sig + "\"}";
        Deflater deflater = new Deflater();
        deflater.setInput(json.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        byte[] buf = new byte[2048];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        return Base64.getEncoder().encodeToString(out.toByteArray()).replace('+', '*').replace('/', '-').replace('=', '_');
    }

    /** True when sig was made here for userId and has not expired. */
    public static boolean verify(String sig, String userId, long nowSeconds) {
        try {
            byte[] packed = Base64.getDecoder().decode(sig.replace('*', '+').replace('-', '/').replace('_', '='));
            Inflater inflater = new Inflater();
            inflater.setInput(packed);
            byte[] buf = new byte[4096];
            int n = inflater.inflate(buf);
            inflater.end();
            com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(new String(buf, 0, n, StandardCharsets.UTF_8)).getAsJsonObject();
            long time = o.get("TLS.time").getAsLong();
            long expire = o.get("TLS.expire").getAsLong();
            return userId.equals(o.get("TLS.identifier").getAsString()) && o.get("TLS.sdkappid").getAsLong() == SDK_APP_ID
                    && nowSeconds < time + expire && hmac(userId, time, expire).equals(o.get("TLS.sig").getAsString());
        } catch (Exception e) {
            return false;
        }
    }

    private static String hmac(String userId, long time, long expire) {
        String content = "TLS.identifier:" + userId + "\nTLS.sdkappid:" + SDK_APP_ID + "\nTLS.time:" + time + "\nTLS.expire:" + expire + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
