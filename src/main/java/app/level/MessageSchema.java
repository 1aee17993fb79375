package app.level;

import kotlin.jvm.functions.Function1;

/**
 * {@link VipPageCallback} under the name LoadingStarter and BillingLauncher build it by (the same R8 lambda
 * group of VipSubscribeFragment callbacks, with the same case indices: 1 and 5 wire the recharge list requests,
 * 12 handles an order error).
 */
public final class MessageSchema implements Function1 {
    public final VipPageCallback callback;

    public MessageSchema(VipSubscribeFragment fragment, int caseIndex) {
        this.callback = new VipPageCallback(fragment, caseIndex);
    }

    @Override
    public final Object invoke(Object p0) {
        return this.callback.invoke(p0);
    }
}
