/*
 * Builds the shared pieces of each request for the API classes. wrapApiData puts a request's
 * fields, as JSON text, under the single key "Api_data". signParams computes an HmacMD5 signature
 * over that same "Api_data" value, and buildCommonParams gathers login, version, language and
 * device fields plus a request id. The subclasses in this package call wrapApiData for every
 * request, while sign and commonParams forward to the other two static methods unchanged.
 */
package app.api;

import app.chat.LocaleManager;

import app.parcel.LoginTokenStore;

import com.prilevio.common.net.bean.LoginTokenBean;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.NoSuchElementException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

import org.apache.commons.text.StringEscapeUtils;

import util.JsonUtils;

import net.ellazo.ApiClient;

import util.ResourceUtils;

public abstract class BaseApi extends ApiClient {
    /**
     * Reads back "Api_data", serialises and JSON-unescapes it, and trims double quotes from both
     * ends. It then returns the lowercase hex of the HmacMD5 of the text's
     * platform-default-charset bytes. If nothing is left after trimming, the result is "" and no
     * hashing is done.
     */
    public static String signParams(HashMap params) {
        byte[] digest = null;
        Object obj = params.get("Api_data");
        String unescapeJson = StringEscapeUtils.unescapeJson(obj != null ? JsonUtils.toJson(obj) : "");
        // Strip quote characters from both ends
        char[] trimStr = {'\"'};
        // length is the last index kept and start the first. The loop first moves start past
        // leading quotes, then walks length back over trailing ones. For "abc" in quotes, start
        // becomes 1 and length drops from 4 to 3, giving abc. An empty or all-quote string leaves
        // an empty range.
        int length = unescapeJson.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= length) {
            char charAt = unescapeJson.charAt(startFound ? length : start);
            boolean matches = false;
            for (char trimChar : trimStr) {
                if (charAt == trimChar) {
                    matches = true;
                    break;
                }
            }
            if (startFound) {
                if (!matches) {
                    break;
                }
                length--;
            } else if (matches) {
                start++;
            } else {
                startFound = true;
            }
        }
        String sign = unescapeJson.subSequence(start, length + 1).toString();
        String hex;
        if (sign != null && sign.length() != 0) {
            byte[] bytes = sign.getBytes();
            byte[] key = "YOUR_HMAC_KEY".getBytes();
            if (bytes != null && bytes.length != 0 && key != null && key.length != 0) {
                try {
                    SecretKeySpec secretKeySpec = new SecretKeySpec(key, "HmacMD5");
                    Mac mac = Mac.getInstance("HmacMD5");
                    mac.init(secretKeySpec);
                    digest = mac.doFinal(bytes);
                } catch (InvalidKeyException | NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            hex = ResourceUtils.bytesToHex(digest);
        } else {
            hex = "";
        }
        // Locale.ROOT keeps the lowercase result the same whatever the device locale.
        String lowerCase = hex.toLowerCase(Locale.ROOT);
        return lowerCase;
    }

    /**
     * When no login token is stored, user_id falls back to 0 and token to "", so the keys are
     * present even for logged-out callers.
     */
    public static HashMap buildCommonParams() {
        HashMap params = new HashMap<>();
        LoginTokenBean tokenBean = LoginTokenStore.getLoginToken();
        params.put("user_id", Long.valueOf(tokenBean != null ? tokenBean.getUser_id() : 0L));
        String token;
        if (tokenBean == null || (token = tokenBean.getToken()) == null) {
            token = "";
        }
        params.put("token", token);
        params.put("version", ResourceUtils.getVersionName());
        params.put("language", ((LocaleManager) LocaleManager.LAZY_INSTANCE.getValue()).currentLanguage);
        long userId = tokenBean != null ? tokenBean.getUser_id() : 0L;
        long timestamp = System.currentTimeMillis();
        // Kotlin's nextInt over an IntRange includes both ends, so the random part is always five
        // digits, from 10000 to 99999.
        IntRange range = new IntRange(10000, 99999);
        Random randomSource = Random.Default;
        int random;
        try {
            random = RandomKt.nextInt(randomSource, range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        // request_id joins the numbers with no separator: user 7, time 1234567890123 ms and random
        // 10000 give "7123456789012310000".
        StringBuilder sb = new StringBuilder();
        sb.append(userId);
        sb.append(timestamp);
        sb.append(random);
        params.put("request_id", sb.toString());
        params.put("device_type", "android");
        return params;
    }

    /** signParams and buildCommonParams under the names StubHelper calls. */
    public static String sign(HashMap params) {
        return signParams(params);
    }

    public static HashMap commonParams() {
        return buildCommonParams();
    }

    /**
     * The returned map has exactly one entry, "Api_data", holding the JSON text of data;
     * signParams reads this same key.
     */
    public static HashMap<String, Object> wrapApiData(HashMap data) {
        return MapsKt.hashMapOf(new Pair<String, Object>("Api_data", JsonUtils.toJson(data)));
    }
}
