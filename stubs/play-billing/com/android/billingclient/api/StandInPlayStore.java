// Stand-in for Google Play Billing (com.android.billingclient:billing; the library is served, but the Play Store it
// talks to is not here, so a test could never control it): the store this stand-in answers from. It starts empty:
// no products and nothing bought, so every buy is refused (BILLING_UNAVAILABLE) and the app sees an unpaid user.
// Only a test changes that: addProduct makes a product queryable, setNextPurchase makes the next launchBillingFlow
// end with that purchase (it is then owned until consumed), addOwnedPurchase puts an owned purchase in place; owned
// lists what it holds.
// Not part of the real library's API.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInPlayStore {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static Purchase nextPurchase;

    private StandInPlayStore() {
    }

    public static synchronized void addProduct(ProductDetails product) {
        products.put(product.getProductId(), product);
    }

    public static synchronized void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public static synchronized void addOwnedPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    public static synchronized void reset() {
        products.clear();
        owned.clear();
        nextPurchase = null;
    }

    static synchronized List<ProductDetails> find(List<QueryProductDetailsParams.Product> wanted) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : wanted) {
            ProductDetails d = products.get(p.productId);
            if (d != null && (p.productType == null || p.productType.equals(d.getProductType()))) {
                found.add(d);
            }
        }
        return found;
    }

    static synchronized Purchase takeNextPurchase() {
        Purchase p = nextPurchase;
        nextPurchase = null;
        if (p != null) {
            owned.add(p);
        }
        return p;
    }

    public static synchronized List<Purchase> owned(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : owned) {
            boolean matches = productType == null;
            for (String id : p.getProducts()) {
                ProductDetails d = products.get(id);
                if (d == null || productType == null || productType.equals(d.getProductType())) {
                    matches = true;
                }
            }
            if (matches) {
                list.add(p);
            }
        }
        return list;
    }

    static synchronized boolean consume(String token) {
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).getPurchaseToken().equals(token)) {
                owned.remove(i);
                return true;
            }
        }
        return false;
    }

    static synchronized boolean acknowledge(String token) {
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(token)) {
                p.acknowledged = true;
                return true;
            }
        }
        return false;
    }
}
