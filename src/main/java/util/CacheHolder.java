/*
 * Holds two process-wide cache instances, created once on first class load.
 */
package util;

import cache.SecondaryCache;

import runnables.LogFragment;

public abstract class CacheHolder {
    public static final LogFragment primaryCache = new LogFragment(10);
    public static final SecondaryCache secondaryCache = new SecondaryCache(11);
}
