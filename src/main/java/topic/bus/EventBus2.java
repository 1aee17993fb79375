/*
 * Process-wide registry and shared coroutine scope for the buses. busFor hands out one EventBus
 * per topic from the busses map, obtainLoginBus keeps a single MainTopicBus in a separate map, and
 * foreverBusses maps each forever-registration key to its bus so unregisterForever can find and
 * cancel an owner's jobs. The static aliases only forward to busFor, postToTopic,
 * EventBus.registerLifecycle, unregisterForever or obtainLoginBus.
 */
package topic.bus;

import androidx.lifecycle.LifecycleOwner;

import app.home.LazyValueFactory;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import util.Logger2;

import text.StringFormat;

public abstract class EventBus2 {
    public static final Lazy busses = LazyKt.lazy(new LazyValueFactory(22));
    public static final CoroutineScope scope;
    public static final Lazy loginBus = LazyKt.lazy(new LazyValueFactory(23));
    public static final Lazy foreverBusses = LazyKt.lazy(new LazyValueFactory(24));

    static {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // A supervisor job keeps one failing post or subscriber from cancelling the scope and its
        // sibling jobs.
        CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
        // One shared scope, built from the default dispatcher plus a supervisor job. Every post
        // and forever registration uses it.
        scope = CoroutineScopeKt.CoroutineScope(defaultDispatcher.plus(job));
    }

    /**
     * Posts a fresh Object as a bare signal, creating the topic's bus if needed.
     */
    public static final void postToTopic(final long n, final String s) {
        busFor(s).postWithDelay(n, new Object());
    }

    /**
     * Cancels and forgets every forever registration of the object across all buses. Removing
     * entries while iterating is allowed because ConcurrentHashMap iterators are weakly
     * consistent.
     */
    public static final void unregisterForever(final Object o) {
        Intrinsics.checkNotNullParameter(o, "any");
        for (final Map.Entry<String, EventBus> entry : ((ConcurrentHashMap<String, EventBus>)EventBus2.foreverBusses.getValue()).entrySet()) {
            // The prefix test uses the hash alone, so the exact key is rebuilt with topicKey
            // before removal: owner hash 4 also prefixes "42-chat", but remove then looks for
            // "4-chat" on that bus.
            if (entry.getKey().startsWith(String.valueOf(o.hashCode()))) {
                EventBus eventBus = (EventBus)entry.getValue();
                Logger2.log(StringFormat.concat("unregisterForever:[", eventBus.topicKey(o), "]"));
                Job job = (Job) eventBus.keyedJobs.remove(eventBus.topicKey(o));
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                ((ConcurrentHashMap) EventBus2.foreverBusses.getValue()).remove(eventBus.topicKey(o));
            }
        }
    }

    /**
     * Lock-free get-or-create. If two threads both miss, putIfAbsent stores only the first
     * instance and the other caller adopts it, so every caller gets the same bus for a topic.
     */
    public static final EventBus busFor(final String s) {
        EventBus eventBus;
        if ((eventBus = ((ConcurrentHashMap<String, EventBus>)busses.getValue()).get(s)) == null) {
            eventBus = new EventBus(s);
            final EventBus existing = ((ConcurrentHashMap<String, EventBus>)busses.getValue()).putIfAbsent(s, eventBus);
            if (existing != null) {
                eventBus = existing;
            }
        }
        return eventBus;
    }

    /** The bus for a topic (busFor), typed by the value it carries. */
    public static <T> EventBus<T> get(String topic) {
        return busFor(topic);
    }

    public static <T> EventBus<T> event(String topic) {
        return busFor(topic);
    }

    public static <T> EventBus<T> channel(String topic) {
        return busFor(topic);
    }

    public static <T> EventBus<T> getChannel(String topic) {
        return busFor(topic);
    }

    public static <T> EventBus<T> key(String topic) {
        return busFor(topic);
    }

    public static <T> EventBus<T> keyOf(String topic) {
        return busFor(topic);
    }

    /** Posts a plain signal (a new Object) to a topic, after the delay in ms. */
    public static void post(long delay, String topic) {
        postToTopic(delay, topic);
    }

    public static void send(long delay, String topic) {
        postToTopic(delay, topic);
    }

    public static void record(long delay, String topic) {
        postToTopic(delay, topic);
    }

    public static <T> void observe(EventBus<T> eventBus, LifecycleOwner owner, Function1<? super T, ?> block) {
        EventBus.registerLifecycle(eventBus, owner, block);
    }

    public static void unregister(Object o) {
        unregisterForever(o);
    }

    /** The login bus (obtainLoginBus), under the names some callers use. */
    public static MainTopicBus defaultChannel() {
        return obtainLoginBus();
    }

    public static MainTopicBus globalChannel() {
        return obtainLoginBus();
    }

    public static MainTopicBus getInstance() {
        return obtainLoginBus();
    }

    /**
     * Creates the login bus under a fixed key in its own map, apart from busses, so the removal by
     * topic in EventBus.onDestroy does not reach it.
     */
    public static final MainTopicBus obtainLoginBus() {
        MainTopicBus mainTopicBus = ((ConcurrentHashMap<String, MainTopicBus>)loginBus.getValue()).get("IM_SDK_LOGIN_SUCCESS");
        if (mainTopicBus == null) {
            mainTopicBus = new MainTopicBus("IM_SDK_LOGIN_SUCCESS");
            ((ConcurrentHashMap<String, MainTopicBus>)loginBus.getValue()).put("IM_SDK_LOGIN_SUCCESS", mainTopicBus);
        }
        return mainTopicBus;
    }
}
