/*
 * Text-change callback that stores the latest text as a String in a shared ObjectRef, so code
 * holding the same ref can read the current value. A null text is stored as an empty string, and
 * the three position arguments must be Integers or the casts throw.
 */
package app.gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;

public final class TextChangeListener implements Function4 {
    public final Ref.ObjectRef holder;

    public TextChangeListener(Ref.ObjectRef holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object text, Object start, Object before, Object count) {
        CharSequence charSequence = (CharSequence) text;
        ((Integer) start).intValue();
        ((Integer) before).intValue();
        ((Integer) count).intValue();
        String value = charSequence != null ? charSequence.toString() : null;
        if (value == null) {
            value = "";
        }
        this.holder.element = value;
        return Unit.INSTANCE;
    }
}
