/*
 * Keeps one BundleChild per integer id and builds each one lazily from this cache and its
 * clientId.
 */
package analytics.config;

import collections.ChildMap;

import java.util.HashSet;

public final class BundleCache extends CountryAdapter {
    public Long endTime;
    public String clientId;
    public Long startTime;
    public HashSet activeKeys;
    public ChildMap childMap;

    @Override
    public final boolean performInitialize() {
        return false;
    }

    /**
     * childMap must be assigned before this is called. A repeated id returns the child first
     * stored for it, so a later change to clientId does not reach that child.
     */
    public final BundleChild getOrCreateChild(Integer id) {
        if (this.childMap.containsKey(id)) {
            return (BundleChild) this.childMap.get(id);
        }
        BundleChild bundleChild = new BundleChild(this, this.clientId);
        this.childMap.put(id, bundleChild);
        return bundleChild;
    }

    public BundleCache(ComponentHost componentHost) {
        super(componentHost);
    }
}
