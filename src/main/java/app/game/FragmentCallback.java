package app.game;

import app.chat.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list's retry action (a tap on its empty or error view); kind 2: CpPropListFragment's prop
 * list, which loads its first page again. Kind 3: WalletFragment2's user refresh (LoginManager.refreshUser): once the
 * user center answers, the balances are drawn again; a failed refresh leaves them as they are.
 */
public final class FragmentCallback implements Function1<Integer, Unit>, ResultCallback<Object> {
    public final Object target;
    public final int kind;

    public FragmentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer position) {
        ((CpPropListFragment) target).loadData();
        return Unit.INSTANCE;
    }

    @Override
    public void onSuccess(Object user) {
        ((WalletFragment2) target).refreshBalance();
    }

    @Override
    public void onError(Throwable error) {
    }
}
