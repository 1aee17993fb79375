package topic.bus;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Differs from EventBus only in its flow: it replays the last value to a new collector (replay 1
 * rather than 0), so a login event posted before registration still arrives.
 */
public final class MainTopicBus extends EventBus {
    @Override
    public final MutableSharedFlow dispatcher() {
        return SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    }

    public MainTopicBus(String str) {
        super(str);
    }
}
