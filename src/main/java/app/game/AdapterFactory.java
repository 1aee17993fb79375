/*
 * Lazily builds one of the wallet's two recharge list adapters: type 0 gives a
 * CoinRechargeProvider, and any other type gives a DiscountRechargeProvider, both bound to the
 * same WalletFragment.
 */
package app.game;

import kotlin.jvm.functions.Function0;

public final class AdapterFactory implements Function0 {
    public final int type;
    public final WalletFragment owner;

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return new CoinRechargeProvider(owner);
            default:
                return new DiscountRechargeProvider(owner);
        }
    }

    public AdapterFactory(WalletFragment walletFragment, int i) {
        type = i;
        owner = walletFragment;
    }
}
