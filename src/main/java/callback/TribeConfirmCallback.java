package callback;

import app.tribe.TribeDetailFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when a tribe dialog opened from the tribe detail page confirms. kind 4: the join application
 * was sent (TextInputDialog.onConfirm), so the page reloads the tribe's state.
 */
public final class TribeConfirmCallback implements Function0<Unit> {
    public final TribeDetailFragment2 fragment;
    public final int kind;

    public TribeConfirmCallback(TribeDetailFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 4:
            default:
                fragment.refresh();
                return Unit.INSTANCE;
        }
    }
}
