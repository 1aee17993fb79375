package topic.bus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.S_2;
import androidx.lifecycle.r_2;

import app.callbacks.CallbackAdapter;
import app.gift2.GiftTabsProvider;
import app.level.CallbackDispatcher;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import util.Logger2;

import tc.C_2;
import tc.K_2;
import tc.d0_2;
import tc.n0_2;
import tc.p0_2;

import text.StringFormat;

import wc.j_2;
import wc.p_2;

import xc.k_2;

import yc.o_2;

/**
 * Bus for one topic string. It observes the owners given to registerLifecycle so that onDestroy
 * can drop the topic from the shared busses map.
 */
public class EventBus implements androidx.lifecycle.e_2 {
    public final ConcurrentHashMap keyedJobs = new ConcurrentHashMap();
    public final Lazy subscriptionCount;
    public final ConcurrentHashMap timedJobs = new ConcurrentHashMap();
    public final String topic;
    public final CallbackAdapter eventFlow;

    public EventBus(String str) {
        this.topic = str;
        this.subscriptionCount = fb.d_2.o(new GiftTabsProvider(this, 1));
        // Reading the lazy here forces its value during construction, so eventFlow is built on it
        // from the start.
        j_2 flow = (j_2) this.subscriptionCount.getValue();
        this.eventFlow = new CallbackAdapter(flow, 2);
    }

    public static void postImmediately(EventBus eventBus, Object obj) {
        // A zero delay means the job is not recorded in timedJobs.
        eventBus.postWithDelay(0L, obj);
    }

    public static void registerLifecycle(EventBus eventBus, LifecycleOwner lifecycleOwner, Function1 function1) {
        Cc.d_2 defaultDispatcher = K_2.a;
        p0_2 dispatcher = o_2.a;
        Za.j_2.f(lifecycleOwner, "owner");
        Za.j_2.f(dispatcher, "dispatcher");
        // Registering this bus as an observer is what makes onDestroy run when the owner is
        // destroyed.
        lifecycleOwner.getLifecycle().a(eventBus);
        r_2 lifecycleScope = S_2.g(lifecycleOwner);
        C_2.w(3, null, new ScopedLaunch(eventBus, dispatcher, function1, null), lifecycleScope);
        Logger2.log(StringFormat.concat("registerLifecycle:[", eventBus.topicKey(lifecycleOwner), "]"));
    }

    public static void registerForever(EventBus eventBus, Object obj, Function1 function1) {
        Cc.d_2 defaultDispatcher = K_2.a;
        p0_2 dispatcher = o_2.a;
        Za.j_2.f(obj, "any");
        Za.j_2.f(dispatcher, "dispatcher");
        ConcurrentHashMap concurrentHashMap = eventBus.keyedJobs;
        // One job per key: any earlier job stored under the same key is passed to C_2.i before the
        // new one replaces it.
        d0_2 job = (d0_2) concurrentHashMap.get(eventBus.topicKey(obj));
        if (job != null) {
            C_2.i(job);
        }
        concurrentHashMap.put(eventBus.topicKey(obj), C_2.w(3, null, new ForeverLaunch(eventBus, dispatcher, function1, null), EventBus2.scope));
        ((ConcurrentHashMap) EventBus2.foreverBusses.getValue()).put(eventBus.topicKey(obj), eventBus);
        Logger2.log(StringFormat.concat("registerForever:[", eventBus.topicKey(obj), "]"));
    }

    @Override
    public final void a(LifecycleOwner lifecycleOwner) {
    }

    /**
     * The key is the object's hashCode joined to the topic, e.g. hash 1234 on topic "login" gives
     * "1234-login". Objects with equal hash codes share a key.
     */
    public final String topicKey(Object obj) {
        return obj.hashCode() + "-" + this.topic;
    }

    public wc.o_2 dispatcher() {
        return p_2.a(0);
    }

    public final void postWithDelay(long j, Object obj) {
        n0_2 launch = C_2.w(3, null, new DelayedPost(j, this, obj, null), EventBus2.scope);
        launch.K(new CallbackDispatcher(this, 22));
        // Only delayed posts are stored, keyed by topic alone. A later delayed post on the same
        // topic overwrites the earlier entry.
        if (j > 0) {
            this.timedJobs.put(this.topic, launch);
        }
    }

    @Override
    public final void e(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void f(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        Logger2.log(StringFormat.concat("onDestroy->registerLifecycle:[", topicKey(lifecycleOwner), "]"));
        ((j_2) this.subscriptionCount.getValue()).e();
        xc.b_2 flow = (xc.b_2) this.subscriptionCount.getValue();
        k_2 countFlow;
        // Subscriber count flow, created on first use
        synchronized (flow) {
            countFlow = flow.e;
            if (countFlow == null) {
                int count = flow.c;
                countFlow = new k_2(1, Integer.MAX_VALUE);
                countFlow.p(count);
                flow.e = countFlow;
            }
        }
        // A count of zero or less removes this topic from busses, so the next busFor call for it
        // builds a new bus.
        int intValue = ((Number) countFlow.v()).intValue();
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
