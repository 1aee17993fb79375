package app.level;

import app.dialog2.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The OK action of a message dialog; kind 0 (WalletClickListener): the "VIP with points" question of a
 * VipSubscribeFragment. The dialog has already closed itself; no API method for buying a VIP level with points is
 * known, so the OK does nothing more.
 */
public final class MessageOkListener implements Function1 {
    public final int kind;
    public final VipSubscribeFragment fragment;
    public final MessageDialog dialog;

    public MessageOkListener(int kind, VipSubscribeFragment fragment, MessageDialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object view) {
        return Unit.INSTANCE;
    }
}
