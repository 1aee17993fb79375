package analytics.config;

import java.util.WeakHashMap;

/**
 * The view registry ResultTask kind 5 reads before it matches a view's transition name.
 */
public final class BaseMessage {
    public static final WeakHashMap registry = new WeakHashMap();
}
