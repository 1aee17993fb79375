/*
 * Per-topic event bus built on a MutableSharedFlow: posts are launched as coroutines on
 * EventBus2.scope, optionally after a delay, and subscribers get values through coroutines started
 * by one of two registration paths. registerLifecycle ties a subscriber to a LifecycleOwner,
 * running it in the owner's lifecycleScope on the main dispatcher and adding the bus as the
 * owner's lifecycle observer. registerForever keeps one job per owner-and-topic key in keyedJobs
 * and records the bus in EventBus2.foreverBusses, so EventBus2.unregisterForever can cancel it. On
 * an owner's destroy, a bus whose flow has no collectors removes its topic from EventBus2.busses.
 */
package topic.bus;

import androidx.core.util.Consumer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.callbacks.CallbackAdapter;
import app.gift2.GiftTabsProvider;
import app.level.CallbackDispatcher;

import coroutines.CoroutineLauncher;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import util.Logger2;

import text.StringFormat;

public class EventBus<T> implements DefaultLifecycleObserver {
    /**
     * Forever-registration jobs keyed by topicKey(owner), at most one per key.
     */
    public final ConcurrentHashMap keyedJobs = new ConcurrentHashMap();
    public final Lazy subscriptionCount;
    /**
     * Latest delayed-post job per topic. The key is the topic alone, so a newer delayed post
     * overwrites the reference without cancelling the older job.
     */
    public final ConcurrentHashMap timedJobs = new ConcurrentHashMap();
    public final String topic;
    public final CallbackAdapter eventFlow;

    public EventBus(String str) {
        this.topic = str;
        this.subscriptionCount = LazyKt.lazy(new GiftTabsProvider(this, 1));
        // The lazy value is read right away, so the flow exists once construction ends; it is then
        // handed to eventFlow.
        MutableSharedFlow flow = (MutableSharedFlow) this.subscriptionCount.getValue();
        this.eventFlow = new CallbackAdapter(flow, 2);
    }

    /**
     * A zero delay posts without storing the job in timedJobs.
     */
    public static void postImmediately(EventBus eventBus, Object obj) {
        eventBus.postWithDelay(0L, obj);
    }

    /** The bus for a topic, as {@link EventBus2#busFor}. */
    public static EventBus get(String topic) {
        return EventBus2.busFor(topic);
    }

    public static <T> void post(EventBus<T> eventBus, T value) {
        postImmediately(eventBus, value);
    }

    public static <T> void put(EventBus<T> eventBus, T value) {
        postImmediately(eventBus, value);
    }

    /** Runs the block on the main thread for each value posted while the owner is alive. */
    public static <T> void observe(EventBus<T> eventBus, LifecycleOwner owner, Function1<? super T, ?> block) {
        registerLifecycle(eventBus, owner, block);
    }

    /**
     * For an owner without a lifecycle: the block keeps receiving until EventBus2.unregister(owner)
     * (a forever registration keyed by the owner).
     */
    public static <T> void observe(EventBus<T> eventBus, Object owner, Function1<? super T, ?> block) {
        registerForever(eventBus, owner, block);
    }

    public static <T> void register(EventBus<T> eventBus, LifecycleOwner owner, Function1<? super T, ?> block) {
        registerLifecycle(eventBus, owner, block);
    }

    public static <T> void subscribe(EventBus<T> eventBus, LifecycleOwner owner, Function1<? super T, ?> block) {
        registerLifecycle(eventBus, owner, block);
    }

    public static <T> void subscribe(EventBus<T> eventBus, LifecycleOwner owner, Consumer<T> action) {
        registerLifecycle(eventBus, owner, value -> {
            action.accept((T) value);
            return Unit.INSTANCE;
        });
    }

    public final void observeEvent(LifecycleOwner owner, Function1<? super T, ?> block) {
        registerLifecycle(this, owner, block);
    }

    public final <V> void registerForever(Object any, Function1<? super V, ?> block) {
        registerForever(this, any, block);
    }

    public static void registerLifecycle(EventBus eventBus, LifecycleOwner lifecycleOwner, Function1 function1) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        // Registering the bus as an observer is what makes onDestroy run for this owner.
        lifecycleOwner.getLifecycle().addObserver(eventBus);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
        // The subscriber coroutine lives in the owner's lifecycleScope, which Android cancels when
        // the lifecycle is destroyed, so no manual unregister is needed.
        CoroutineLauncher.launch(3, null, new ScopedLaunch(eventBus, dispatcher, function1, null), lifecycleScope);
        Logger2.log(StringFormat.concat("registerLifecycle:[", eventBus.topicKey(lifecycleOwner), "]"));
    }

    public static void registerForever(EventBus eventBus, Object obj, Function1 function1) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        Intrinsics.checkNotNullParameter(obj, "any");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        ConcurrentHashMap concurrentHashMap = eventBus.keyedJobs;
        // One job per key: any earlier job stored under the same key is cancelled before the
        // new one replaces it.
        Job job = (Job) concurrentHashMap.get(eventBus.topicKey(obj));
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // The job runs in the shared EventBus2.scope, not tied to any lifecycle. It lasts until a
        // later registration under the same key or EventBus2.unregisterForever cancels it.
        concurrentHashMap.put(eventBus.topicKey(obj), CoroutineLauncher.launch(3, null, new ForeverLaunch(eventBus, dispatcher, function1, null), EventBus2.scope));
        ((ConcurrentHashMap) EventBus2.foreverBusses.getValue()).put(eventBus.topicKey(obj), eventBus);
        Logger2.log(StringFormat.concat("registerForever:[", eventBus.topicKey(obj), "]"));
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Key for both forever maps: the owner's hash, a dash, then the topic. For example, hash 42 on
     * topic "chat" gives "42-chat", and distinct owners with equal hash codes share a key.
     */
    public final String topicKey(Object obj) {
        return obj.hashCode() + "-" + this.topic;
    }

    /**
     * Flow factory with no replay and no extra buffer, where emitters suspend until collectors
     * take the value; MainTopicBus overrides it with replay 1.
     */
    public MutableSharedFlow dispatcher() {
        return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    public final void postDelayed(long j, Object obj) {
        postWithDelay(j, obj);
    }

    public final void postWithDelay(long j, Object obj) {
        // When the post job completes, normally or by cancellation, a CallbackDispatcher built
        // with this bus is invoked.
        Job launch = CoroutineLauncher.launch(3, null, new DelayedPost(j, this, obj, null), EventBus2.scope);
        launch.invokeOnCompletion((Function1) new CallbackDispatcher(this, 22));
        if (j > 0) {
            this.timedJobs.put(this.topic, launch);
        }
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        Logger2.log(StringFormat.concat("onDestroy->registerLifecycle:[", topicKey(lifecycleOwner), "]"));
        // Removal depends only on the flow's current collector count, so subscribers of other
        // owners that are still collecting keep the bus registered.
        MutableSharedFlow flow = (MutableSharedFlow) this.subscriptionCount.getValue();
        StateFlow countFlow;
        // Subscriber count flow, created on first use
        synchronized (flow) {
            countFlow = flow.getSubscriptionCount();
        }
        int intValue = ((Number) countFlow.getValue()).intValue();
        // A count of 0 drops the topic from the registry, so the next EventBus2.busFor call for it
        // creates a new bus; the log line states this removal.
        if (intValue <= 0) {
            ((ConcurrentHashMap) EventBus2.busses.getValue()).remove(this.topic);
            Logger2.log("subscriptionCount->" + intValue + "->当订阅者数量为0时移除事件总线");
        }
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
