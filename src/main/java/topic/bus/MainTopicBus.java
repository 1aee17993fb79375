package topic.bus;

import wc.o_2;
import wc.p_2;

/**
 * Differs from EventBus only in its dispatcher: p_2.a(1) rather than p_2.a(0).
 */
public final class MainTopicBus extends EventBus {
    @Override
    public final o_2 dispatcher() {
        return p_2.a(1);
    }

    public MainTopicBus(String str) {
        super(str);
    }
}
