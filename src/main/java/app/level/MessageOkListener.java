package app.level;

import app.dialog2.MessageDialog;
import kotlin.jvm.functions.Function1;

/**
 * The OK action of a message dialog; kind 0 (WalletClickListener): the "VIP with points" question of a
 * VipSubscribeFragment. It is ActionDispatcher's lambda of the same kind and captures (kind, target, arg):
 * kind 0 exchanges the points for the selected level (point_exchange) and closes the dialog.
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
        return new ActionDispatcher(this.kind, this.fragment, this.dialog).invoke(view);
    }
}
