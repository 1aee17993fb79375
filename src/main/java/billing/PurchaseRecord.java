package billing;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A Play Billing purchase under the name the app's callers use: {@link Purchase} with its parsed
 * store JSON open as {@code json} and its product ids as {@code productIds}.
 */
public class PurchaseRecord extends Purchase {
    public final JSONObject json;

    public PurchaseRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        super(jsonPurchaseInfo, signature);
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProductIds() {
        return getProducts();
    }
}
