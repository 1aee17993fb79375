/*
 * Lazily supplies a ConstraintIconTextBinding inflated with the host fragment's layout inflater,
 * and each invoke inflates a new one. kind 0 and every other kind take the same path, so kind
 * never changes the result.
 */
package app.conversation;

import app.ui.binding.ConstraintIconTextBinding;
import kotlin.jvm.functions.Function0;

public final class ConversationBindingProvider implements Function0 {
    public final int kind;
    public final MessageTabsFragment host;

    public ConversationBindingProvider(MessageTabsFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ConstraintIconTextBinding.inflate(this.host.getLayoutInflater());
            default:
                return ConstraintIconTextBinding.inflate(this.host.getLayoutInflater());
        }
    }
}
