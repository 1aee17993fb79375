package util;

import com.google.firebase.messaging.n_2;

import java.util.concurrent.ConcurrentHashMap;

/** The event bus the match window's callback registers the window on (n_2 kind 27: d, its buses by class name). */
public final class BusUtils {
    public static final n_2 bus = new n_2(null, new ConcurrentHashMap<String, Object>(), null, null, 27);
}
