package app.scope;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector an upstream flow is collected into (ConversationListCallback.collect, kind 0): each
 * value goes on to the downstream collector.
 */
public final class ScopedSource implements FlowCollector {
    public final FlowCollector downstream;
    public final ScopeHolder holder;
    public final int kind;

    public ScopedSource(FlowCollector downstream, ScopeHolder holder, int kind) {
        this.downstream = downstream;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
