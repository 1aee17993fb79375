/*
 * Options value wrapping a Bundle and comparing it by content: two instances are equal when both
 * bundles are null, or when they hold the same keys and each key maps to equal values. EMPTY wraps
 * a new empty Bundle, and hashCode sums per-entry hashes so it agrees with this key-by-key
 * equality.
 */
package app.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Iterator;

public final class BundleOptions implements Api.ApiOptions.Optional {
    public static final BundleOptions EMPTY;
    public final Bundle bundle;

    static {
        Bundle bundle2 = new Bundle();
        EMPTY = new BundleOptions(bundle2);
    }

    public BundleOptions(Bundle bundle2) {
        this.bundle = bundle2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BundleOptions)) {
            return false;
        }
        BundleOptions bundleOptions = (BundleOptions) obj;
        Bundle bundle2 = bundleOptions.bundle;
        Bundle bundle3 = this.bundle;
        // If either bundle is null, the two are equal only when both are null.
        if (bundle3 == null || bundle2 == null) {
            if (bundle3 == bundle2) {
                return true;
            }
        } else if (bundle3.size() == bundle2.size()) {
            // Because the sizes already match, containing all of the other bundle's keys means the
            // key sets are identical, so one pass over this bundle's keys compares every pair of
            // values.
            if (bundle3.keySet().containsAll(bundle2.keySet())) {
                Iterator<String> it = bundle3.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    // Values are compared with equals, so array values match only when they are
                    // the same object.
                    if (!Objects.equal(bundle3.get(next), bundle2.get(next))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        } else {
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // The hash combines the Bundle's entries independently of order, matching equals.
        Bundle bundle2 = this.bundle;
        if (bundle2 == null) {
            // A null bundle hashes as Arrays.hashCode of a single null, which is 31; an empty
            // bundle skips the loop and hashes to 0.
            return Arrays.hashCode(new Object[]{bundle2});
        }
        int hash = 0;
        for (String key : bundle2.keySet()) {
            hash += Arrays.hashCode(new Object[]{key, bundle2.get(key)});
        }
        return hash;
    }
}
