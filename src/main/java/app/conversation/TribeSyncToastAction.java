/*
 * Shows a fixed string resource as a toast through JsonUtils.show, then reloads the tribe member
 * list by calling loadMembers(0L). Kind 0 and every other kind run exactly the same steps, so kind
 * has no effect on the result.
 */
package app.conversation;

import java.util.ArrayList;

import util.JsonUtils;
import util.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TribeSyncToastAction implements Function0 {
    public final int kind;
    public final TribeDetailFragment host;

    public TribeSyncToastAction(TribeDetailFragment tribeDetailFragment, int kind) {
        this.kind = kind;
        this.host = tribeDetailFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TribeDetailFragment tribeDetailFragment = this.host;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = TribeDetailFragment.memberCache;
                JsonUtils.show(ResourceUtils.getString(2131887774, null));
                // The toast is shown before the reload starts, and the reload is always requested
                // with 0L.
                tribeDetailFragment.loadMembers(0L);
                return unit;
            default:
                ArrayList arrayList2 = TribeDetailFragment.memberCache;
                JsonUtils.show(ResourceUtils.getString(2131887774, null));
                tribeDetailFragment.loadMembers(0L);
                return unit;
        }
    }
}
