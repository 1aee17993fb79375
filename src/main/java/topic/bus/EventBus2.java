package topic.bus;

import app.home.LazyValueFactory;

import context.ContextKt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;

import util.Logger2;

import rc.t;

import tc.C_2;
import tc.K_2;
import tc.d0_2;
import tc.w0_2;

import text.StringFormat;

/**
 * Static registries: busses per topic, a separate map for the login bus, and forever registrations
 * keyed by topicKey.
 */
public abstract class EventBus2 {
    public static final Lazy busses = fb.d_2.o(new LazyValueFactory(22));
    public static final yc.e_2 scope;
    public static final Lazy loginBus = fb.d_2.o(new LazyValueFactory(23));
    public static final Lazy foreverBusses = fb.d_2.o(new LazyValueFactory(24));

    static {
        Cc.d_2 defaultDispatcher = K_2.a;
        w0_2 job = C_2.d();
        // One shared scope, built from the default dispatcher plus the job from C_2.d. Every post
        // and forever registration uses it.
        scope = C_2.b(ContextKt.plus(defaultDispatcher, job));
    }

    public static final void postToTopic(final long n, final String s) {
        // Each post carries a fresh Object, so no two payloads are equal.
        busFor(s).postWithDelay(n, new Object());
    }

    public static final void unregisterForever(final Object o) {
        Za.j_2.f(o, "any");
        // Removing entries while iterating is allowed on a ConcurrentHashMap. The loop goes on
        // over all entries because one object may be registered on several topics.
        for (final Map.Entry<String, EventBus> entry : ((ConcurrentHashMap<String, EventBus>)EventBus2.foreverBusses.getValue()).entrySet()) {
            if (t.N(entry.getKey(), String.valueOf(o.hashCode()), false)) {
                EventBus eventBus = (EventBus)entry.getValue();
                Logger2.log(StringFormat.concat("unregisterForever:[", eventBus.topicKey(o), "]"));
                d0_2 job = (d0_2) eventBus.keyedJobs.remove(eventBus.topicKey(o));
                if (job != null) {
                    C_2.i(job);
                }
                ((ConcurrentHashMap) EventBus2.foreverBusses.getValue()).remove(eventBus.topicKey(o));
            }
        }
    }

    public static final EventBus busFor(final String s) {
        EventBus eventBus;
        // The first request for a topic creates and stores a bus. Later calls return the stored
        // one until onDestroy removes it.
        if ((eventBus = ((ConcurrentHashMap<String, EventBus>)busses.getValue()).get(s)) == null) {
            eventBus = new EventBus(s);
            ((ConcurrentHashMap<String, EventBus>)busses.getValue()).put(s, eventBus);
        }
        return eventBus;
    }

    public static final MainTopicBus obtainLoginBus() {
        // The login bus lives in its own map under a fixed key. onDestroy only clears busses, so
        // it never removes this one.
        MainTopicBus mainTopicBus = ((ConcurrentHashMap<String, MainTopicBus>)loginBus.getValue()).get("IM_SDK_LOGIN_SUCCESS");
        if (mainTopicBus == null) {
            mainTopicBus = new MainTopicBus("IM_SDK_LOGIN_SUCCESS");
            ((ConcurrentHashMap<String, MainTopicBus>)loginBus.getValue()).put("IM_SDK_LOGIN_SUCCESS", mainTopicBus);
        }
        return mainTopicBus;
    }
}
