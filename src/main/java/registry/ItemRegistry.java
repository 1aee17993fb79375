package registry;

import java.util.LinkedHashMap;

/** The danmaku item groups by key (OverlayManager.register): a group with a key already in use replaces the earlier one. */
public final class ItemRegistry extends LinkedHashMap<Object, Object> {
}
